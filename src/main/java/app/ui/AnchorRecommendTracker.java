/*
 * Reports AI recommendation results for a creation. trackAiRecommendation returns early unless the
 * feature flag is on and the creation id is non-empty. It then asks the music service to prepare a
 * recommendation and subscribes on the main thread to the upload result stream, passing two
 * MusicLoadCallback variants (0 and 1) as the subscribe callbacks. The $default helper fills
 * omitted trailing arguments from a bitmask and sends one analytics event with five string fields.
 */
package app.ui;

import Y.MusicLoadCallback;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Pair;

public final class AnchorRecommendTracker {
    public static final AnchorRecommendTracker INSTANCE = new AnchorRecommendTracker();

    public static void sendAiRecommendationEvent$default(AnchorRecommendTracker tracker,
                                                        String param1, String param2, long param3, String param4, String param5,
                                                        int mask) {
        // Bit 0x8 marks err_desc as omitted and bit 0x10 marks uri as omitted, and each omitted
        // field becomes an empty string; for example, mask 0x18 blanks both.
        if ((mask & 0x8) != 0) {
            param4 = "";
        }
        if ((mask & 0x10) != 0) {
            param5 = "";
        }

        // Throws NullPointerException when tracker is null; no other instance state is used.
        tracker.getClass();

        Pair[] pairs = new Pair[5];
        pairs[0] = new Pair("creation_id", param1);
        pairs[1] = new Pair("success", param2);
        // The duration is sent as decimal text, so 1500 becomes "1500".
        pairs[2] = new Pair("duration", String.valueOf(param3));
        pairs[3] = new Pair("err_desc", param4);
        pairs[4] = new Pair("uri", param5);

        EventTracker43.trackEventAll("game_anchor_ai_recommendation", MapUtilsKt.mutableMapOf(pairs));
    }

    public static void trackAiRecommendation(VideoPublishEditModel model) {
        if (!FeatureFlags47.enabled) {
            return;
        }
        String creationId = model.getCreationId();
        if (creationId.length() == 0) {
            return;
        }
        // Both callbacks receive this holder before the subscription exists; it is filled in once
        // subscribe returns, so they can reach it later.
        ObjectRef disposableRef = new ObjectRef<>();
        // Start time in epoch milliseconds, handed to both callbacks.
        long currentTime = System.currentTimeMillis();

        MusicServiceHolder.INSTANCE.getMusicService().prepareRecommendation();
        Observable4<String> resultObs = UploadFrameTaskManager.getUploadResult();
        // If the upload result stream is null, the holder stays null and nothing is subscribed.
        disposableRef.element = resultObs != null
                ? resultObs.observeOn(MainScheduler.mainThread())
                .subscribe(new MusicLoadCallback(currentTime, creationId, disposableRef, 0),
                        new MusicLoadCallback(currentTime, creationId, disposableRef, 1)) : null;
    }
}
