/*
 * Long-press comment tooltip that is suppressed once a per-user shared-preference key exists.
 * shouldShow checks the tooltip gate, a setting value of 1, the legal restriction and that key in
 * turn. showTooltip then posts the display work onto the owner's view after a 500 ms delay.
 */
package app.ui;

import Y.ARunnableS28S0400000_24;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentLongPressTooltip extends TooltipBase {
    public final FeedLongPressCommentTooltip owner;

    public CommentLongPressTooltip(FeedLongPressCommentTooltip owner, Context context) {
        super(owner, new WeakReference<>(context));
        this.owner = owner;
        this.context = context;
    }

    public final Context context;

    @Override
    public final void onDismiss() {
    }

    @Override
    public final boolean shouldShow() {
        if (!CommentTooltipGate.isEnabled()) {
            return false;
        }
        // Any setting value other than 1, including 0, hides the tooltip.
        if (((Number) LongPressTooltipSetting.setting.getValue()).intValue() != 1) {
            return false;
        }
        if (ShareLegalChecker.isRestricted()) {
            return false;
        }

        CommentEventReporter3.instance.getClass();
        String currentUserId = ((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId();

        // The key is the fixed prefix plus the current user id, so the check is per account: user
        // id "42" looks up "key_comment_long_press_tooltip_first_show_prefix42".
        String key = "key_comment_long_press_tooltip_first_show_prefix" + currentUserId;
        // Only the key's presence matters; its stored value is never read here.
        if (SharedPrefs.hasKey(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(key)))) {
            return false;
        }

        return true;
    }

    @Override
    public final void showTooltip(Function0<Unit> onShow) {
        View anchorView = owner.view;
        // Without an anchor view nothing is posted, and onShow is never invoked.
        if (anchorView == null) {
            return;
        }

        Context context = this.context;
        // The runnable receives the anchor view, this tooltip, the context and onShow, and runs
        // 500 ms after posting.
        HandlerHook.viewPostDelay(anchorView,
                new ARunnableS28S0400000_24(anchorView, this, context, onShow, 9), 500L);
    }
}
