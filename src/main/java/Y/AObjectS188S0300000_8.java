/*
 * Holds four observers chosen by $t that share the same three captured objects. Cases 0 and 1
 * judge a recording mode and report the outcome by calling the Function1 in receiver$0 with TRUE
 * or FALSE; they use the ShortVideoContext in this$0 and the PublishStateView in this$1, and some
 * paths report nothing. Cases 2 and 3 rewire a LyricStickerPresenter held in this$0. Both first
 * detach the LyricPlaybackListener in receiver$0 and the LyricTrackListener in this$1. Case 2 then
 * attaches them again and re-observes the current timeline slot, while case 3 leaves them
 * detached.
 */
package Y;

import X.AspectRatio3;
import X.EditorContext2;
import X.EffectItem6;
import X.ExcludedModeSet;
import X.LyricPlaybackListener;
import X.LyricStickerPresenter;
import X.LyricTrackListener;
import X.MusicDropChecker;
import X.PanelEventRegistry;
import X.PublishStateView;
import X.RecordTabType;
import X.StickerListenerRegistry;
import X.TimelineEditor2;
import X.ValueHolder;
import X.ValueObserver;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

import kotlin.jvm.functions.Function1;

public class AObjectS188S0300000_8 implements ValueObserver {
    // Selects which of the grouped lambda bodies onChanged runs.
    public final int $t;
    public Object receiver$0;
    public Object this$0;
    public Object this$1;

