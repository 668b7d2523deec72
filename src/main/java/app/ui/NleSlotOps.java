/*
 * Contract for two NLE steps: build a track slot from a sticker kind, its parameters and a track
 * context, then insert that slot into an NLEModel.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Pair;

public interface NleSlotOps {
    NLETrackSlot createTrackSlot(StickerKind stickerType, InfoStickerParam stickerParam, StickerTrackContext trackContext);

    /**
     * Returns both the track that received the slot and the slot itself as one Pair.
     */
    Pair<NLETrack, NLETrackSlot> insertTrackSlot(NLETrackSlot slot, StickerTrackContext trackContext, NLEModel nleModel);
}
