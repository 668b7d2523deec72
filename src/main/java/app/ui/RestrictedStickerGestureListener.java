/*
 * Sticker state for a CommentStickerPresenter that blocks taps on the sticker. A tap inside the
 * sticker's rotated bounds shows a toast built from a string resource and is consumed. Other taps
 * go to StickerState, and isVisible always reports false.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.tiktok.lite.R;

import gesture.GestureEvent;

public final class RestrictedStickerGestureListener extends StickerState {

    public final CommentStickerPresenter owner;

    public RestrictedStickerGestureListener(CommentStickerPresenter commentStickerPresenter, ObservableState3<BaseStickerModel> baseStickerModelObservableState3, ServiceLocator14 serviceLocator14) {
        super(baseStickerModelObservableState3, serviceLocator14);
        this.owner = commentStickerPresenter;
    }

    @Override
    public final boolean onTapDown(GestureEvent gestureEvent, float f, float f2) {
        // The unrotated visible rect plus the view's rotation lets the hit test follow the sticker
        // as it is drawn.
        if (RotatedRectUtils.containsRotatedPoint(f, f2,
                this.stickerHolder.view.getVisibleRectWithoutRotation(),
                this.stickerHolder.view.getRotation())) {
            String string = owner.context17.getResources().getString(R.string.eio);
            ToastBuilder2 toastBuilder2 = new ToastBuilder2(owner.context17);
            toastBuilder2.setText(string);
            toastBuilder2.show();
            return true;
        }
        return super.onTapDown(gestureEvent, f, f2);
    }

    @Override
    public final boolean isVisible() {
        return false;
    }
}
