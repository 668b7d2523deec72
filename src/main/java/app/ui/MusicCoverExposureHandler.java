/*
 * Handles a music cover exposure. It is called with a VideoMusicCoverAssem and a second value, and
 * does nothing when that value is null. Right strategy 1 goes straight to the exposure step,
 * strategy 2 first requires a predicted score to reach a threshold, and any other strategy returns
 * early. The exposure step plays the title animation and reports a "show" music event for covers
 * that are eligible and not yet exposed.
 */
package app.ui;

import com.google.gson.p;
import com.ss.android.ugc.aweme.feed.assem.music.MusicCapsuleConfig;
import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Preload;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.music.model.Music;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicCoverExposureHandler extends Lambda implements Function2 {
    public MusicCoverExposureHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoMusicCoverAssem videoMusicCoverAssem = (VideoMusicCoverAssem) obj;
        if (obj2 != null) {
            MusicCapsuleConfig capsuleConfig = MusicCapsuleHelper.config;
            // Strategy 1 skips the score gate entirely.
            if (capsuleConfig.rightStrategy != 1) {
                Aweme aweme = ((VideoItemParams) ItemParamsProvider.getParams(videoMusicCoverAssem)).getAweme();
                // Any value other than 1 and 2 ends here, with no animation and no report.
                if (capsuleConfig.rightStrategy != 2) {
                    return Unit.LIZ;
                }
                // Predicted scores come from the preload config JSON; missing or unparsable counts as 0
                float shootScore = 0.0f;
                float coverScore;
                if (aweme != null) {
                    try {
                        Preload preload = aweme.getPreload();
                        if (preload != null) {
                            String predictConfig = preload.predictConfig;
                            if (predictConfig != null) {
                                new p();
                                // Reads the "cover" member of the parsed JSON object;
                                // predictConfig is parsed a second time below for the shoot score.
                                coverScore = p.LIZIZ(predictConfig).LJIILIIL().LJJIIJ("cover").LJIIJ();
                            } else {
                                coverScore = 0.0f;
                            }
                        } else {
                            coverScore = 0.0f;
                        }
                    } catch (Exception e) {
                        coverScore = 0.0f;
                    }
                } else {
                    coverScore = 0.0f;
                }
                // Written as a negated comparison, so a NaN score also counts as below the
                // threshold. The shoot score is parsed only when the cover score falls short. For
                // example, cover 0.3 against a threshold of 0.5 falls through to shoot 0.7 against
                // a threshold of 0.6, which passes.
                if (!(coverScore >= MusicCapsuleHelper.config.musicCoverThreshold)) {
                    if (aweme != null) {
                        try {
                            Preload preload = aweme.getPreload();
                            if (preload != null) {
                                String predictConfig = preload.predictConfig;
                                if (predictConfig != null) {
                                    new p();
                                    shootScore = p.LIZIZ(predictConfig).LJIILIIL().LJJIIJ("single_song_publish").LJIIJ();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // Reaching neither threshold returns without animating or reporting.
                    if (!(shootScore >= MusicCapsuleHelper.config.musicShootThreshold)) {
                        return Unit.LIZ;
                    }
                }
            }
            // Only covers not yet marked exposed are handled; this lambda never sets the flag
            // itself.
            if (!videoMusicCoverAssem.exposed) {
                AwemeChecker2 awemeChecker = AwemeChecker2.INSTANCE;
                ItemHolder5 itemHolder = videoMusicCoverAssem.itemHolder;
                String mid = null;
                Aweme aweme = ((VideoItemParams) (itemHolder != null ? itemHolder.params : null)).getAweme();
                ItemHolder5 itemHolder1 = videoMusicCoverAssem.itemHolder;
                String eventType = ((VideoItemParams) (itemHolder1 != null ? itemHolder1.params : null)).mEventType;
                awemeChecker.getClass();
                // Eligibility depends on the host activity, the event type and the item; when it
                // fails, nothing is shown or reported.
                if (AwemeChecker2.isEligible(FragmentUtils2.getActivity(videoMusicCoverAssem), eventType, aweme)) {
                    videoMusicCoverAssem.showTitleAnimation();
                    ItemHolder5 itemHolder2 = videoMusicCoverAssem.itemHolder;
                    String str = ((VideoItemParams) (itemHolder2 != null ? itemHolder2.params : null)).mEventType;
                    ItemHolder5 itemHolder3 = videoMusicCoverAssem.itemHolder;
                    Aweme aweme1 = ((VideoItemParams) (itemHolder3 != null ? itemHolder3.params : null)).getAweme();
                    // The author uid, item id and music id each become null when the item or its
                    // music is missing, matching the click listener's report.
                    String authorUid = aweme1 != null ? AwemeExtKt.getAuthorUid(aweme1) : null;
                    ItemHolder5 itemHolder4 = videoMusicCoverAssem.itemHolder;
                    Aweme aweme2 = ((VideoItemParams) (itemHolder4 != null ? itemHolder4.params : null)).getAweme();
                    String aid = aweme2 != null ? aweme2.getAid() : null;
                    ItemHolder5 itemHolder5 = videoMusicCoverAssem.itemHolder;
                    Aweme aweme3 = ((VideoItemParams) (itemHolder5 != null ? itemHolder5.params : null)).getAweme();
                    if (aweme3 != null) {
                        Music music = aweme3.getMusic();
                        if (music != null) {
                            mid = music.getMid();
                        }
                    }
                    AwemeChecker2.reportMusicEvent(str, "show", authorUid, aid, mid);
                }
            }
        }
        return Unit.LIZ;
    }
}
