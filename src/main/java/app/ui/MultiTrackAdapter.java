/*
 * Acts as the panel's top-level track adapter and routes each track layer to one of six
 * type-specific child adapters, chosen by looking the layer up in trackItems. Holder creation and
 * binding are delegated to the chosen child, and the shared labelPainter is injected into matching
 * views first. Move and selection events are forwarded to the track view's action listener. Row
 * tops are shifted while the waveform slot is in its recording state.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.ugc.android.editor.track.TrackPanelActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiTrackAdapter extends BaseTrackAdapter {
    public final SpacerTrackSlot collectionAdapter;
    public final AudioTrackSlot effectAdapter;
    public final ClipTrackSlot filterAdapter;
    /**
     * Painter handed to segment views at bind time; views bound while it is null keep whatever
     * painter they already had.
     */
    public LabelPainter labelPainter;
    public final String tag;
    public final VideoAdapter videoAdapter;
    public final StickerAdapter2 stickerAdapter;
    public final WaveformSlotView audioAdapter;
    public final List<Long> timestamps;
    public final TrackPanelView trackPanel2;
    /**
     * Layer-to-type table read by getAdapterForPosition; layers without an entry fall back to the
     * sticker adapter.
     */
    public final ArrayList<TrackInfo> trackItems;

    /**
     * All six child adapters share the same panel context, params, pauser and callbacks; the clip
     * slot is built without the activity context.
     */
    public MultiTrackAdapter(HostActivity context, TrackPanelView trackPanelView, TrackContext trackPanel, TrackParams2 trackParams2, NoopPauser pauser, TrackCallbacks listener) {
        super(trackPanel, trackParams2, pauser, listener);
        this.trackPanel2 = trackPanelView;
        this.trackItems = new ArrayList<>();
        this.tag = "MultiTrackAdapter";
        this.videoAdapter = new VideoAdapter(context, trackPanel, trackParams2, pauser, listener);
        this.stickerAdapter = new StickerAdapter2(context, trackPanel, trackParams2, pauser, listener);
        this.effectAdapter = new AudioTrackSlot(context, trackPanel, trackParams2, pauser, listener);
        this.collectionAdapter = new SpacerTrackSlot(context, trackPanel, trackParams2, pauser, listener);
        this.filterAdapter = new ClipTrackSlot(trackPanel, trackParams2, pauser, listener);
        this.audioAdapter = new WaveformSlotView(context, trackPanel, trackParams2, pauser, listener);
        this.timestamps = new ArrayList();
    }

    @Override // X.BaseTrackAdapter
    public final TrackItem createHolder(int viewType, TrackContext trackPanel) {
        return getAdapterForPosition(viewType).createHolder(viewType, trackPanel);
    }

    @Override // X.BaseTrackAdapter
    public final boolean isEnabled() {
        Typeface typeface = ButtonStyles.typeface;
        return ButtonStyles.enabled;
    }

    @Override // X.BaseTrackAdapter
    public final void drawOverlay(Canvas canvas) {
        // Of the child adapters, only the waveform slot draws anything onto the overlay.
        this.videoAdapter.getClass();
        this.audioAdapter.drawOverlay(canvas);
        this.stickerAdapter.getClass();
    }

    @Override // X.BaseTrackAdapter
    public final void onMove(int fromIndex, int toIndex, NLETrackSlot slot, long offsetTime, long currentTime, long duration, boolean isAdjust) {
        // Logs the move, then forwards it with offset, current time and duration multiplied by
        // 1000; for example, offsetTime 1500 becomes 1500000.
        EditorAnalytics.log(this.tag, StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append("onMove from ").append(fromIndex).append(" to index ").append(toIndex)
                .append("  offsetTime ").append(offsetTime).append(" currentTime ").append(currentTime).append(" \n ").append(slot)));
        Typeface typeface = ButtonStyles.typeface;
        // The listener is fetched from the track view on each call, and nothing is forwarded when
        // it is null.
        TrackPanelActionListener listener = this.trackPanel2.getTrackPanelActionListener();
        if (listener != null) {
            long factor = 1000;
            listener.onMove(fromIndex, toIndex, slot, offsetTime * factor, currentTime * factor, duration * factor, isAdjust);
        }
    }

    @Override // X.BaseTrackAdapter
    public final void onScrollEnd() {
        // Only the video adapter reacts to the end of scrolling.
        this.videoAdapter.onScrollEnd();
        this.audioAdapter.getClass();
        this.stickerAdapter.getClass();
    }

    public final BaseTrackAdapter getAdapterForPosition(int index) {
        // Negative indices map straight to the sticker adapter without scanning.
        if (index < 0) {
            return this.stickerAdapter;
        }
        Iterator<TrackInfo> it = this.trackItems.iterator();
        while (it.hasNext()) {
            TrackInfo trackInfo = it.next();
            // The first entry with this layer and a listed type wins; an entry whose type matches
            // no case lets the scan continue.
            if (trackInfo.layer == index) {
                switch (trackInfo.type) {
                    case VIDEO:
                        return this.videoAdapter;
                    case AUDIO:
                        return this.audioAdapter;
                    case STICKER:
                        return this.stickerAdapter;
                    case EFFECT:
                        return this.effectAdapter;
                    case FILTER:
                        return this.filterAdapter;
                    case COLLECTION:
                        return this.collectionAdapter;
                }
            }
        }
        // Layers with no matching entry default to the sticker adapter.
        return this.stickerAdapter;
    }

    @Override // X.BaseTrackAdapter
    public final void bindHolder(TrackItem trackItem, NLETrackSlot slot, int index) {
        // The painter is set before delegating so the child's bind uses it; the sticker,
        // AudioTrackSlot and spacer views are also invalidated at once so they redraw.
        BaseTrackAdapter adapter = getAdapterForPosition(index);
        if (adapter instanceof WaveformSlotView) {
            if (trackItem instanceof AudioStickPointsSegment) {
                TrackHolder holder = (TrackHolder) trackItem;
                if (holder != null) {
                    LabelPainter labelPainter = this.labelPainter;
                    if (labelPainter != null) {
                        ((AudioSegmentTrackView) holder.getView()).setLabelPainter$editor_trackpanel_release(labelPainter);
                    }
                }
            }
        } else if (adapter instanceof VideoAdapter) {
            if (trackItem instanceof ThumbnailTrackView) {
                ThumbnailTrackView thumbnailTrackView = (ThumbnailTrackView) trackItem;
                if (thumbnailTrackView != null) {
                    LabelPainter labelPainter2 = this.labelPainter;
                    if (labelPainter2 != null) {
                        thumbnailTrackView.timelineView.setLabelPainter$editor_trackpanel_release(labelPainter2);
                    }
                }
            }
        } else if (adapter instanceof StickerAdapter2) {
            if (trackItem instanceof StickerHolder) {
                TrackHolder holder = (TrackHolder) trackItem;
                if (holder != null) {
                    LabelPainter labelPainter3 = this.labelPainter;
                    if (labelPainter3 != null) {
                        ((TrackLabelView) holder.getView()).setLabelPainter$editor_trackpanel_release(labelPainter3);
                        holder.getView().invalidate();
                    }
                }
            }
        } else if (adapter instanceof AudioTrackSlot) {
            if (trackItem instanceof AudioTrackItem) {
                TrackHolder holder = (TrackHolder) trackItem;
                if (holder != null) {
                    LabelPainter labelPainter4 = this.labelPainter;
                    if (labelPainter4 != null) {
                        ((AudioTrackView) holder.getView()).setLabelPainter$editor_trackpanel_release(labelPainter4);
                        holder.getView().invalidate();
                    }
                }
            }
        } else if ((adapter instanceof SpacerTrackSlot) && (trackItem instanceof TrackSpacerItem)) {
            TrackHolder holder = (TrackHolder) trackItem;
            if (holder != null) {
                LabelPainter labelPainter5 = this.labelPainter;
                if (labelPainter5 != null) {
                    ((TrackSpacerView) holder.getView()).setLabelPainter$editor_trackpanel_release(labelPainter5);
                    holder.getView().invalidate();
                }
            }
        }
        // Delegation happens for every holder, whether or not a painter was injected.
        adapter.bindHolder(trackItem, slot, index);
    }

    @Override // X.BaseTrackAdapter
    public final int getTrackTop(int num) {
        // Without a recording state the threshold is -1, so no non-negative row moves. With
        // recording index 2 and track height 40, rows 0 to 2 each move down by 40.
        WaveformSlotView waveformSlotView = this.audioAdapter;
        // tracks up to the recording track are shifted down by one track height
        if (num <= (waveformSlotView.hasWaveformData ? waveformSlotView.visibleSampleCount : -1)) {
            return super.getTrackTop(num) + this.trackHeight;
        }
        return super.getTrackTop(num);
    }

    @Override // X.BaseTrackAdapter
    public final void onTrackSelected(NLETrackSlot slot) {
        Typeface typeface = ButtonStyles.typeface;
        TrackPanelActionListener listener = this.trackPanel2.getTrackPanelActionListener();
        if (listener != null) {
            listener.onMoveFail(slot);
        }
    }

    @Override // X.BaseTrackAdapter
    public final void pause() {
        super.pause();
        Typeface typeface = ButtonStyles.typeface;
    }
}
