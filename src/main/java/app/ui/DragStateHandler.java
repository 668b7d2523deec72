/*
 * Reacts to record-audio start and stop events by setting up or tearing down the recording state
 * of the track panel's waveform slot. On start it stores the event's track index and time in that
 * slot, marks audio segments on that track whose end meets the start time, switches the panel to
 * one visible track when it is too short for two, and smooth-scrolls so the recording row is in
 * view. On stop it clears those flags again. Both paths reach the slot through the owner's track
 * view and its multi-track adapter, and do nothing when either is null.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragStateHandler extends Lambda implements Function1 {
    public final TrackPanelPresenter owner;

    public DragStateHandler(TrackPanelPresenter trackPanelPresenter) {
        super(1);
        this.owner = trackPanelPresenter;
    }

    /**
     * Expects a RecordAudioEvent, since any other argument fails the cast, and returns Unit as a
     * Kotlin one-argument function must.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        RecordAudioEvent recordAudioEvent = (RecordAudioEvent) o;
        boolean isStart = recordAudioEvent.isStart;
        // Scroll offset passed to smoothScrollByOffset; it stays 0 when the recording row is
        // already fully in view.
        int i = 0;
        if (isStart) {
            TrackPanelView trackPanelView = this.owner.trackView;
            if (trackPanelView != null) {
                MultiTrackAdapter multiTrackAdapter = trackPanelView.getMultiTrackAdapter();
                if (multiTrackAdapter != null) {
                    long j = recordAudioEvent.time;
                    int i2 = recordAudioEvent.trackIndex;
                    WaveformSlotView waveformSlotView = multiTrackAdapter.audioAdapter;
                    // Start events are ignored while a recording state is already active, so a
                    // repeated start does not overwrite the stored index or time and does not
                    // scroll again.
                    if (!waveformSlotView.hasWaveformData) {
                        waveformSlotView.hasWaveformData = true;
                        waveformSlotView.pulseAnimator.cancel();
                        waveformSlotView.trackPanel.setDragging(true);
                        waveformSlotView.trackPanel.setOnlyOne$editor_trackpanel_release(false);
                        // visibleSampleCount holds the recording track index from here on;
                        // getTrackTop in MultiTrackAdapter reads it to shift rows.
                        waveformSlotView.visibleSampleCount = i2;
                        waveformSlotView.startOffsetTime = j;
                        // baseY is the top of the recording row: padding plus the index times one
                        // row, where a row is track height plus spacing.
                        waveformSlotView.baseY = (float) waveformSlotView.trackPanel.getPaddingTop()
                                + waveformSlotView.visibleSampleCount * (waveformSlotView.trackHeight + waveformSlotView.trackSpacing);
                        boolean z2 = false;
                        for (Map.Entry<NLETimeSpaceNode, TrackParams4> entry : waveformSlotView.trackPanel.nodeMap.entrySet()) {
                            NLETimeSpaceNode key = entry.getKey();
                            TrackParams4 value = entry.getValue();
                            TrackItem trackItem = value.item;
                            if (trackItem instanceof AudioStickPointsSegment) {
                                boolean z3 = ((AudioStickPointsSegment) trackItem).segmentView.drawEndDivider;
                                // Only segments on the recording track that are not already
                                // showing an end divider are checked, so existing dividers stay
                                // on.
                                if (value.index == i2 && !z3) {
                                    // mark the segment whose end lies at the recording start
                                    boolean z4 = Math.abs(key.getEndTime() / 1000 - j) < 5L;
                                    ((AudioStickPointsSegment) value.item).segmentView.setDrawEndDivider(z4);
                                    if (z4) {
                                        z2 = true;
                                    }
                                }
                            }
                        }
                        // Set only when at least one segment end lined up with the recording start
                        // time.
                        waveformSlotView.isHighlighted = z2;
                        // If the panel height minus 16dp is less than two rows, two tracks cannot
                        // both be shown, so the panel is switched to one-track mode.
                        if (DisplayUtils.dp(64.0f) + waveformSlotView.trackPanel.getHeight() - DisplayUtils.dp(80.0f)
                                < (waveformSlotView.trackHeight + waveformSlotView.trackSpacing) * 2) {
                            waveformSlotView.trackPanel.setOnlyOne$editor_trackpanel_release(true);
                            TrackContext trackContext = waveformSlotView.trackPanel;
                            // The track count is height over row height rounded up; for example,
                            // height 90 and row 50 give 1.8, which becomes 2.
                            trackContext.setShowTrackNum$editor_trackpanel_release((int) (float) Math.ceil((float) trackContext.getHeight()
                                    / (waveformSlotView.trackHeight + waveformSlotView.trackSpacing)));
                        }
                        int trackIndex = waveformSlotView.visibleSampleCount;
                        int paddingTop = waveformSlotView.trackPanel.getPaddingTop() + trackIndex * (waveformSlotView.trackHeight + waveformSlotView.trackSpacing);
                        // This is negative when the recording row's top is above the current
                        // scroll position. For example, padding 10, index 3, track 40 and spacing
                        // 10 give a top of 160, and scrollY 200 gives -40, so the panel scrolls up
                        // by 40.
                        int scrollY = paddingTop - waveformSlotView.trackPanel.getScrollY();
                        if (scrollY < 0) {
                            i = scrollY;
                        } else {
                            int trackBottom = paddingTop + waveformSlotView.trackHeight + waveformSlotView.trackSpacing;
                            TrackContext trackContext2 = waveformSlotView.trackPanel;
                            int visibleTop;
                            int visibleHeight;
                            // The visible band is one row tall in one-track mode and two rows tall
                            // otherwise.
                            if (trackContext2.onlyOne) {
                                visibleTop = trackContext2.getPaddingTop();
                                visibleHeight = waveformSlotView.trackHeight + waveformSlotView.trackSpacing;
                            } else {
                                visibleTop = trackContext2.getPaddingTop();
                                visibleHeight = (waveformSlotView.trackHeight + waveformSlotView.trackSpacing) * 2;
                            }
                            // This is positive when the row's bottom is below that band. With top
                            // 160, bottom 210, band ending at 110 and scrollY 0, the panel scrolls
                            // down by 100.
                            int scrollY2 = trackBottom - (visibleTop + visibleHeight) - waveformSlotView.trackPanel.getScrollY();
                            if (scrollY2 > 0) {
                                i = scrollY2;
                            }
                        }
                        waveformSlotView.trackPanel.smoothScrollByOffset(i);
                        // The pulse animation cancelled above restarts once the new row, mode and
                        // scroll are in place.
                        waveformSlotView.pulseAnimator.start();
                    }
                }
            }
        } else {
            TrackPanelView trackPanelView2 = this.owner.trackView;
            if (trackPanelView2 != null) {
                MultiTrackAdapter multiTrackAdapter2 = trackPanelView2.getMultiTrackAdapter();
                if (multiTrackAdapter2 != null) {
                    WaveformSlotView waveformSlotView2 = multiTrackAdapter2.audioAdapter;
                    if (waveformSlotView2 != null) {
                        // Stop resets the active flag, the animation, dragging and one-track mode,
                        // which lets the next start event pass the guard again.
                        waveformSlotView2.hasWaveformData = false;
                        waveformSlotView2.pulseAnimator.cancel();
                        waveformSlotView2.trackPanel.setDragging(false);
                        waveformSlotView2.trackPanel.setOnlyOne$editor_trackpanel_release(false);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
