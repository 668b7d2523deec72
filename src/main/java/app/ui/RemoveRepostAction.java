/*
 * Action run to remove a repost from the share panel. It resets the view model and builds an
 * upvote publish parameter from the post and upvote data. It then calls updateUpvote with the
 * repost flag and the fragment, tracks a recommend_panel_cancel event, and reports a "remove"
 * share-button click.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.RecReasonEntry;
import com.ss.android.ugc.aweme.feed.model.RecReasonsStruct;
import com.ss.android.ugc.aweme.feed.model.upvote.RepostReplyStruct;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.upvote.detail.repostshare.ShareRepostViewModel;
import com.ss.android.ugc.aweme.upvote.event.UpvotePublishMobParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveRepostAction extends LambdaBase
        implements Function0 {
    public final ShareRepostViewModel model;
    public final Aweme aweme;
    public final UpvoteStruct upvoteStruct;
    public final boolean repostFlag;
    public final Fragment fragment;
    public final RepostReplyStruct repostReply;

    public RemoveRepostAction(ShareRepostViewModel model, Aweme aweme,
                       UpvoteStruct upvoteStruct, boolean repostFlag,
                       Fragment fragment,
                       RepostReplyStruct repostReply) {
        super(0);
        this.model = model;
        this.aweme = aweme;
        this.upvoteStruct = upvoteStruct;
        this.repostFlag = repostFlag;
        this.fragment = fragment;
        this.repostReply = repostReply;
    }

    @Override
    public Object invoke() {
        ShareRepostViewModel model = this.model;
        // The state is reset first, before the upvote update and the tracking.
        model.resetState();
        ShareRepostViewModel model2 = this.model;
        Aweme aweme = this.aweme;
        UpvoteStruct upvoteStruct = this.upvoteStruct;
        boolean repostFlag = this.repostFlag;
        Fragment fragment = this.fragment;
        RepostPanelHelper helper = RepostPanelHelper.instance;
        // upvoteStruct is dereferenced without a check, so it must not be null; aweme may be null.
        String itemId = upvoteStruct.getItemId();
        String source = model2.enterFrom;
        // Each id defaults to an empty string: a null post and a null aid both give "".
        String aid = "";
        if (aweme != null && (aid = aweme.getAid()) == null) {
            aid = "";
        }
        String authorId = "";
        if (aweme != null && (authorId = AwemeExtKt.getAuthorUid(aweme)) == null) {
            authorId = "";
        }
        // The follow status is the author's status as text, or empty when there is no post or no
        // author.
        String followStatus = "";
        User author = aweme != null ? aweme.getAuthor() : null;
        if (author != null) {
            followStatus = String.valueOf(author.getFollowStatus());
        }
        RecReasonEntry reasonTag = null;
        RecReasonsStruct reasonsStruct = null;
        if (aweme != null) {
            reasonTag = aweme.getRecReasonTag();
            reasonsStruct = aweme.getRecReasonsStruct();
        }
        // Both flags are false when the post is null.
        boolean isConvertedText = aweme != null && PhotoModeImageUtils.isConvertedText(aweme);
        boolean clickVisible = UpvoteStructUtils.hasVisibleText(upvoteStruct);

        String awemeType = "";
        // String.valueOf never returns null, so a present post always yields its type as text;
        // only a null post leaves it empty.
        if (aweme != null && (awemeType = String.valueOf(aweme.getAwemeType())) == null) awemeType = "";

        // The source is the view model's enterFrom and the logExtra comes from the view model; the
        // panel names are fixed as recommend_panel and repost_share_panel, and the entry type is
        // "list".
        UpvotePublishMobParam param = new UpvotePublishMobParam(source,
                "recommend_panel", aid, authorId, followStatus, null, "repost_share_panel", false, null,
                awemeType, isConvertedText, reasonTag, reasonsStruct, null, null, 0.0, false, Boolean.valueOf(clickVisible), "list",
                null, 0, null, null, model2.logExtra, false, null, null,
                null, null, null, null, null, null, 0, null, null, -1124135456, 32767);
        // updateUpvote gets the item id from the upvote struct, the repost flag exactly as passed
        // in, and the hosting fragment.
        RepostPanelHelper.updateUpvote(helper, itemId, param, false, null, null, repostFlag, null,
                null, null, fragment, 952);
        ParamsBuilder builder = new ParamsBuilder();
        // The cancel event is tagged as a remove-repost click.
        builder.putSanitized("action_type", "click_remove_repost");
        EventTracker.trackEventAll("recommend_panel_cancel", builder.params);
        // The report uses the stored post, upvote and reply, with the action "remove".
        this.model.reportShareButtonClick(this.aweme, this.upvoteStruct, this.repostReply, "remove");
        return Unit.INSTANCE;
    }
}
