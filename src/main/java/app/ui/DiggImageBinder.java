/*
 * Callback that resets a VideoDiggAssem's digg icon (view fhh) to its diggDrawable. A true
 * argument first sets the icon's um8 tag to FALSE.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.ss.android.ugc.aweme.feed.assem.digg.VideoDiggAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiggImageBinder extends LambdaBase implements Function2 {
    public DiggImageBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object arg) {
        VideoDiggAssem videoDiggAssem = (VideoDiggAssem) receiver;
        // A null argument throws NullPointerException on unboxing. Both branches set the same
        // drawable, so they differ only in the tag write.
        if (((Boolean) arg).booleanValue()) {
            // Fails fast with NullPointerException if the receiver is null.
            videoDiggAssem.getClass();
            LruCache<String, Drawable> cache = DrawableCache2.cache;
            videoDiggAssem.getContentView().findViewById(R.id.fhh).setTag(R.id.um8, Boolean.FALSE);
            Drawable drawable = videoDiggAssem.diggDrawable;
            ((SmartImageView) videoDiggAssem.getContentView().findViewById(R.id.fhh)).setImageDrawable(drawable);
        } else {
            ((SmartImageView) videoDiggAssem.getContentView().findViewById(R.id.fhh)).setImageDrawable(videoDiggAssem.diggDrawable);
        }
        return Unit.INSTANCE;
    }
}
