/*
 * Handles a tap on a video cell in a school-friends card. switchingField is fixed at construction:
 * 0 runs the repost cell handler, 1 runs the normal video cell handler, and any other value does
 * nothing. Both handlers first send a click-item event built from the follow flags, the user's
 * follow and follower status, the enter page and the position. They then log the video id and open
 * a video detail route with the cell view's context. They differ in the route string and in how
 * parameters travel: the repost path packs them into a Bundle, while the normal path passes them
 * one by one and adds the author's ids.
 */
package Y;

import X.ActionType11;
import X.EnterPage;
import X.EvenSpacedLayout;
import X.EventParamsHelper2;
import X.HomepageType;
import X.LogConfig;
import X.RedesignFindSchoolFriendsCellVideoConfig;
import X.StringBuilderUtils;
import X.ViewUtils2;

import android.os.Bundle;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

/* Shared click listener; switchingField selects which handler runs. */
public class ACListenerS0S0521000_12 implements View.OnClickListener {
    /**
     * Set once in the constructor and read by onClick on every tap, so this one class serves both
     * cell kinds.
     */
    public final int switchingField;
    public boolean isFollowSource;
    public boolean isCurrentTab;
    /**
     * Stored as Object and cast by the handlers, so each field must hold the type named in the
     * constructor or the cast throws ClassCastException.
     */
    public Object user;
    public Object eventContext;
    public int position;
    public Object cellView;
    public Object aweme;
    public Object cellData;

    /**
     * The last int is the handler selector; every other argument goes into the field of the same
     * position.
     */
    public ACListenerS0S0521000_12(boolean z, boolean z2, User user, EnterPage enterPage, int i, EvenSpacedLayout evenSpacedLayout, Aweme aweme, RedesignFindSchoolFriendsCellVideoConfig redesignFindSchoolFriendsCellVideoConfig, int i2) {
        this.switchingField = i2;
        this.isFollowSource = z;
        this.isCurrentTab = z2;
        this.user = user;
        this.eventContext = enterPage;
        this.position = i;
        this.cellView = evenSpacedLayout;
        this.aweme = aweme;
        this.cellData = redesignFindSchoolFriendsCellVideoConfig;
    }

    public static final void onRepostVideoCellClick(ACListenerS0S0521000_12 listener, View view) {
        EventParamsHelper2 eventParamsHelper2 = EventParamsHelper2.INSTANCE;
        boolean z = listener.isFollowSource;
        boolean z2 = listener.isCurrentTab;
        Object user = listener.user;
        // The event is sent before the cell fields are cast, so it is recorded even when a later
        // step throws.
        EventParamsHelper2.sendClickItemEvent(eventParamsHelper2, z, z2, ((User) user).getFollowStatus(), ((User) user).getFollowerStatus(), (EnterPage) listener.eventContext, listener.position, ActionType11.CLICK_ITEM);

        EvenSpacedLayout evenSpacedLayout = (EvenSpacedLayout) listener.cellView;
        Aweme aweme = (Aweme) listener.aweme;
        RedesignFindSchoolFriendsCellVideoConfig redesignFindSchoolFriendsCellVideoConfig = (RedesignFindSchoolFriendsCellVideoConfig) listener.cellData;
        // getClass() dereferences the layout, so a null cell view throws here, before the log line
        // or the route is built.
        evenSpacedLayout.getClass();
        // The author comes from the cell config's user, not from the listener's user field that
        // fed the event.
        User author = redesignFindSchoolFriendsCellVideoConfig.user;
        int i = LogConfig.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("clickRepostVideoCell with aweme.aid as ").append(aweme.getAid()));

        // Every repost route value goes through this Bundle; is_recommend is the int 1 here, while
        // the normal path passes the boolean false.
        Bundle createBundle = new Bundle();
        ViewUtils2.putString("id", aweme.getAid(), createBundle);
        ViewUtils2.putString("video_from", "REPOSTED_LIST_ENTRANCE", createBundle);
        HomepageType homepageType = HomepageType.SCHOOL_COMMUNITY_PAGE;
        ViewUtils2.putString("enter_from", homepageType.getParamValue(), createBundle);
        ViewUtils2.putString("follow_recommned_enter_from", homepageType.getParamValue(), createBundle);
        ViewUtils2.putString("tab_name", "repost_history", createBundle);
        ViewUtils2.putString("from_activity_hash_code", author.getUid(), createBundle);
        ViewUtils2.putString("previous_page", "find_friends_page", createBundle);
        ViewUtils2.putString("enter_position", redesignFindSchoolFriendsCellVideoConfig.enterPosition.getParamValue(), createBundle);
        createBundle.putInt("is_recommend", 1);

        // This scheme-prefixed detail route differs from the one used for normal cells, and the
        // activity-options flag is set next to the bundle.
        SmartRoute builder = SmartRouter.buildRoute(evenSpacedLayout.getContext(), "aweme://aweme/detail/");
        builder.withParam(createBundle);
        builder.withParam("activity_has_activity_options", true);
        builder.open();
    }

    public static final void onNormalVideoCellClick(ACListenerS0S0521000_12 listener, View view) {
        EventParamsHelper2 eventParamsHelper2 = EventParamsHelper2.INSTANCE;
        boolean z = listener.isFollowSource;
        boolean z2 = listener.isCurrentTab;
        Object user = listener.user;
        EventParamsHelper2.sendClickItemEvent(eventParamsHelper2, z, z2, ((User) user).getFollowStatus(), ((User) user).getFollowerStatus(), (EnterPage) listener.eventContext, listener.position, ActionType11.CLICK_ITEM);

        EvenSpacedLayout evenSpacedLayout = (EvenSpacedLayout) listener.cellView;
        Aweme aweme = (Aweme) listener.aweme;
        RedesignFindSchoolFriendsCellVideoConfig redesignFindSchoolFriendsCellVideoConfig = (RedesignFindSchoolFriendsCellVideoConfig) listener.cellData;
        evenSpacedLayout.getClass();
        User author = redesignFindSchoolFriendsCellVideoConfig.user;
        int i = LogConfig.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("clickNormalVideoPostCell with aweme.aid as ").append(aweme.getAid()));

        // One page value fills enter_from, follow_recommned_enter_from and previous_page, whereas
        // the repost path sets previous_page to find_friends_page.
        String paramValue = HomepageType.SCHOOL_COMMUNITY_PAGE.getParamValue();

        SmartRoute builder = SmartRouter.buildRoute(evenSpacedLayout.getContext(), "//aweme/detail");
        builder.withParam("enter_from", paramValue);
        builder.withParam("video_from", "[UserCard]_DETAIL");
        builder.withParam("follow_recommned_enter_from", paramValue);
        builder.withParam("is_show_follow_btn_on_bottom", true);
        builder.withParam("is_recommend", false);
        builder.withParam("id", aweme.getAid());
        // The author uid, sec uid and matched-friend data all come from the cell config's user.
        builder.withParam("userid", author.getUid());
        builder.withParam("sec_userid", author.getSecUid());
        builder.withParam("enter_position", redesignFindSchoolFriendsCellVideoConfig.enterPosition.getParamValue());
        builder.withParam("previous_page", paramValue);
        builder.withParam("matched_friend_strcut", author.getMatchedFriendStruct());
        builder.open();
    }

    @Override
    public final void onClick(View view) {
        // Values other than 0 and 1 return without sending an event or navigating.
        switch (this.switchingField) {
            case 0:
                onRepostVideoCellClick(this, view);
                return;
            case 1:
                onNormalVideoCellClick(this, view);
                return;
            default:
                return;
        }
    }
}
