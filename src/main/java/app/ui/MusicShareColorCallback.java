/*
 * Bitmap callback that takes the loaded bitmap, asks FlyMainColor for a main color with fixed
 * tuning values, and sets it as the background of the stored view. A null bitmap or null context
 * ends the call without changing the view. Failures are ignored, so the background then stays as
 * it was.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.fly_main_color.FlyMainColor;
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem;

public final class MusicShareColorCallback extends BitmapLoadCallback {
    public final MusicShareToEditAssem assem;
    public final Context context;
    public final View view;

    public MusicShareColorCallback(Context ctx, View view, MusicShareToEditAssem assem) {
        super();
        this.context = ctx;
        this.view = view;
        this.assem = assem;
    }

    // Tints the view's background with the main color extracted from the loaded bitmap.
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) return;
        // The context is not used further, but a null context still skips tinting.
        if (context == null) return;
        View target = this.view;
        // The bitmap is wrapped in BitmapSource3 with a null second argument before the request is
        // built.
        MainColorFetchRequest request = FlyMainColor.INSTANCE.createRequest(new BitmapSource3(bitmap, null));
        request.setChromaWeight(5.0f);
        request.setBlendParams(0.0f, 0.22f, 0.4f, 0.55f, 0.05f);
        request.setLightnessBias(40.0f);
        Integer color = request.resolveColor();
        // When no color resolves, the fallback -16777216 is opaque black as an Android ARGB color
        // int.
        target.setBackgroundColor(color != null ? color : -16777216);
    }

    @Override
    public void onFailed(Throwable th) {
    }
}
