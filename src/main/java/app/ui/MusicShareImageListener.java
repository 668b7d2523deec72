/*
 * Image listener that, after a load succeeds, starts a second load of the same tag as a bitmap.
 * That load is delivered to a MusicShareColorCallback, which tints the stored view with the
 * image's main color. Load failures are ignored.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem;

public final class MusicShareImageListener extends BaseImageListener3 {
    public final MusicShareToEditAssem assem;
    public final Context context;
    public final String tag;
    public final View view;

    public MusicShareImageListener(String str, Context context, View view, MusicShareToEditAssem assem) {
        super();
        this.tag = str;
        this.context = context;
        this.view = view;
        this.assem = assem;
    }

    @Override
    public void onLoadFailure(Uri uri, View view, Throwable th) {
    }

    @Override
    public void onLoadSuccess(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        // The Uri, view and size passed to this method go unused; the stored tag and view decide
        // what is loaded and tinted.
        ImageRequest request = ImageRequestFactory4.from(this.tag);
        BitmapLoadCallback callback = new MusicShareColorCallback(this.context, this.view, this.assem);
        request.into(callback);
    }
}
