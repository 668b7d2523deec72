/*
 * Zero-argument function reference bound to an EmotePreviewDialog receiver. Invoking it calls that
 * dialog's isRoomSubscribed() and returns the result as a boxed Boolean. The constructor records
 * the owner class, the method name and the JVM signature.
 */
package app.ui;

import emotes.ui.EmotePreviewDialog;

import kotlin.jvm.functions.Function0;

public final class IsRoomSubscribedFunction extends FunctionReferenceBase implements Function0 {
    public IsRoomSubscribedFunction(Object obj) {
        super(0, obj, EmotePreviewDialog.class, "isRoomSubscribed", "isRoomSubscribed()Z", 0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((EmotePreviewDialog) this.receiver).isRoomSubscribed());
    }
}
