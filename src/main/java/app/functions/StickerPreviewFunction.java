/*
 * Three callbacks for the video publish preview and for info sticker editing. Case 0 sets the
 * cover view and registers two gesture items on the dispatcher. Case 1 finds the selected sticker
 * in the session, either animates it toward a pinned position or marks its pin state as ignored,
 * then updates it. Case 2 looks up sticker info by uuid and stores it in a ValueBox, and every
 * branch returns null.
 */
package app.functions;

import app.ui.DeviceFlags3;
import app.ui.EditorSession;
import app.ui.GestureDispatcher;
import app.ui.GestureGuide;
import app.ui.InfoStickerEditor2;
import app.ui.InfoStickerItem;
import app.ui.InfoStickerPinHelper;
import app.ui.InterpolatorFactory3;
import app.ui.PinState;
import app.ui.PreviewSize;
import app.ui.ProgressHolder;
import app.ui.StickerManager;
import app.ui.StickerSelection;
import app.ui.ValueBox;
import app.ui.ValuePair;
import app.ui.VideoPublishGestureListener;

import android.animation.ValueAnimator;

import com.bytedance.createx.editor.gesture.GestureInteractItem;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class StickerPreviewFunction implements Function1 {
    public final int id;
    public Object first;
    public Object second;

    public StickerPreviewFunction(Object obj, Object obj2, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
    }

    // id selects which of the merged lambda bodies runs
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        if (i == 0) {
            VEVideoPublishPreviewScene scene = (VEVideoPublishPreviewScene) this.first;
            GestureDispatcher dispatcher = (GestureDispatcher) this.second;
            scene.setCoverView(scene.findViewById(R.id.view_frame_cover));
            scene.bringViewsToFront();
            GestureGuide guide = scene.guideHelper.gestureGuide;
            // The guide item is built with 100 and the scene listener item with 50. With no
            // gesture guide, the first item is still registered, with a null listener.
            GestureInteractItem item = new GestureInteractItem(100, null, guide != null ? guide.listenerHub : null, false);
            GestureInteractItem item2 = new GestureInteractItem(50, null, new VideoPublishGestureListener(scene), false);
            // Registration order is the guide item first, then the scene's own listener.
            dispatcher.registerGestureItem(item);
            dispatcher.registerGestureItem(item2);
            return null;
        } else if (i == 1) {
            InfoStickerEditor2 editor = (InfoStickerEditor2) this.first;
            StickerSelection selection = (StickerSelection) this.second;
            EditorSession session = (EditorSession) obj;
            // A sticker the manager cannot find leaves the session unchanged.
            InfoStickerItem sticker = session.getStickerManager().findSticker(selection.stickerModel.uuid);
            if (sticker != null) {
                if (DeviceFlags3.isEnabled()) {
                    PreviewSize size = editor.previewSize;
                    int width;
                    int height;
                    // Without a preview size, a width and height of 0 are handed to the animation
                    // listener.
                    if (size != null) {
                        width = size.width;
                        height = size.height;
                    } else {
                        width = 0;
                        height = 0;
                    }
                    StickerManager manager = session.getStickerManager();
                    PinPositionFunction positionFunction = new PinPositionFunction(editor, 6);
                    PinCallbackFunction callback = new PinCallbackFunction(editor, selection, 0);
                    if (DeviceFlags3.isEnabled()) {
                        // The animating flag and the offsets are static fields on
                        // InfoStickerPinHelper, so all editors share them. They are set before the
                        // animator starts.
                        InfoStickerPinHelper.animating = true;
                        float centerX = sticker.centerX;
                        float centerY = sticker.centerY;
                        ValuePair target = (ValuePair) positionFunction.invoke();
                        if (target != null) {
                            Float targetX = (Float) target.first;
                            Float targetY = (Float) target.second;
                            // Each offset is the distance from the current centre to the target.
                            // For example, a centre x of 100 and a target x of 160 give offsetX
                            // 60.
                            InfoStickerPinHelper.offsetX = targetX - centerX;
                            InfoStickerPinHelper.offsetY = targetY - centerY;
                            // animates the sticker towards its pinned position
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                            // The animator runs from 0 to 1 over 200 ms. Its update listener gets
                            // the preview size, the pin callback, the sticker and the manager.
                            animator.setDuration(200L);
                            animator.setInterpolator(InterpolatorFactory3.defaultInterpolator());
                            ProgressHolder progress = new ProgressHolder();
                            animator.addUpdateListener(new PinAnimationUpdateListener(progress, width, height, callback, sticker, manager, 0));
                            animator.start();
                        }
                    }
                } else {
                    // With the flag off the sticker is not pinned, and its pin state stores the
                    // ordinal of PinState.IGNORED.
                    sticker.pinState = PinState.IGNORED.ordinal();
                }
                // The update runs right away in both branches, so in the animated case it comes
                // before the animation has played.
                session.getStickerManager().updateSticker(sticker);
            }
            return null;
        } else if (i != 2) {
            return null;
        } else {
            StickerItemModel stickerItemModel = (StickerItemModel) this.first;
            ValueBox valueBox = (ValueBox) this.second;
            EditorSession session = (EditorSession) obj;
            // A null uuid leaves the box's element as it was.
            if (stickerItemModel.uuid != null) {
                valueBox.element = session.getStickerManager().getEditor().findStickerInfo(stickerItemModel.uuid);
            }
            return null;
        }
    }
}