    public AObjectS188S0300000_8(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.receiver$0 = obj;
        this.this$0 = obj2;
        this.this$1 = obj3;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.$t) {
            case 0:
                // A null value reports nothing.
                if (obj != null) {
                    // A mode in ExcludedModeSet reports FALSE; otherwise the ratio is checked only
                    // when mDurings is empty, and with recorded durations nothing is reported.
                    if (ExcludedModeSet.modes.contains(obj)) {
                        ((Function1) this.receiver$0).invoke(Boolean.FALSE);
                    } else if (((ShortVideoContext) this.this$0).cameraComponentModel.mDurings.isEmpty()) {
                        PublishStateView publishStateView = (PublishStateView) this.this$1;
                        ValueHolder<AspectRatio3> ratioState;
                        Object ratio;
                        // A missing view or ratio holder leaves ratio null, which fails the test
                        // below.
                        if (publishStateView != null && (ratioState = publishStateView.getAspectRatio()) != null) {
                            ratio = ratioState.getValue();
                        } else {
                            ratio = null;
                        }
                        // Any ratio other than RATIO_9_16 leaves the callback uncalled, so this
                        // case can end with no report at all.
                        if (ratio == AspectRatio3.RATIO_9_16) {
                            ((Function1) this.receiver$0).invoke(Boolean.TRUE);
                            return;
                        }
                    }
                }
                return;
            case 1:
                EffectItem6 effectItem = (EffectItem6) obj;
                // Unselected items report nothing.
                if (effectItem.isSelected) {
                    CharSequence modeName = (CharSequence) effectItem.modeName;
                    // These modes are tested first, so they report FALSE even if a later test
                    // would also match.
                    if (MusicDropChecker.isRestrictedMode(modeName) || MusicDropChecker.isBlockedMode(modeName) || TextUtils.equals(modeName, "record_mode_duet")
                            || TextUtils.equals(modeName, "AISelf")) {
                        ((Function1) this.receiver$0).invoke(Boolean.FALSE);
                        return;
                    }
                    // Special modes report TRUE whatever the durations or the aspect ratio.
                    if (MusicDropChecker.isSpecialMode(modeName)) {
                        ((Function1) this.receiver$0).invoke(Boolean.TRUE);
                    } else if (MusicDropChecker.isCameraOnly(modeName)) {
                        // Camera-only modes report TRUE only when mDurings is empty.
                        if (((ShortVideoContext) this.this$0).cameraComponentModel.mDurings.isEmpty()) {
                            ((Function1) this.receiver$0).invoke(Boolean.TRUE);
                            return;
                        }
                    } else if (TextUtils.equals(modeName, RecordTabType.NEW_BOTTOM_STORY.getTag()) || TextUtils.equals(modeName, RecordTabType.NEW_BOTTOM_DM_CAMERA.getTag())) {
                        // Story and DM camera tabs, matched by tag, report TRUE only when the
                        // ratio is RATIO_9_16, with the same null handling as case 0; any mode not
                        // matched reports nothing.
                        PublishStateView publishStateView2 = (PublishStateView) this.this$1;
                        ValueHolder<AspectRatio3> ratioState2;
                        Object ratio2;
                        if (publishStateView2 != null && (ratioState2 = publishStateView2.getAspectRatio()) != null) {
                            ratio2 = ratioState2.getValue();
                        } else {
                            ratio2 = null;
                        }
                        if (ratio2 == AspectRatio3.RATIO_9_16) {
                            ((Function1) this.receiver$0).invoke(Boolean.TRUE);
                            return;
                        }
                    }
                }
                return;
            case 2:
                // Removal comes before re-adding, so each run re-attaches both listeners starting
                // from the detached state.
                StickerListenerRegistry.unregister((LyricPlaybackListener) this.receiver$0);
                EditorContext2 editorContext = ((LyricStickerPresenter) this.this$0).getEditorContext();
                // A null editor context or registry means the track listener is neither detached
                // here nor attached below.
                if (editorContext != null) {
                    PanelEventRegistry panelEventRegistry = editorContext.getPanelEventRegistry();
                    if (panelEventRegistry != null) {
                        panelEventRegistry.detachListener((LyricTrackListener) this.this$1);
                    }
                }
                StickerListenerRegistry.register((LyricPlaybackListener) this.receiver$0);
                EditorContext2 editorContext2 = ((LyricStickerPresenter) this.this$0).getEditorContext();
                if (editorContext2 != null) {
                    PanelEventRegistry panelEventRegistry2 = editorContext2.getPanelEventRegistry();
                    if (panelEventRegistry2 != null) {
                        panelEventRegistry2.attachListener((LyricTrackListener) this.this$1);
                    }
                }
                // removeObservers drops every observer registered on this LiveData with the
                // presenter as owner, including one that an earlier run of this case added.
                TimelineEditor2 trackPanelApi22 = ((LyricStickerPresenter) this.this$0).getTrackPanelApi2();
                LiveData observeCurrentSlot = trackPanelApi22 != null ? trackPanelApi22.observeCurrentSlot() : null;
                if (observeCurrentSlot != null) {
                    observeCurrentSlot.removeObservers((LyricStickerPresenter) this.this$0);
                }
                TimelineEditor2 trackPanelApi2 = ((LyricStickerPresenter) this.this$0).getTrackPanelApi2();
                LiveData observeCurrentSlot2 = trackPanelApi2 != null ? trackPanelApi2.observeCurrentSlot() : null;
                if (observeCurrentSlot2 != null) {
                    LyricStickerPresenter presenter = (LyricStickerPresenter) this.this$0;
                    // With the presenter as lifecycle owner, LiveData delivers to the new observer
                    // only while that lifecycle is active.
                    observeCurrentSlot2.observe(presenter, new AObjectS227S0100000_8(presenter, 200));
                    return;
                }
                return;
            case 3:
                // Makes the same removals as case 2 and adds nothing back.
                StickerListenerRegistry.unregister((LyricPlaybackListener) this.receiver$0);
                EditorContext2 editorContext3 = ((LyricStickerPresenter) this.this$0).getEditorContext();
                if (editorContext3 != null) {
                    PanelEventRegistry panelEventRegistry3 = editorContext3.getPanelEventRegistry();
                    if (panelEventRegistry3 != null) {
                        panelEventRegistry3.detachListener((LyricTrackListener) this.this$1);
                    }
                }
                TimelineEditor2 trackPanelApi23 = ((LyricStickerPresenter) this.this$0).getTrackPanelApi2();
                LiveData observeCurrentSlot3 = trackPanelApi23 != null ? trackPanelApi23.observeCurrentSlot() : null;
                // This also removes the slot observer that case 2 installed.
                if (observeCurrentSlot3 != null) {
                    observeCurrentSlot3.removeObservers((LyricStickerPresenter) this.this$0);
                }
                return;
            default:
                return;
        }
    }
}
