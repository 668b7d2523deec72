/*
 * Receives the outcome of fetching a header cover image for one URL. With a bitmap result it shows
 * a blurred cover on the header and records the URL with a weak reference to the bitmap; on
 * failure it clears and hides the cover view, forgets the recorded pair and logs the error.
 */
package app.ui;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public final class GameHeaderCoverCallback extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    public final GameHeaderView header;
    public final String url;

    public GameHeaderCoverCallback(GameHeaderView gameHeaderView, String str) {
        this.header = gameHeaderView;
        this.url = str;
    }

    @Override
    public final void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
        Bitmap bitmap;
        // This reference is closed in the finally block whether or not a bitmap was found, even
        // when get or showBlurredCover throws.
        CloseableReference result = dataSource.getResult();
        try {
        CloseableImage closeableImage = result != null ? (CloseableImage) result.get() : null;
        if (closeableImage instanceof CloseableBitmap) {
            CloseableBitmap closeableBitmap = (CloseableBitmap) closeableImage;
            if (!(closeableBitmap == null || (bitmap = closeableBitmap.getUnderlyingBitmap()) == null)) {
                this.header.showBlurredCover(bitmap);
                this.header.lastBitmapPair = new Pair<>(this.url, new WeakReference<>(bitmap));
            }
        }
        } finally {
            if (result != null) {
                result.close();
            }
        }
    }

    @Override
    public final void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
        BitmapImageView bitmapImageView = this.header.coverView;
        if (bitmapImageView != null) {
            bitmapImageView.setImageDrawable(null);
        }
        AvatarView6 avatarView6 = this.header.coverView;
        if (avatarView6 != null) {
            ViewUtils.setInvisible(avatarView6);
        }
        this.header.lastBitmapPair = null;
        Logger26.error("GameHeaderView", "download header cover failed: " + dataSource.getError());
    }
}
