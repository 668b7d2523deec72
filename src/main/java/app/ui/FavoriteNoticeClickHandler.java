/*
 * Reacts to taps on a favourite notice through a debounced base constructed with 500. It logs a
 * click event with the entry source, video id, author id, toast type and the video's own
 * parameters, then asks the guide service to open the drama favourites page for this activity.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaFavoriteGuideServiceImpl;

public final class FavoriteNoticeClickHandler extends DebouncedClickListener {
    public final String enterFrom;
    public final Aweme aweme;
    public final MiniDramaFavoriteGuideServiceImpl guideService;
    public final Activity activity;
    @Override
    public final void onDebouncedClick(View v) {
        String aid;
        ParamsBuilder params = new ParamsBuilder();
        params.putSanitized("enter_from", this.enterFrom);
        Aweme aweme = this.aweme;
        // With no video, or a video without an id or author, the ids are sent as empty strings, so
        // both keys are always present.
        if (aweme == null || (aid = aweme.getAid()) == null) {
            aid = "";
        }
        params.putSanitized("group_id", aid);
        Aweme aweme2 = this.aweme;
        String authorId = aweme2 != null ? AwemeExtKt.getAuthorUid(aweme2) : null;
        if (authorId == null) {
            authorId = "";
        }
        params.putSanitized("author_id", authorId);
        params.putSanitized("toast_type", FavoriteGuideServiceProxy.INSTANCE.getToastType(this.enterFrom));
        EventTracker.track("favourite_notice_click", AwemeParamsHelper.appendAwemeParams(params, this.aweme).params);
        this.guideService.openDramaFavorite(this.activity, this.enterFrom);
    }
    public FavoriteNoticeClickHandler(String enterFrom, Aweme aweme, MiniDramaFavoriteGuideServiceImpl guideService, HostActivity activity) {
        super(500L);
        this.enterFrom = enterFrom;
        this.aweme = aweme;
        this.guideService = guideService;
        this.activity = activity;
    }
}
