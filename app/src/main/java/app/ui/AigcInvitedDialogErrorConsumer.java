/*
 * Casts its argument to Throwable and logs it with a fixed delay-error message, between matching
 * trace begin and end calls that share one label.
 */
package app.ui;

// AIGC 邀请弹窗延迟显示出错时记录日志
public final class AigcInvitedDialogErrorConsumer<T> implements Consumer2 {
    public static final AigcInvitedDialogErrorConsumer INSTANCE = new AigcInvitedDialogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AigcGuestWidget@6cb0.showInvitedDialog$2");
        LiveLogger.e("AigcGuestWidget", "showInvitedDialog delay err,", (Throwable) obj);
        TraceLogger.end("AigcGuestWidget@6cb0.showInvitedDialog$2");
    }
}
