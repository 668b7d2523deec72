/*
 * Forwards image loader callbacks to one of two title assems, chosen by the kind code given to the
 * constructor: kind 0 treats owner as the top title assem, kind 1 as the sheet top title assem.
 * Only a successful load does any work, setting the bitmap on the entrance animation view and
 * starting the entrance animation. Cancel, failure and progress are ignored for both kinds, and
 * any other kind ignores every callback.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.tako.botpage.toptitle.TopTitleAssem;
import com.ss.android.ugc.aweme.tako.otherpage.sheet.SevenSheetTopTitleAssem;

public class BitmapLoadCallback16 implements BitmapCallback12
{
    // selects which title assem receives the loaded bitmap
    public final int kind;
    public Object owner;
    public static final void onBitmapLoadedTop(BitmapLoadCallback16 self, Bitmap bitmap) {
        // A null bitmap skips both the view update and the animation.
        if (bitmap == null) return;
        ImageView imageView = ((TopTitleAssem) self.owner).getEntranceAnimView();
        // CENTER_INSIDE scales the bitmap uniformly so it fits inside the view without cropping,
        // and never enlarges a smaller bitmap.
        if (imageView != null) imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The getter is called a second time rather than reusing the earlier reference, and each
        // result is null-checked on its own.
        EntranceAnimImageView animView = ((TopTitleAssem) self.owner).getEntranceAnimView();
        if (animView != null) animView.setImageBitmap(bitmap);
        ((TopTitleAssem) self.owner).playEntranceAnim(bitmap, null);
    }
    public static final void onCanceledTop(BitmapLoadCallback16 self) {
    }
    public static final void onFailedTop(BitmapLoadCallback16 self, Throwable error) {
    }
    public static final void onProgressTop(BitmapLoadCallback16 self, float progress) {
    }
    /**
     * Same sequence as the top variant with owner cast to the sheet assem, so a wrong owner type
     * makes the cast throw.
     */
    public static final void onBitmapLoadedSheet(BitmapLoadCallback16 self, Bitmap bitmap) {
        if (bitmap == null) return;
        ImageView entranceView = ((SevenSheetTopTitleAssem) self.owner).getEntranceAnimView();
        if (entranceView != null) entranceView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        EntranceAnimImageView entranceAnimView = ((SevenSheetTopTitleAssem) self.owner).getEntranceAnimView();
        if (entranceAnimView != null) entranceAnimView.setImageBitmap(bitmap);
        ((SevenSheetTopTitleAssem) self.owner).playEntranceAnim(bitmap, null);
    }
    public static final void onCanceledSheet(BitmapLoadCallback16 self) {
    }
    public static final void onFailedSheet(BitmapLoadCallback16 self, Throwable error) {
    }
    public static final void onProgressSheet(BitmapLoadCallback16 self, float progress) {
    }
    /**
     * Owner must match the kind, because kind 0 casts it to the top assem and kind 1 to the sheet
     * assem.
     */
    public BitmapLoadCallback16(Object owner, int kind) { this.kind = kind; this.owner = owner; }
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) { switch (kind) {
    case 0: onBitmapLoadedTop(this, bitmap); break;
    case 1: onBitmapLoadedSheet(this, bitmap); break;
    default: break; } }
    @Override
    public final void onCanceled() { switch (kind) {
    case 0: onCanceledTop(this); break;
    case 1: onCanceledSheet(this); break;
    default: break; } }
    @Override
    public final void onFailed(Throwable error) { switch (kind) {
    case 0: onFailedTop(this, error); break;
    case 1: onFailedSheet(this, error); break;
    default: break; } }
    @Override
    public final void onProgress(float x) { switch (kind) {
    case 0: onProgressTop(this, x); break;
    case 1: onProgressSheet(this, x); break;
    default: break; } }

}
