/*
 * Handles messages of type SMBOrderMessage by reading the contract id from each one; its register
 * and unregister hooks do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.infra.payment.course.model.SMBOrderMessage;

public final class ContractIdExtractor extends WsMessageHandler {
    public ContractIdExtractor() {
        super(SMBOrderMessage.class);
    }

    @Override
    public void register() {
    }

    @Override
    public void unregister() {
    }

    @Override
    public String extractContractId(Object obj) {
        // Assumes obj is an SMBOrderMessage; any other type throws ClassCastException.
        return ((SMBOrderMessage) obj).contractId;
    }
}
