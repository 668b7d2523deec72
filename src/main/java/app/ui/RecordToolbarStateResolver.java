/*
 * Decides whether the audio-record toolbar entry is enabled for an edit model, returning a
 * VEEnableResult that also records whether a time effect is set. Voice-change permission,
 * audio-edit permission, photo-creation mode and the presence of recorded audio decide between an
 * enabled result and a disabled one. A disabled result carries a mode code and that code's string
 * resource.
 */
package app.ui;

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

public final class RecordToolbarStateResolver {
    /**
     * Maps each disabled mode code, 1 or -1, to the string resource placed in the disabled result.
     */
    public static final Map<Integer, Integer> stringResIdByMode = MapUtilsKt.mapOfPairs(new Pair[]{new Pair(1, Integer.valueOf(R.string.fnq)), new Pair(-1, Integer.valueOf(R.string.aig))});

    public static VEEnableResult resolveToolbarState(VideoPublishEditModel model, AudioRecorderParam audioRecorderParam, boolean z) {
        // Voice change on a model whose origin is 2 is enabled outright, whatever the recorder
        // state.
        if (PublishEditHelper2.isVoiceChangeAllowed(model) && model.getOrigin() == 2) {
            return new VEEnableResult(true, model.getTimeEffect() != null, 6);
        }
        if (PublishEditHelper2.isAudioEditAllowed(model) || (PublishEditHelper2.isVoiceChangeAllowed(model) && PublishEditHelper3.isPhotoCreationMode(model))) {
            AudioRecorderParam veAudioRecorderParam = model.getVeAudioRecorderParam();
            if (veAudioRecorderParam != null && veAudioRecorderParam.hasRecord()) {
                // With recorded audio on the model and z false the entry stays enabled; with z
                // true it also needs a non-empty recorder stack, otherwise it is disabled with
                // code 1.
                if (!z) {
                    return new VEEnableResult(true, model.getTimeEffect() != null, 6);
                }
                if (audioRecorderParam == null || audioRecorderParam.getMStack().isEmpty()) {
                    return new VEEnableResult(1, stringResIdByMode.get(1), false, model.getTimeEffect() != null);
                }
                return new VEEnableResult(true, model.getTimeEffect() != null, 6);
            } else if (audioRecorderParam == null || audioRecorderParam.getMStack().isEmpty()) {
                return new VEEnableResult(1, stringResIdByMode.get(1), false, model.getTimeEffect() != null);
            } else {
                return new VEEnableResult(true, model.getTimeEffect() != null, 6);
            }
        } else if (PublishEditHelper2.isVoiceChangeAllowed(model)) {
            return new VEEnableResult(true, model.getTimeEffect() != null, 6);
        } else {
            // Neither audio edit nor voice change is allowed, so the entry is disabled with code
            // -1.
            return new VEEnableResult(-1, stringResIdByMode.get(-1), false, model.getTimeEffect() != null);
        }
    }
}
