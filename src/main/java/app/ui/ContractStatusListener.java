/*
 * Listener that receives a pushed contract status result through one method.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PushContractStatusResult;

public interface ContractStatusListener {
    void onContractStatus(PushContractStatusResult pushContractStatusResult);
}
