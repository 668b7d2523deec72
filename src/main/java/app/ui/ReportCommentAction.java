/*
 * Opens the host's report flow for one comment, then tracks a "report" event on the list view
 * model's source. The request carries the comment and author ids as query parameters plus fixed
 * report type and entry values.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.SubSpaceDetailListAssem;
import com.bytedance.android.livesdkapi.host.IHostAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportCommentAction extends Lambda implements Function1 {
    public final SubSpaceDetailListAssem assem;
    public final CommentItem4 comment;

    public ReportCommentAction(SubSpaceDetailListAssem subSpaceDetailListAssem, CommentItem4 commentItem4) {
        super(1);
        this.assem = subSpaceDetailListAssem;
        this.comment = commentItem4;
    }

    @Override
    public final Object invoke(Object o) {
        this.assem.getListVM();
        HostActivity activity = FragmentUtils2.getHostActivity(this.assem);
        SpaceCommentItem spaceCommentItem = this.comment.commentItem;
        // Without a host activity the report screen is skipped, but the event below is still
        // tracked.
        if (activity != null) {
            // Both ids are sent as decimal strings of the comment's commentId and userId.
            Uri.Builder builder = new Uri.Builder().appendQueryParameter("object_id", String.valueOf(spaceCommentItem.commentId))
                    .appendQueryParameter("owner_id", String.valueOf(spaceCommentItem.userId))
                    .appendQueryParameter("report_type", "sub_only_space")
                    .appendQueryParameter("enter_from", "sub_only_space_detail");
            Bundle bundle = new Bundle();
            // The half-screen height is 65% of the screen height, truncated: a 2000 px screen
            // gives 1300.
            bundle.putInt("half_screen_height", (int) (ScreenUtils3.getScreenHeight(activity) * 0.65));
            ServiceLocator26.getService(IHostAction.class).report(activity, builder, bundle);
        }
        this.assem.getListVM().getSource().trackEvent("report");
        return Unit.INSTANCE;
    }
}
