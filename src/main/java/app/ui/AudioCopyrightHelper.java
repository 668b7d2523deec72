package app.ui;

import com.ss.android.ugc.aweme.creative.model.audio.PreCheckResultModel;
import com.ss.android.ugc.aweme.creative.model.audio.UnavailableReason;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AudioCopyrightHelper {
    public static final int NONE = 0;

    public static boolean isSupportedScene(int scene) {
        return scene == SceneType.LONG_VIDEO.getScene() ||
                (ShortVideoCopyrightDetection.isCopyrightDetectionEnabled() && scene == SceneType.SHORT_VIDEO.getScene());
    }

    /**
     * Also true when there is no music at all: a null or empty music id counts the same as a
     * volume of zero.
     */
    public static boolean isMusicMuted(VideoPublishEditModel editModel) {
        String musicId = editModel.getMusicId();
        return musicId == null || musicId.length() == 0 || editModel.getMusicVolume() == 0.0f;
    }

    /**
     * Returns true only when every step below agrees; any unmet step returns false.
     */
    public static boolean hasAudioCopyrightRisk(VideoPublishEditModel editModel) {
        if (AudioCopyrightExperiment.isCopyrightSceneOptimizeEnabled()) {
            // Scenes whose pre-check result reports a copyright problem
            ArrayList<Integer> arrayList = new ArrayList<>();
            // The map is keyed by scene. A null map leaves the list empty, so this branch returns
            // false.
            HashMap<Integer, PreCheckResultModel> detectResults = editModel.creativeModel.audioCopyrightDetectModel.getDetectResults();
            if (detectResults != null) {
                for (Map.Entry<Integer, PreCheckResultModel> entry : detectResults.entrySet()) {
                    int scene = ((Number) entry.getKey()).intValue();
                    PreCheckResultModel precheckResult = entry.getValue();
                    if (precheckResult != null) {
                        boolean hasCopyrightRisk = true;
                        Integer unavailableReasonsV1 = precheckResult.unavailableReasonsV1;
                        // Example: a V1 of 0 with reasons coded 0 and 7 still counts the scene,
                        // and a V1 of 0 with an empty reason list does not. A null or non-zero V1
                        // counts the scene without looking at the reasons.
                        if (unavailableReasonsV1 != null && unavailableReasonsV1.intValue() == 0) {
                            // Without a V1 reason the scene only counts when some reason has a non-zero code
                            hasCopyrightRisk = false;
                            ArrayList<UnavailableReason> unavailableReasons = precheckResult.unavailableReasons;
                            if (unavailableReasons != null && !unavailableReasons.isEmpty()) {
                                Iterator<UnavailableReason> iterator = unavailableReasons.iterator();
                                while (iterator.hasNext()) {
                                    if (iterator.next().code != 0) {
                                        hasCopyrightRisk = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (hasCopyrightRisk) {
                            arrayList.add(Integer.valueOf(scene));
                        }
                    }
                }
            }
            // The risk must sit on the long-video or short-video scene itself; a risky result on
            // any other scene is ignored on this path.
            if ((arrayList.contains(Integer.valueOf(SceneType.LONG_VIDEO.getScene())) ||
                    arrayList.contains(Integer.valueOf(SceneType.SHORT_VIDEO.getScene())))
                    && editModel.getVoiceVolume() > 0.0f
                    && DraftInfo2.hasOriginalAudio(editModel)
                    && !PublishEditUtils2.isBanMusicShoot(editModel)) {
                String musicId = editModel.getMusicId();
                return (musicId == null || musicId.length() == 0 || editModel.getMusicVolume() == 0.0f
                        || CopyrightMusicSwitch.isEnabled())
                        && editModel.getVeAudioEffectParam() == null
                        && editModel.creativeModel.streamVoiceConversionModel.vcEffectId.length() == 0;
            }
            return false;
        }
        // On this path, risk is pooled over all scenes. Example: short video with a V1 of 0 and
        // only zero-coded reasons, plus another scene with a V1 of 5, makes this flag true here,
        // while the experiment path returns false for the same results.
        boolean hasCopyrightRiskResult = false;
        HashMap<Integer, PreCheckResultModel> detectResults = editModel.creativeModel.audioCopyrightDetectModel.getDetectResults();
        if (detectResults != null) {
            Collection<PreCheckResultModel> results = detectResults.values();
            if (results != null) {
                // A result with a missing or non-zero V1 reason is a risk
                if (!results.isEmpty()) {
                    for (PreCheckResultModel r : results) {
                        if (r == null) {
                            continue;
                        }
                        Integer unavailableReasonsV1 = r.unavailableReasonsV1;
                        if (unavailableReasonsV1 == null || unavailableReasonsV1.intValue() != 0) {
                            hasCopyrightRiskResult = true;
                            break;
                        }
                    }
                }

                // Otherwise any reason with a non-zero code is a risk
                if (!hasCopyrightRiskResult && !results.isEmpty()) {
                    // The label lets a hit in the inner reason loop end the outer result loop at
                    // once. Unlike the experiment path, null reasons are skipped here.
                    resultLoop:
                    for (PreCheckResultModel r : results) {
                        if (r == null) {
                            continue;
                        }

                        ArrayList<UnavailableReason> reasons = r.unavailableReasons;
                        if (reasons == null || reasons.isEmpty()) {
                            continue;
                        }

                        Iterator<UnavailableReason> reasonsIterator = reasons.iterator();
                        while (reasonsIterator.hasNext()) {
                            UnavailableReason reason = reasonsIterator.next();
                            if (reason != null && reason.code != 0) {
                                hasCopyrightRiskResult = true;
                                break resultLoop;
                            }
                        }
                    }
                }
            }
        }

        // These are the scenes detection was asked for, not the scenes that reported risk; it is
        // enough that either scene is listed.
        ArrayList<Integer> detectScenes = editModel.creativeModel.audioCopyrightDetectModel.getDetectScenes();
        boolean hasDetectScene = detectScenes.contains(SceneType.LONG_VIDEO.getScene()) ||
                detectScenes.contains(SceneType.SHORT_VIDEO.getScene());

        if (hasCopyrightRiskResult && hasDetectScene) {
            if (editModel.getVoiceVolume() > 0.0f && DraftInfo2.hasOriginalAudio(editModel)) {
                if (!PublishEditUtils2.isBanMusicShoot(editModel)) {
                    String musicId = editModel.getMusicId();
                    // Same music and effect rules as the experiment path, plus an audio-processed
                    // check that the experiment path does not make.
                    if ((musicId == null || musicId.length() == 0 || editModel.getMusicVolume() == 0.0f
                            || CopyrightMusicSwitch.isEnabled())
                            && editModel.getVeAudioEffectParam() == null
                            && editModel.creativeModel.streamVoiceConversionModel.vcEffectId.length() == 0
                            && !AudioCopyrightHelper2.isAudioProcessed(editModel, false, false)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }
}
