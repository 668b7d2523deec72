/*
 * Handles drags of the audio selection frame. Each drag step shifts both edges of the audio frame
 * by the same offset and mirrors them onto the video range view's frame. At the end of a drag it
 * applies the slot change, locks the timeline editor, records a move operation and reports it.
 * Cancelling only commits the timeline editor.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class AudioMoveHandler implements VideoSelectFrameMoveListener {

    public final SoundAdjustFragment fragment;

    public final NLETrackSlot slot;

    public AudioMoveHandler(SoundAdjustFragment soundAdjustFragment, NLETrackSlot nLETrackSlot) {
        this.fragment = soundAdjustFragment;
        this.slot = nLETrackSlot;
    }

    @Override
    public final void onCancel() {
        this.fragment.getTimelineEditor().commit();
    }

    @Override
    public final void onDrag(float f) {
        AudioTrackContainer audioTrackContainer = this.fragment.audioTrackView;
        if (audioTrackContainer != null) {
            // Both edges move by f, so the frame keeps its width; for example, edges 100 and 300
            // with f = -20 become 80 and 280.
            audioTrackContainer.setSelectFramePosition(((Number) audioTrackContainer.getAudioSelectFramePosition().getFirst()).floatValue() + f, ((Number) audioTrackContainer.getAudioSelectFramePosition().getSecond()).floatValue() + f);
            // The edges are read back after setting, so the video frame copies the values the
            // container actually stored.
            float floatValue = ((Number) audioTrackContainer.getAudioSelectFramePosition().getFirst()).floatValue();
            float floatValue2 = ((Number) audioTrackContainer.getAudioSelectFramePosition().getSecond()).floatValue();
            VideoRangeView videoRangeView = this.fragment.videoTrackView;
            if (videoRangeView != null) {
                TagFrameView videoSelectFrameFromXml = videoRangeView.getVideoSelectFrameFromXml();
                videoSelectFrameFromXml.getSelectFrameRect().left = floatValue;
                videoSelectFrameFromXml.getSelectFrameRect().right = floatValue2;
                // The rect is mutated in place, so invalidate is needed to redraw it.
                videoSelectFrameFromXml.invalidate();
            }
        }
    }

    @Override
    public final void onEnd(long j) {
        this.fragment.getCurrentSlot();
        this.fragment.applySlotChange(this.slot);
        this.fragment.getTimelineEditor().setLocked(true);
        this.fragment.getTimelineEditor().markOperation("move");
        VideoPublishEditModel editModel = EditModelProviderHolder.get().getEditModel();
        if (editModel != null) {
            // A slot without the music id extra reports an empty string instead of null.
            String str = this.slot.hasExtra("ep_audio_music_id") ? this.slot.getExtra("ep_audio_music_id") : "";
            // A positive j reports "right"; zero or a negative j reports "left".
            String str2 = j > 0 ? "right" : "left";
            EditorContext2 segmentHandle = this.fragment.getTimelineEditor().getSegmentHandle();
            if (segmentHandle != null) {
                EventReporter12.reportMove(editModel, segmentHandle, str2, str, true);
            }
        }
    }
}
