/*
 * Click action for the notice board tool. It refreshes the polymerization actions, records a CLICK
 * entrance state, clears the notice board red dot when the feature flag allows, and then opens the
 * notice_board page.
 */
package app.ui;

import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeBoardClickAction extends LambdaBase implements Function0 {

    public final PlaybookViewHolder holder;

    public NoticeBoardClickAction(PlaybookViewHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        this.holder.polymerizationActions.refresh();
        PlaybookViewHolder playbookViewHolder = this.holder;
        playbookViewHolder.getClass();
        // refreshNoticeBoard records SHOW through the same service, and this records CLICK.
        LiveInteractServices.getInteractService().setEntranceState(ToolSource.MULTI_TOOL, false, ClickType2.CLICK, false);
        // Clearing the stored red dot does not hide the dot view, which refreshNoticeBoard set
        // from shouldShowRedDot. So the view is also hidden here right away.
        if (BooleanUtil.isTrue(MultiGuestUtilKt.isNoticeBoardEnabled())) {
            RedDotExtensionKt.clearRedDot(RedDotType.MULTI_GUEST_TEXT_BANNER_RED_DOT);
            LiveUtilsKt.setVisibleOrGone(playbookViewHolder.noticeBoardDot, false);
        }
        PlaybookViewHolder.showPlaybookPlayToolPage("notice_board", new NoticeBoardPlayToolSender(playbookViewHolder));
        return Unit.INSTANCE;
    }
}
