/*
 * Gates the comment-entry tooltip on one stored boolean flag. It defers the caller's check
 * callback by 1000 ms by posting a MergedRunnable on the host view.
 */
package app.ui;

import lambdas.MergedRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "评论入口"气泡提示控制器
 *
 * 气泡仅在未显示过时可用；检查回调延迟1秒在host上执行。
 *
 * @see QuickPublishGuard
 */
public final class CommentEntryTooltipController implements QuickPublishGuard {
    public final BulletinCommentEntryView host;

    /**
     * 构造函数
     *
     * @param host 评论入口视图
     */
    public CommentEntryTooltipController(BulletinCommentEntryView host) {
        this.host = host;
    }

    /**
     * 检查气泡是否可用
     *
     * 只显示一次逻辑：已显示过则不再显示。
     *
     * @return 是否可显示气泡
     */
    @Override
    public boolean isAvailable() {
        // The getClass call only touches the INSTANCE object, and its result is discarded before
        // the static repo lookup.
        BulletinGuideHelper.INSTANCE.getClass();
        // A missing key reads as false, so the tooltip stays available until
        // has_show_comment_entry_tooltip is stored as true. This class only reads the flag.
        return !BulletinGuideHelper.getGuideRepo().getBoolean("has_show_comment_entry_tooltip", false);
    }

    /**
     * 延迟检查回调
     *
     * 1秒后在host上执行检查回调。
     *
     * @param checkCallback 检查回调
     */
    @Override
    public void runAfterCheck(Function0<Unit> checkCallback) {
        BulletinCommentEntryView view = host;
        HandlerHook.viewPostDelay(view, new MergedRunnable(view, checkCallback, 1), 1000L);
    }
}
