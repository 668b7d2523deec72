/*
 * Continuation object for the suspending deleteDraft call on an I2VMagicLoadingScene; resuming it
 * records the result and re-enters that method.
 */
package app.ui;

@DebugMetadata(
        c =
                "com.ss.android.ugc.aweme.tools.mvtemplate.magic.I2VMagicTaskLoadingScene",
        f = "I2VMagicTaskLoadingScene.kt",
        l = {355, 356, 357},
        m = "deleteDraft")
public final class I2VDeleteDraftContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final I2VMagicLoadingScene scene;

    public I2VDeleteDraftContinuation(
            I2VMagicLoadingScene i2VMagicLoadingScene, Continuation<? super I2VDeleteDraftContinuation> continuation) {
        super((Continuation) continuation);
        this.scene = i2VMagicLoadingScene;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VMagicTaskLoadingScene@bb43.deleteDraft$1");
        result = obj;
        // The top bit of label flags a resumption, letting deleteDraft pick up at its saved step
        // with this continuation instead of starting over.
        label |= 0x80000000;
        Object deleteResult = this.scene.deleteDraft(this);
        TraceLogger.end("I2VMagicTaskLoadingScene@bb43.deleteDraft$1");
        return deleteResult;
    }
}
