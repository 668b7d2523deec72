/*
 * Routes a dialog's dismiss event to one of several targets, chosen by an integer type fixed at
 * construction. onDismiss switches on type and passes this object and the dialog to a static
 * helper. That helper casts the untyped arg0 to the class its type expects and calls it. Callers
 * must pair each type with an arg0 of the matching class, or the cast throws ClassCastException
 * only at dismiss time. A type outside 0 to 9 does nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.shortvideo.cut.stickingpoint.StickPointGetVideoFrameManager;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import kotlin.jvm.functions.Function0;

public class DismissCallbacks implements DialogInterface.OnDismissListener {
    /**
     * Target of the dismiss, and its runtime class must fit the type: for example a
     * PublishPrivacyPresenter for 0, a Function0 for 4 to 7 and 9, and a
     * StickPointGetVideoFrameManager for 8.
     */
    public Object arg0;
    /**
     * Read on every dismiss; being final, one instance keeps routing to the same helper for its
     * whole life.
     */
    public final int type;

    public DismissCallbacks(Object arg0, int type) {
        this.type = type;
        this.arg0 = arg0;
    }

    public static final void notifyPrivacyPresenter(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((PublishPrivacyPresenter) callbacks.arg0).onSheetDismissed(dialogInterface);
    }

    public static final void notifyDismissHandler(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((DismissHandler2) callbacks.arg0).handleDismiss(dialogInterface);
    }

    /**
     * Type 2 reaches the scene's publishPermissionProvider through onDialogConfirm, so a plain
     * dismissal is delivered as that call.
     */
    public static final void notifyPermissionProvider(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((VideoPublishContainerScene) callbacks.arg0).publishPermissionProvider.onDialogConfirm(dialogInterface);
    }

    public static final void notifyStoryPresenter(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((StoryPublishPresenter) callbacks.arg0).onSheetDismiss(dialogInterface);
    }

    /**
     * Types 4 to 7 and 9 behave the same way: they ignore the dialog and invoke the Kotlin
     * no-argument function held in arg0.
     */
    public static final void invokeCallbackForType4(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((Function0) callbacks.arg0).invoke();
    }

    public static final void invokeCallbackForType5(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((Function0) callbacks.arg0).invoke();
    }

    public static final void invokeCallbackForType6(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((Function0) callbacks.arg0).invoke();
    }

    public static final void invokeCallbackForType7(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((Function0) callbacks.arg0).invoke();
    }

    public static final void cancelFrameGeneration(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        StickPointGetVideoFrameManager stickPointGetVideoFrameManager = (StickPointGetVideoFrameManager) callbacks.arg0;
        // Set before the null check, so the flag is on even when no editor exists and the cancel
        // call is skipped.
        stickPointGetVideoFrameManager.isCancelled = true;
        EditorState3 editorState = stickPointGetVideoFrameManager.veEditor;
        if (editorState != null) {
            editorState.cancelGenVideoFrame(stickPointGetVideoFrameManager.frameRequest);
        }
        // A null token makes the Handler drop every pending callback and message, so nothing
        // already posted to it runs after the dialog has gone.
        stickPointGetVideoFrameManager.mainHandler.removeCallbacksAndMessages(null);
    }

    public static final void invokeCallbackForType9(DismissCallbacks callbacks, DialogInterface dialogInterface) {
        ((Function0) callbacks.arg0).invoke();
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Each case returns right after its helper, so exactly one helper runs per dismiss.
        switch (this.type) {
            case 0:
                notifyPrivacyPresenter(this, dialogInterface);
                return;
            case 1:
                notifyDismissHandler(this, dialogInterface);
                return;
            case 2:
                notifyPermissionProvider(this, dialogInterface);
                return;
            case 3:
                notifyStoryPresenter(this, dialogInterface);
                return;
            case 4:
                invokeCallbackForType4(this, dialogInterface);
                return;
            case 5:
                invokeCallbackForType5(this, dialogInterface);
                return;
            case 6:
                invokeCallbackForType6(this, dialogInterface);
                return;
            case 7:
                invokeCallbackForType7(this, dialogInterface);
                return;
            case 8:
                cancelFrameGeneration(this, dialogInterface);
                return;
            case 9:
                invokeCallbackForType9(this, dialogInterface);
                return;
            default:
                return;
        }
    }
}
