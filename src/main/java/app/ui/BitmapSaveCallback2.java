/*
 * Bitmap callback that, once a bitmap is ready, launches SaveVisualSearchImageCacheNested in a
 * scope built from the IO dispatcher, passing the stored Aweme, avatar holder and the bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class BitmapSaveCallback2 implements BitmapCallback15 {
    public final Aweme aweme;
    public final AvatarHolder3 avatarHolder;

    public BitmapSaveCallback2(Aweme aweme, AvatarHolder3 avatarHolder) {
        this.aweme = aweme;
        this.avatarHolder = avatarHolder;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(CoroutineDispatchers.ioDispatcher), null, null, new SaveVisualSearchImageCacheNested(aweme, avatarHolder, bitmap, null), 3);
    }
}
