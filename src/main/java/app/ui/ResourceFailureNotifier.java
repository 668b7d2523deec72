/*
 * Zero-argument function that, when invoked, reports a single resource download failure to every
 * non-null listener in the player's statusListeners. It passes the stored node, code and message,
 * then returns Unit.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.INLEResourceDownloadStatusListener;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceFailureNotifier extends ArityFunction implements Function0 {
    public final NLEPlayerPublic manager;
    public final NLEResourceNode node;
    public final int errorCode;
    public final String errorMessage;

    public ResourceFailureNotifier(NLEPlayerPublic manager, NLEResourceNode node, int errorCode, String errorMessage) {
        super(0);
        this.manager = manager;
        this.node = node;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke() {
        // The listener collection is read when invoke runs, not when this object is built.
        for (INLEResourceDownloadStatusListener listener : manager.statusListeners) {
            if (listener != null) {
                listener.onFail(node, errorCode, errorMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
