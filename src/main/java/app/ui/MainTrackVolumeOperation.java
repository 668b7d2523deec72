/*
 * Applies volume settings to every slot of the model's main track. For each slot that has an audio
 * segment, it starts from params.volume and scales it by the slot's "multi_original_voice_rate"
 * extra. It may apply params.dbRange, forces the volume to 0 when audio.LJFF().LJIILLIIL() is
 * false, and then stores the result. Each slot's video segment then receives params.enabled, and
 * the slot UUID is logged.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class MainTrackVolumeOperation extends EditorOperation {
    public final VolumeParams params;

    public MainTrackVolumeOperation(VolumeParams params) {
        this.params = params;
    }

    @Override
    public void apply(NLEEditor editor) {
        NLEModel model = editor.LJIIIIZZ();
        if (model == null) return;
        NLETrack lastMainTrack = model.getMainTrack();
        if (lastMainTrack != null) {
            for (NLETrackSlot nleTrackSlot : lastMainTrack.LJIILLIIL()) {
                NLESegmentAudio audio = NLESegmentAudio.LJ(nleTrackSlot.LJIJJLI());
                if (audio != null) {
                    float v = params.volume;
                    if (nleTrackSlot.hasExtra("multi_original_voice_rate")) {
                        String value = nleTrackSlot.getExtra( "multi_original_voice_rate");;
                        // A rate that is missing or does not parse counts as 1.0. For example,
                        // volume 0.8 with a rate of "0.5" gives 0.4, and "abc" keeps 0.8.
                        Float rate = FloatParser.parseFloatOrNull(value);
                        v = v * (rate != null ? rate : 1.0F);
                    }
                    Double dbRange = params.dbRange;
                    // dbRange is applied only when it is positive and the scaled volume is at most
                    // 1. A volume of 1.2 after scaling skips it.
                    if (dbRange != null && dbRange > 0 && v <= 1.0F) audio.LJJ(dbRange);
                    // The zeroing runs after the dbRange check, so that check uses the volume
                    // before it is forced to 0.
                    if(!audio.LJFF().LJIILLIIL()) v = 0;
                    audio.LJJIIJZLJL(v);
                }

                NLESegmentVideo videoSegment = NLESegmentVideo.LJJIIZ(nleTrackSlot.LJIJJLI());
                videoSegment.LJJIZ(params.enabled);

                log(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("MainTrackOperation, updateslot  ").append(nleTrackSlot.getUUID()).append(" slot")));
            }
        }
    }
}
