/*
 * Bitmap load callback for a background image: a finished load hands the bitmap to the caller's
 * block, while a failure resets the skin and tracks a replace-skin event carrying the URL.
 * Cancellation and progress do nothing, so the block runs only from onCompleted.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.ecommerce.search.result.skin.GeneralVerticalSkinAssem;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BackgroundImageLoadCallback implements BitmapLoadCallback {
    public final Function1<Bitmap, Unit> onBitmapLoaded;
    public final GeneralVerticalSkinAssem skinAssem;
    public final String url;

    /**
     * 加载背景图回调
     *
     * @param block        背景图加载成功回调
     * @param backImageUrl url
     */
    public BackgroundImageLoadCallback(Function1<? super Bitmap, Unit> block, GeneralVerticalSkinAssem skinAssem, String backImageUrl) {
        // The block, typed to accept any supertype of Bitmap, is cast so it can be stored;
        // onCompleted only ever passes it a Bitmap or null.
        this.onBitmapLoaded = (Function1<Bitmap, Unit>) block;
        this.skinAssem = skinAssem;
        this.url = backImageUrl;
    }

    @Override
    public final void onCompleted(Bitmap bitmap) {
        String desc = bitmap != null
                ? StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(bitmap.getWidth()).append('x').append(bitmap.getHeight()))
                : "null";
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[loadBgImage] onCompleted: bitmap=").append(desc));
        // A null bitmap is passed through to the block as is.
        onBitmapLoaded.invoke(bitmap);
    }

    @Override
    public final void onFailed(Throwable throwable) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("[loadBgImage] onFailed: ").append(throwable != null ? throwable.getMessage() : null));
        // The skin is reset before the event is sent, and the event carries the URL given at
        // construction so the failed image can be identified.
        skinAssem.resetSkin();
        SearchEventTracker.track("rd_ec_search_replace_skin", MutableMaps.mutableMapOf(new Pair<>("error_type", "load_image_failed"), new Pair<>("url", url)));
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onProgress(float progress) {
    }
}
