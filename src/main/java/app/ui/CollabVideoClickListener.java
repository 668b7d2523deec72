/*
 * Handles a tap on a collab creator post cell. When the stored item is a collab, it posts an event
 * built from the post and opens the author's profile. Otherwise it opens the video detail page.
 * Navigation uses the item currently bound to the cell and is skipped when that item is null. The
 * final report always runs and uses the collabItem given at construction. The action name is
 * click_video_more for collab items and click_video_cover for the rest.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.ui.cell.feed.CollabFeedCreatorPostCell;

import java.util.Map;

public final class CollabVideoClickListener extends BaseClickListener {
    public final CollabCreatorPostItem collabItem;
    public final String enterFrom;
    public final Map extras;
    public final CollabFeedCreatorPostCell postCell;

    public CollabVideoClickListener(CollabCreatorPostItem collabCreatorPostItem, CollabFeedCreatorPostCell collabFeedCreatorPostCell, String str, Map map) {
        this.collabItem = collabCreatorPostItem;
        this.postCell = collabFeedCreatorPostCell;
        this.enterFrom = str;
        this.extras = map;
    }

    @Override
    public final void doClick(View view) {
        String str;
        if (this.collabItem.isCollab) {
            // Report the click and open the author's profile
            CollabFeedCreatorPostCell cell = this.postCell;
            CollabCreatorPostItem item = (CollabCreatorPostItem) cell.getItem();
            if (item != null) {
                AwemeEventHelper awemeEventHelper = AwemeEventHelper.INSTANCE;
                AwemeEventFactory awemeEventFactory = AwemeEventFactory.INSTANCE;
                // The event carries the post, the enter_from value, the fixed entrance type
                // "collab" and the author's uid.
                AwemeEventParams params = new AwemeEventParams();
                params.setAweme(item.aweme);
                params.enterFrom = this.enterFrom;
                params.entranceType = "collab";
                params.authorUid = item.author.getUid();
                Object event = awemeEventFactory.createEvent(item.aweme, params);
                Aweme aweme = item.aweme;
                awemeEventHelper.getClass();
                // The post's own fields are appended to the event before post() sends it.
                AwemeEventHelper.appendAwemeParams(aweme, event);
                ((AwemeEvent) event).post();
                SmartRoute route = SmartRouter.buildRoute(cell.itemView.getContext(),
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("aweme://user/profile/").append(item.author.getUid())));
                route.withParam("sec_user_id", item.author.getSecUid());
                route.withParam("enter_from", this.enterFrom);
                route.open();
            }
            str = "click_video_more";
        } else {
            // Open the video detail page
            CollabFeedCreatorPostCell cell = this.postCell;
            CollabCreatorPostItem item = (CollabCreatorPostItem) cell.getItem();
            if (item != null) {
                // The detail route gets the post id, the author's uid and sec uid, and enterFrom
                // twice, as enter_from and extra_previous_page.
                SmartRoute route = SmartRouter.buildRoute(cell.itemView.getContext(), "//aweme/detail");
                route.withParam("enter_from", this.enterFrom);
                route.withParam("id", item.aweme.getAid());
                route.withParam("userid", item.author.getUid());
                route.withParam("sec_userid", item.author.getSecUid());
                route.withParam("extra_previous_page", this.enterFrom);
                route.open();
            }
            str = "click_video_cover";
        }
        CollabEventReporter collabEventReporter = CollabEventReporter.INSTANCE;
        String str2 = this.enterFrom;
        String uid = this.collabItem.author.getUid();
        String aid = this.collabItem.aweme.getAid();
        String uid2 = this.collabItem.author.getUid();
        // extras must be non-null. A missing user_type is reported as "", and a value that is not
        // a String throws ClassCastException at the cast below.
        Object obj = this.extras.get("user_type");
        if (obj == null) {
            obj = "";
        }
        collabEventReporter.getClass();
        // The author's uid fills two arguments here. The action name chosen above tells the two
        // click kinds apart.
        CollabEventReporter.report(1, str2, uid, aid, uid2, str, (String) obj);
    }
}
