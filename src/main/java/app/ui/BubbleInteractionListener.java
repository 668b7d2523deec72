/*
 * Receives gesture callbacks from text sticker items and turns them into changes on the owning
 * EditTextStickerScene. It reads and writes scene fields such as isDragging and
 * currentStickerView, pushes preview states through the preview controller's LiveData, and sends
 * signals through the scene's view model. Touch events pass through preview control for inline
 * captions and then delete-zone handling, and are finally forwarded to the scene's touch listener.
 * Removing a sticker by dragging or by its cross button reports a source label to the publish
 * listener. The mapping methods hand off to the scene's fakeFeedHost when it exists and return
 * fixed defaults when it does not.
 */
package app.ui;

import android.graphics.PointF;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.editSticker.interact.hit.StickerHintTextViewModel;
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.vesdk.VEEditor;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class BubbleInteractionListener implements StickerHost {
    public final EditTextStickerScene scene;

    public BubbleInteractionListener(EditTextStickerScene editTextStickerScene) {
        this.scene = editTextStickerScene;
    }

    @Override
    public final void onTouchEvent(TextStickerItem item, StickerStateEvent event) {
        // Any event that is not a release selects the sticker, so the touched item becomes current
        // while it is being pressed or moved.
        if (!event.isUp) {
            this.scene.selectSticker(item);
        }
        // Rotation and time-edit touches skip preview control and delete-zone handling, but they
        // still reach the alpha reset and the listener forwarding below.
        if (!event.isRotate && !event.isInTimeEditView) {
            boolean inline = TextStickerTypes.isInlineCaption(item);
            String reuseFlag = null;
            // For inline captions, a release switches the preview to the playing state, and a
            // press or move switches it to idle unless the player already reports PAUSED.
            if (inline) {
                if (event.isUp) {
                    EditPreviewController previewController = this.scene.previewController;
                    if (previewController != null) {
                        MutableLiveData stateData = previewController.getStateLiveData();
                        if (stateData != null) {
                            stateData.setValue(BaseCollageManager.createPlayingState());
                        }
                    }
                } else {
                    LiveData<PlayerStatus> playerData = this.scene.playerStateLiveData;
                    PlayerStatus value;
                    VEEditor.VEState state;
                    // state stays null when there is no LiveData or no current value, and null is
                    // not PAUSED, so the idle state is still set in that case.
                    if (playerData != null && (value = playerData.getValue()) != null) {
                        state = value.getState();
                    } else {
                        state = null;
                    }
                    if (state != VEEditor.VEState.PAUSED) {
                        EditPreviewController previewController = this.scene.previewController;
                        if (previewController != null) {
                            MutableLiveData stateData = previewController.getStateLiveData();
                            if (stateData != null) {
                                stateData.setValue(BaseCollageManager.createIdleState());
                            }
                        }
                    }
                }
            }
            // Whether the sticker's corner points fall inside the video display area is passed to
            // the delete-zone handler together with the touch.
            boolean inArea = StickerAreaUtils.isInArea(this.scene.videoDisplayArea, item.getAnglePointList());
            EditTextStickerScene textScene = this.scene;
            DeleteZoneHandler deleteZoneHandler = textScene.deleteZoneHandler;
            if (deleteZoneHandler != null) {
                // Result 1 marks the scene as dragging and dims the item with the false flag;
                // results 2 and 4 clear dragging and use the true flag; result 3 handles a release
                // over the delete zone; any other value leaves the state unchanged.
                int result = deleteZoneHandler.handleTouch(event.x, event.y, event.isUp, inArea);
                switch (result) {
                    case 1:
                        textScene.isDragging = true;
                        item.updateAlpha(0.3137255F, false);
                        break;
                    case 2:
                        textScene.isDragging = false;
                        item.updateAlpha(0.3137255F, true);
                        break;
                    case 3:
                        // Sticker was released over the delete zone
                        textScene.isDragging = false;
                        // Inline captions are not removed through removeStickerView here: empty
                        // stickers are cleaned up, the hint is hidden and the inline state is
                        // reset, and no publish event is sent.
                        if (TextStickerTypes.isInlineCaption(item)) {
                            textScene.cleanupEmptyStickers();
                            textScene.getViewModel().getHintVisibility().setValue(Boolean.FALSE);
                            textScene.getViewModel().resetInlineState();
                        } else {
                            TextStickerData stickerData = item.getData();
                            String source;
                            // Source label: "auto" when a TTS voice model is present; "tts_reuse"
                            // when the extra map has key is_tts_reuse_mdp with a value exactly "1"
                            // (case-sensitive, and a null value does not match); otherwise
                            // "user_click". For example, the value "0" yields "user_click".
                            if (stickerData != null && stickerData.getTtsVoiceModel() != null) {
                                source = "auto";
                            } else {
                                TextStickerData stickerData2 = item.getData();
                                if (stickerData2 != null) {
                                    Map<String, String> ttsExtraMap = stickerData2.getTtsExtraMap();
                                    if (ttsExtraMap != null && ttsExtraMap.containsKey("is_tts_reuse_mdp")) {
                                        TextStickerData stickerData3 = item.getData();
                                        if (stickerData3 != null) {
                                            Map<String, String> ttsExtraMap2 = stickerData3.getTtsExtraMap();
                                            if (ttsExtraMap2 != null) {
                                                reuseFlag = ttsExtraMap2.get("is_tts_reuse_mdp");
                                            }
                                        }
                                        if (StringsKt.equals(reuseFlag, "1", false)) {
                                            source = "tts_reuse";
                                        } else {
                                            source = "user_click";
                                        }
                                    } else {
                                        source = "user_click";
                                    }
                                } else {
                                    source = "user_click";
                                }
                            }
                            // The view is removed before the event is reported; the first argument
                            // is 1 for inline items and 0 otherwise.
                            textScene.removeStickerView(item);
                            PublishEditListener publishListener = textScene.publishListener;
                            if (publishListener != null) {
                                publishListener.onEditEvent(item.isInline ? 1 : 0, "slide_up", source);
                            }
                        }
                        break;
                    case 4:
                        textScene.isDragging = false;
                        item.updateAlpha(0.3137255F, true);
                        break;
                    default:
                        break;
                }
            }
        }
        // Runs after every branch above, including rotation and time-edit touches: if nothing is
        // dragging and a delete-zone handler exists, the item returns to full opacity.
        if (!this.scene.isDragging && this.scene.deleteZoneHandler != null) {
            ViewUtils.setViewAlpha(item, 1.0F);
        }
        TouchEventListener touchEventListener = this.scene.touchEventListener;
        if (touchEventListener != null) {
            // The listener receives a new event built from the same five fields rather than the
            // incoming instance.
            touchEventListener.onTouchEvent(new StickerStateEvent(event.x, event.y, event.isUp, event.isRotate, event.isInTimeEditView));
        }
    }

    /**
     * Selection sets the global ConfigHolder flag and notifies the view model before the optional
     * scene listener receives the item.
     */
    @Override
    public final void onStickerSelected(TextStickerItem item) {
        ConfigHolder.setFlag(true);
        this.scene.getViewModel().notifyChanged();
        Function1 function1 = this.scene.stickerSelectedListener;
        if (function1 != null) {
            function1.invoke(item);
        }
    }

    /**
     * Mirrors selection without touching ConfigHolder: the view model is notified, then the
     * optional dismiss listener runs.
     */
    @Override
    public final void onStickerDismissed(TextStickerItem item) {
        this.scene.getViewModel().notifyChanged();
        Function1 function1 = this.scene.stickerDismissedListener;
        if (function1 != null) {
            function1.invoke(item);
        }
    }

    /**
     * Returns the input unchanged when no fakeFeedHost is attached.
     */
    @Override
    public final float scaleValue(float f) {
        FakeFeedHost fakeFeedHost = this.scene.fakeFeedHost;
        if (fakeFeedHost != null) {
            return fakeFeedHost.mapScale(f);
        }
        return f;
    }

    /**
     * With a host, each point from getAnglePointList is shifted in place by (f, f2), and the
     * shifted points and the same offsets go to mapPoints; for example, (10, 20) with f = 5 and f2
     * = -3 becomes (15, 17). Without a host the result is the origin.
     */
    @Override
    public final PointF mapTouchPoint(TextStickerItem item, float f, float f2) {
        FakeFeedHost fakeFeedHost = this.scene.fakeFeedHost;
        if (fakeFeedHost != null) {
            PointF[] anglePointList = item.getAnglePointList();
            for (PointF pointF : anglePointList) {
                pointF.x += f;
                pointF.y += f2;
            }
            return fakeFeedHost.mapPoints(anglePointList, f, f2);
        }
        return new PointF(0.0F, 0.0F);
    }

    /**
     * -1 is returned when there is no host, and also when z is true, after the host layout is
     * reset; otherwise the host computes the index from the block corner points, with z2 and a
     * false flag.
     */
    @Override
    public final int resolveBlock(TextStickerItem item, boolean z, boolean z2) {
        FakeFeedHost fakeFeedHost = this.scene.fakeFeedHost;
        if (fakeFeedHost == null) {
            return -1;
        }
        if (z) {
            fakeFeedHost.resetLayout();
            return -1;
        }
        return fakeFeedHost.resolveBlockIndex(item.getAnglePointListForBlock(), z2, false);
    }

    /**
     * Follows the same removal and source-labelling rules as a release over the delete zone, but
     * reports "click_cross" and afterwards posts TRUE to the hint LiveData. Inline captions return
     * early, so no hint is posted for them.
     */
    @Override
    public final void onCrossClick(TextStickerItem item) {
        String str;
        int inlineFlag;
        if (TextStickerTypes.isInlineCaption(item)) {
            EditTextStickerScene textScene = this.scene;
            textScene.cleanupEmptyStickers();
            textScene.getViewModel().getHintVisibility().setValue(Boolean.FALSE);
            textScene.getViewModel().resetInlineState();
            return;
        }
        TextStickerData stickerData = item.getData();
        String str2 = null;
        if (!(stickerData == null || stickerData.getTtsVoiceModel() == null)) {
            str = "auto";
        } else {
            TextStickerData stickerData2 = item.getData();
            Map<String, String> ttsExtraMap = stickerData2 != null ? stickerData2.getTtsExtraMap() : null;
            if (ttsExtraMap == null || !ttsExtraMap.containsKey("is_tts_reuse_mdp")) {
                str = "user_click";
            } else {
                TextStickerData stickerData3 = item.getData();
                Map<String, String> ttsExtraMap2;
                if (stickerData3 != null && (ttsExtraMap2 = stickerData3.getTtsExtraMap()) != null) {
                    str2 = ttsExtraMap2.get("is_tts_reuse_mdp");
                }
                if (StringsKt.equals(str2, "1", false)) {
                    str = "tts_reuse";
                } else {
                    str = "user_click";
                }
            }
        }
        EditTextStickerScene textScene2 = this.scene;
        textScene2.removeStickerView(item);
        PublishEditListener publishListener = textScene2.publishListener;
        if (publishListener != null) {
            if (item.isInline) {
                inlineFlag = 1;
            } else {
                inlineFlag = 0;
            }
            publishListener.onEditEvent(inlineFlag, "click_cross", str);
        }
        StickerHintTextViewModel stickerHintTextViewModel = this.scene.hintTextViewModel;
        // postValue delivers the value to the main thread asynchronously, so observers see it
        // after this method returns.
        stickerHintTextViewModel.getHintLiveData().postValue(Boolean.TRUE);
    }

    /**
     * The gesture handler always receives null in place of num, while num itself is only passed to
     * editTextSticker.
     */
    @Override
    public final void onEditClick(TextStickerItem item, boolean z, Integer num) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("EditTextStickerScene -> Bubble onEditClick -> isDouble = ");
        sb.append(z);
        EditLogger.log(StringBuilderUtils.build(sb));
        StickerHost stickerHost = this.scene.gestureHandler;
        if (stickerHost != null) {
            stickerHost.onEditClick(item, z, null);
        }
        // A double click while the view model is not editing starts an edit only if more than 500
        // ms have passed since lastEditTime, for example 400 ms does not, and returns in either
        // case without notifying the view model.
        if (z && !(Boolean) this.scene.getViewModel().getEditingState().getValue()) {
            if (System.currentTimeMillis() - this.scene.lastEditTime > 500L) {
                this.scene.editTextSticker(item, num);
            }
            return;
        }
        // Copies the sticker's inline-edit flag into its gesture state and checks it
        if (TextStickerTypes.isInlineCaption(item) && (item.gestureState.inlineEditing = item.stickerParams.inlineEditing)) {
            // Sends Unit as a one-shot signal and returns, which skips the panel reset and
            // notifyChanged below.
            this.scene.getViewModel().getInlineEditEvent().setValue(Unit.INSTANCE);
            return;
        }
        EditTextStickerScene textScene = this.scene;
        // The panel reset, the current-view update and the reselection happen only if a
        // panelResetCallback is set; notifyChanged runs either way.
        PanelResetCallback panelResetCallback = textScene.panelResetCallback;
        if (panelResetCallback != null) {
            panelResetCallback.onComplete();
            textScene.currentStickerView = item;
            textScene.selectSticker(item);
        }
        this.scene.getViewModel().notifyChanged();
    }

    /**
     * Release always ends dragging; for inline captions it also returns the preview to the idle
     * state, undoing the playing state a release sets in onTouchEvent.
     */
    @Override
    public final void onTouchRelease(TextStickerItem item) {
        this.scene.isDragging = false;
        if (TextStickerTypes.isInlineCaption(item)) {
            EditPreviewController previewController = this.scene.previewController;
            if (previewController != null) {
                MutableLiveData stateData = previewController.getStateLiveData();
                if (stateData != null) {
                    stateData.setValue(BaseCollageManager.createIdleState());
                }
            }
        }
    }
}
