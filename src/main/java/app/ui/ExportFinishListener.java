/*
 * Waits for a single editor info event, then runs a callback through the owner's handler and
 * detaches itself from the owner's draft session.
 */
package app.ui;

/**
 * 帧信息监听器。
 *
 * <p>收到 {@code 4101} 回调后，通过外层组件的 handler 投递 {@link #finishCallback}，
 * 并从 draftSession 上取消注册自身，防止重复触发。</p>
 */
public final class ExportFinishListener implements FrameInfoListener {

    /** 所属外层组件实例 */
    public final AiChatExtractFramesComp owner;

    /** 收到 4101 回调后执行的任务 */
    public final Runnable finishCallback;

    public ExportFinishListener(AiChatExtractFramesComp owner, Runnable finishCallback) {
        this.owner = owner;
        this.finishCallback = finishCallback;
    }

    @Override
    public void onFrameInfo(int what, int i, float v, String str) {
        // Every other event code is ignored, and the listener stays registered.
        if (what == 4101) {
            // finishCallback runs later through the handler rather than inside this listener call.
            owner.handler.post(finishCallback);
            EditorState3 editorObject = owner.draftSession;
            // If draftSession is null, the callback is still posted but nothing is unregistered.
            if (editorObject != null) {
                editorObject.removeInfoListener(this);
            }
        }
    }
}
