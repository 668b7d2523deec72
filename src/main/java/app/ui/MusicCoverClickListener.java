/*
 * Click handler for the music cover that drops repeated taps and guarded clicks, logs the tap and
 * sends a music click event on the assem's event bus. When built with shouldStartGuide it also
 * reports a "click" music event and starts the publish guide timer.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.assem.music.BaseMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.music.model.Music;

public final class MusicCoverClickListener implements View.OnClickListener {
    public final BaseMusicCoverAssem<LifecycleReceiver> assem;
    public final View anchorView;
    public final boolean shouldStartGuide;

    public MusicCoverClickListener(BaseMusicCoverAssem<LifecycleReceiver> baseMusicCoverAssem, View view, boolean z) {
        this.assem = baseMusicCoverAssem;
        this.anchorView = view;
        this.shouldStartGuide = z;
    }

    @Override
    public final void onClick(View view) {
        // Both filters must pass; the click guard sees the current item and event type, read fresh
        // from the assem's item params.
        if (!ViewClickThrottle2.isDoubleClick(view) && !this.assem.getClickGuard().shouldBlock(((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme(), ((VideoItemParams) ItemParamsProvider.getParams(this.assem)).mEventType)) {
            TapAnalytics.INSTANCE.getClass();
            TapAnalytics.logTap(this.anchorView, ((VideoItemParams) ItemParamsProvider.getParams(this.assem)).mEventType, "music");
            // The author uid, item id and music id each fall back to null when the item or its
            // music is absent.
            if (this.shouldStartGuide) {
                AwemeChecker2 awemeChecker = AwemeChecker2.INSTANCE;
                String str2 = ((VideoItemParams) ItemParamsProvider.getParams(this.assem)).mEventType;
                Aweme aweme = ((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme();
                String mid = null;
                String authorUid = aweme != null ? AwemeExtKt.getAuthorUid(aweme) : null;
                Aweme aweme1 = ((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme();
                String aid = aweme1 != null ? aweme1.getAid() : null;
                Aweme aweme2 = ((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme();
                if (aweme2 != null) {
                    Music music = aweme2.getMusic();
                    if (music != null) {
                        mid = music.getMid();
                    }
                }
                awemeChecker.getClass();
                AwemeChecker2.reportMusicEvent(str2, "click", authorUid, aid, mid);
                // Started only on the guide path, after the click has been reported.
                ProGuidePublishServiceProxy.guideService.startGuideTimer();
            }
            // The event carries the view's context and id, the creator resolved from the assem's
            // fragment, that fragment's login status and whether the item is a story.
            this.assem.getEventBus().send(new VideoMusicClickEvent(view.getContext(), view.getId(), false, StoryServiceDelegate.instance.getStoryCameraHelper().resolveCreator(FragmentUtils2.getFragment(this.assem)), ActivityLifecycleRegistry.instance.getLoginStatus(FragmentUtils2.getFragment(this.assem)), StoryFeedHelper.isStoryAweme(((VideoItemParams) ItemParamsProvider.getParams(this.assem)).getAweme()), true, null, null, 3596));
        }
    }
}
