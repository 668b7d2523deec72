/*
 * Resets the QR group-creation view model: it clears the pending layout, erases the Keva entry
 * under the model's storage key, then reloads the group layout for the current conversation, in
 * that order.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.msg.qrcode.QRGroupCreationMessageVM;

public final class QRGroupCreationCallback implements ActionCallback7 {
    public final QRGroupCreationMessageVM messageVm;

    @Override
    public void run() {
        QRGroupCreationMessageVM vm = this.messageVm;
        vm.pendingLayout = null;
        ((Keva) vm.kevaStore.getValue()).erase(vm.getStorageKey());
        MessageVM3 conversation = vm.getConversation();
        vm.loadGroupLayout(conversation.getConversationId(), true, null);
    }

    public QRGroupCreationCallback(QRGroupCreationMessageVM vm) {
        this.messageVm = vm;
    }
}
