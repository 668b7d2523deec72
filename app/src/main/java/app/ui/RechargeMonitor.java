/*
 * Receives reports about recharge order checks and queries, mostly as metric maps;
 * OrderQueryCallback calls the success and failure hooks after polling.
 */
package app.ui;

import java.util.HashMap;

public interface RechargeMonitor {
    void onCheckFail(int i, String str, HashMap<String, Object> hashMap);

    void onOrderQuery(String str, HashMap hashMap);

    void onQueryFail(int i, String str, long j, String str2, String str3, boolean z);

    void onQuerySuccess(HashMap<String, Object> hashMap);
}
