/*
 * Maps bottom-bar item keys to checker objects that compute a FunctionHintState, either from one
 * track slot or from the whole NLEModel plus a DiContainer. Both maps are built once in the static
 * initializer and only read afterwards. createPanel and createModelPanel consult FeatureGate
 * first, then look up the key, and return null when the gate is off or no checker is registered.
 * Several keys share a checker type, for example every opacity key uses
 * SlotKeyframeSpeedValidator, but each key gets its own instance.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class BottomItemPanelRegistry {

    /**
     * Slot-level checkers keyed by item id; the overlay, text, captions, sticker, bgm, sound
     * effect and voiceover keys reuse the checker types of the main edit keys.
     */
    public static final Map<String, SlotValidator> editPanelProviders;
    /**
     * Model-level checkers, read only by createModelPanel; a key found only here makes createPanel
     * return null.
     */
    public static final Map<String, ModelChecker> modelPanelProviders;

    static {
        // bottom_item_voiceover_edit_volume maps to SlotVolumeValidator while the other volume
        // keys map to SlotSegmentSpeedValidator, so changing one volume checker type does not
        // affect all volume items.
        editPanelProviders = MapUtilsKt.mapOfPairs(new Pair[]{TuplesKt.to("bottom_item_edit_speed", new SpeedChecker()), TuplesKt.to("bottom_item_edit_crop", new CropChecker()), TuplesKt.to("bottom_item_edit_video_anim", new VideoAnimationChecker()), TuplesKt.to("bottom_item_edit_volume", new SlotSegmentSpeedValidator()), TuplesKt.to("bottom_item_edit_rotate", new RotationChecker()), TuplesKt.to("bottom_item_edit_retouch", new NonZeroPairChecker()), TuplesKt.to("bottom_item_edit_adjust_filter", new SegmentFilterChecker()), TuplesKt.to("bottom_item_edit_adjust_opacity", new SlotKeyframeSpeedValidator()), TuplesKt.to("bottom_item_edit_reduce_noise", new SlotTransitionValidator()), TuplesKt.to("bottom_item_edit_reverse_video", new AudioSlotStrategy()), TuplesKt.to("bottom_item_edit_background", new TrackSlotMediaProvider()), TuplesKt.to("bottom_item_edit_cutout", new CutoutEditProvider()), TuplesKt.to("bottom_item_edit_filter", new EffectIconChecker()), TuplesKt.to("bottom_item_edit_segment_effect", new EffectCategoryChecker()), TuplesKt.to("bottom_item_edit_magic", new MagicEffectChecker()), TuplesKt.to("bottom_item_edit_voice_effect", new VoiceChangeChecker()), TuplesKt.to("bottom_item_edit_mask", new MaskTypeResolver()), TuplesKt.to("bottom_item_overlay_edit_speed", new SpeedChecker()), TuplesKt.to("bottom_item_overlay_edit_crop", new CropChecker()), TuplesKt.to("bottom_item_overlay_edit_volume", new SlotSegmentSpeedValidator()), TuplesKt.to("bottom_item_overlay_edit_rotate", new RotationChecker()), TuplesKt.to("bottom_item_overlay_edit_retouch", new NonZeroPairChecker()), TuplesKt.to("bottom_item_overlay_edit_adjust_opacity", new SlotKeyframeSpeedValidator()), TuplesKt.to("bottom_item_overlay_edit_reduce_noise", new SlotTransitionValidator()), TuplesKt.to("bottom_item_overlay_edit_animation", new VideoAnimationChecker()), TuplesKt.to("bottom_item_overlay_edit_segment_effect", new EffectCategoryChecker()), TuplesKt.to("bottom_item_overlay_edit_magic", new MagicEffectChecker()), TuplesKt.to("bottom_item_overlay_edit_mask", new MaskTypeResolver()), TuplesKt.to("bottom_item_overlay_edit_cutout", new CutoutEditProvider()), TuplesKt.to("bottom_item_text_edit_text_to_speech", new TtsChecker()), TuplesKt.to("bottom_item_text_edit_adjust_opacity", new SlotKeyframeSpeedValidator()), TuplesKt.to("bottom_item_captions_edit_adjust_opacity", new SlotKeyframeSpeedValidator()), TuplesKt.to("bottom_item_sticker_edit_adjust_opacity", new SlotKeyframeSpeedValidator()), TuplesKt.to("bottom_item_bgm_edit_volume", new SlotSegmentSpeedValidator()), TuplesKt.to("bottom_item_bgm_edit_audio_fade", new AudioFadeChecker()), TuplesKt.to("bottom_item_bgm_edit_sound_beats", new StickPointChecker()), TuplesKt.to("bottom_item_sound_effect_edit_volume", new SlotSegmentSpeedValidator()), TuplesKt.to("bottom_item_voiceover_edit_volume", new SlotVolumeValidator()), TuplesKt.to("bottom_item_voiceover_edit_reduce_noise", new SlotTransitionValidator()), TuplesKt.to("bottom_item_voiceover_edit_voice_effect", new VoiceChangeChecker())});
        modelPanelProviders = MapUtilsKt.mapOfPairs(new Pair[]{TuplesKt.to("bottom_item_root_sound_sync", new ModelSlotChecker()), TuplesKt.to("bottom_item_bgm_edit_lyric", new LyricStickerAvailability())});
    }

    public static FunctionHintState createPanel(NLETrackSlot nLETrackSlot, String str) {
        // The gate is queried with null rather than the key, so a single answer covers every
        // slot-level item; createModelPanel passes the key instead.
        if (!FeatureGate.isEnabled(null)) {
            return null;
        }
        Object object = editPanelProviders.get(str);
        // An unknown key returns null; otherwise the slot is passed straight to the checker.
        return object == null ? null : ((SlotValidator) object).validate(nLETrackSlot);
    }

    public static FunctionHintState createModelPanel(String str, NLEModel nLEModel, DiContainer container) {
        if (!FeatureGate.isEnabled(str)) {
            return null;
        }
        Object obj = modelPanelProviders.get(str);
        return obj == null ? null : ((ModelChecker) obj).evaluate(nLEModel, container);
    }
}
