/*
 * Receives a pushed contract status result through a single callback method.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PushContractStatusResult;

public interface ContractStatusCallback {
    void onPushContractStatus(PushContractStatusResult pushContractStatusResult);
}
