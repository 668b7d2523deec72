/*
 * Gate run before a quick post from a bulletin bubble: it either invokes the given callback at
 * once or defers it to a tooltip posted on the cell's item view. isAvailable depends only on a
 * boolean setting that defaults to true, while runAfterCheck inspects the cell's fragment and
 * abilities to choose a path.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.inputbox.IBulletinQuickPublishAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinQuickPostCell;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility;
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinPostTypeAbility;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinBubbleStruct;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinPublishAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickPostGuard implements QuickPublishGuard {
    public final BulletinQuickPostCell quickPostCell;
    public final BulletinBubbleStruct bubble;
    public final BulletinPublishAction publishAction;

    public QuickPostGuard(BulletinQuickPostCell bulletinQuickPostCell, BulletinBubbleStruct bubbleStruct, BulletinPublishAction publishAction) {
        this.quickPostCell = bulletinQuickPostCell;
        this.bubble = bubbleStruct;
        this.publishAction = publishAction;
    }

    @Override
    public final boolean isAvailable() {
        return SettingsManager.getPrimaryProvider().getBoolean(31744, "bulletin_gameplay_second_function_setting", true, true);
    }

    @Override
    public final void runAfterCheck(Function0<Unit> function0) {
        HostActivity hostActivity;
        Fragment fragment = this.quickPostCell.getCurrentFragment();
        // Without a fragment or an attached activity no tooltip can be shown, so the callback runs
        // immediately.
        if (fragment == null || (hostActivity = fragment.getActivity()) == null) {
            function0.invoke();
            return;
        }
        BulletinQuickPostCell bulletinQuickPostCell = this.quickPostCell;
        BulletinBubbleStruct bubbleStruct = this.bubble;
        BulletinPublishAction publishAction = this.publishAction;
        // A missing bubble id or title becomes an empty string before being handed to the tooltip.
        String bubbleId = bubbleStruct.getId();
        if (bubbleId == null) {
            bubbleId = "";
        }
        BulletinCommonAbility bulletinCommonAbility = (BulletinCommonAbility) bulletinQuickPostCell.commonAbility.getValue();
        String title = bulletinCommonAbility != null ? bulletinCommonAbility.getTitle() : null;
        String str = title != null ? title : "";
        BulletinQuickPostCell bulletinQuickPostCell2 = this.quickPostCell;
        // The tooltip is used in only two cases: a post type ability exists and reports a post
        // type, or there is no post type ability and a quick publish ability exists and is
        // publishing. Every other combination, including both abilities absent, runs the callback
        // now. When the post type ability is present, the publishing state is never consulted.
        if (bulletinQuickPostCell2.postTypeAbility.getValue() != null) {
            BulletinPostTypeAbility value = (BulletinPostTypeAbility) bulletinQuickPostCell2.postTypeAbility.getValue();
            if (!(value != null && value.hasPostType())) {
                function0.invoke();
                return;
            }
        } else if (bulletinQuickPostCell2.quickPublishAbility.getValue() != null) {
            IBulletinQuickPublishAbility value2 = (IBulletinQuickPublishAbility) bulletinQuickPostCell2.quickPublishAbility.getValue();
            if (!(value2 != null && value2.isPublishing())) {
                function0.invoke();
                return;
            }
        } else {
            function0.invoke();
            return;
        }
        // The callback is not run here; it is handed to QuickPostTooltipRunnable together with the
        // activity, bubble, id, title and publish action.
        HandlerHook.viewPost(this.quickPostCell.itemView, new QuickPostTooltipRunnable(hostActivity, bulletinQuickPostCell2, bubbleStruct, bubbleId, str, publishAction, function0));
    }
}
