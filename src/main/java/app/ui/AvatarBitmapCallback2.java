/*
 * Takes the result of a bitmap load for a LiveShareUserView and fills that view's icon. A loaded
 * bitmap is cut into a circle; a null bitmap or a failure shows the view's default avatar instead.
 * The owner's iconListener is read at call time and may be null. It gets onIconLoaded for a bitmap
 * or a null result and onIconLoadFailed only from onFailed.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

public final class AvatarBitmapCallback2 extends BitmapLoadCallback {
    public final LiveShareUserView owner;

    public AvatarBitmapCallback2(LiveShareUserView owner) {
        this.owner = owner;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            final BitmapImageView iconView = owner.getLiveShareUserIconFromXml();

            final LiveShareUserView ownerView = owner;
            // The circle uses the shorter side, so a 200x120 bitmap gives a 120x120 result with
            // radius 60. The clamped shader is anchored at the top-left, so extra width or height
            // is cut from the right or bottom.
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Bitmap circleBitmap = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circleBitmap);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float f = (float) min / 2;
            canvas.drawCircle(f, f, f, paint);
            iconView.setImageBitmap(circleBitmap);
            LiveShareIconListener liveShareIconListener = ownerView.iconListener;
            if (liveShareIconListener != null) {
                liveShareIconListener.onIconLoaded();
            }
        } else {
            // A null bitmap still ends in onIconLoaded, not onIconLoadFailed, after the default
            // avatar is shown.
            owner.getLiveShareUserIconFromXml().setImageDrawable(owner.getDefaultDrawable());

            final LiveShareUserView ownerView = owner;
            LiveShareIconListener listener = ownerView.iconListener;
            if (listener != null) {
                listener.onIconLoaded();
            }
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        if (th != null) {
            th.printStackTrace();
        }
        // Any Throwable, even null, ends with the default avatar and onIconLoadFailed.
        owner.getLiveShareUserIconFromXml().setImageDrawable(owner.getDefaultDrawable());

        final LiveShareUserView ownerView = owner;
        LiveShareIconListener liveShareIconListener = ownerView.iconListener;
        if (liveShareIconListener != null) {
            liveShareIconListener.onIconLoadFailed();
        }
    }
}
