/*
 * Function run when the recommend panel is shown, sending up to three analytics events built from
 * the captured video params. If the panel was opened by an auto-entered keyboard or from a bubble,
 * it first logs a repost text entrance click. It then always logs the panel show through
 * RepostEventTracker, and finally builds a ttsocial_repost_panel_show event with ParamsBuilder.
 * Every read of the params, aweme and author is null-checked, so missing data becomes null fields
 * instead of an exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteList;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecommendPanelShowAction extends LambdaBase implements Function0 {
    public final boolean autoEnter;
    public final boolean fromBubble;
    public final VideoItemParams params;
    public final String enterType;
    public final UpvoteList upvoteList;
    public final String source;

    public RecommendPanelShowAction(boolean z, boolean z2, VideoItemParams videoItemParams, String str, UpvoteList upvoteList, String str2) {
        super(0);
        this.autoEnter = z;
        this.fromBubble = z2;
        this.params = videoItemParams;
        this.enterType = str;
        this.upvoteList = upvoteList;
        this.source = str2;
    }

    @Override
    public final Object invoke() {
        String panelSource = "recommend_panel";
        String authorId = null;
        // autoEnter takes precedence: when it is set, the entrance is recommend_panel and the
        // method is auto_enter_keyboard; when only fromBubble is set, both are bubble.
        if (this.autoEnter || this.fromBubble) {
            RepostEventTracker instance = RepostEventTracker.INSTANCE;
            VideoItemParams videoItemParams = this.params;
            String eventType = videoItemParams != null ? videoItemParams.mEventType : null;
            String entrance = this.autoEnter ? "recommend_panel" : "bubble";
            VideoItemParams videoItemParams1 = this.params;
            RepostEventTracker.trackRepostTextEntrance$default(instance, eventType, entrance,
                    videoItemParams1 != null ? videoItemParams1.getAweme() : null, "click", "list", 0,
                    this.autoEnter ? "auto_enter_keyboard" : "bubble", null, null, null, 928);
        }
        // The resolved enter type feeds both later events, while the raw enterType from the
        // constructor is also handed to the show tracker unchanged.
        String enterType = UpvotePanelHelper.getEnterType(this.params, this.enterType);
        RepostEventTracker instance = RepostEventTracker.INSTANCE;
        VideoItemParams videoItemParams = this.params;
        String eventType = videoItemParams != null ? videoItemParams.mEventType : null;
        VideoItemParams videoItemParams2 = this.params;
        Aweme aweme;
        String aid;
        // The group id comes from the aweme's aid and stays null when params or aweme are missing.
        if (videoItemParams2 != null && (aweme = videoItemParams2.getAweme()) != null) {
            aid = aweme.getAid();
        } else {
            aid = null;
        }
        VideoItemParams videoItemParams3 = this.params;
        Aweme aweme1;
        User author;
        String uid;
        // The author uid needs params, aweme and author all present; otherwise null is passed.
        if (videoItemParams3 != null && (aweme1 = videoItemParams3.getAweme()) != null && (author = aweme1.getAuthor()) != null) {
            uid = author.getUid();
        } else {
            uid = null;
        }
        instance.trackRecommendPanelShow_Settle(eventType, enterType, aid, uid, this.enterType, this.upvoteList, this.source, null);

        VideoItemParams videoItemParams4 = this.params;
        String enterFrom = videoItemParams4 != null ? videoItemParams4.mEventType : null;
        VideoItemParams videoItemParams5 = this.params;
        Aweme panelAweme = videoItemParams5 != null ? videoItemParams5.getAweme() : null;
        int settingValue = ((Number) PanelSourceSetting.value.getValue()).intValue();
        // Under-16 Australian users get their own panel source
        boolean isAuU16 = true;
        // isAuU16 stays true only when the setting is 0, the region flag is on and the exempt flag
        // is off; for example, a setting of 1 or an enabled exempt flag yields the plain
        // recommend_panel source.
        if (settingValue != 0 || !PanelRegionFlag.isEnabled() || PanelExemptFlag.isEnabled()) {
            isAuU16 = false;
        }
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putSanitized("enter_from", enterFrom);
        paramsBuilder.putSanitized("enter_type", enterType);
        paramsBuilder.putSanitized("group_id", panelAweme != null ? panelAweme.getAid() : null);
        // author_id is still put when it is null because the aweme or its author is missing.
        if (panelAweme != null) {
            User panelAuthor = panelAweme.getAuthor();
            if (panelAuthor != null) {
                authorId = panelAuthor.getUid();
            }
        }
        paramsBuilder.putSanitized("author_id", authorId);
        paramsBuilder.putSanitized("panel_source", isAuU16 ? "recommend_panel_au_u16" : panelSource);
        // The u16 variant adds user_type, plus a user_country field written with putString rather
        // than putSanitized.
        if (isAuU16) {
            paramsBuilder.putSanitized("user_type", "u16");
            paramsBuilder.putString("user_country", "aus");
        }

        // Sent only after all fields are put, including the u16 extras when they apply.
        EventTracker43.onEvent("ttsocial_repost_panel_show", paramsBuilder.params);
        return Unit.INSTANCE;
    }
}
