/*
 * Image listener that sets the target view's background to color value 0 when loading starts and
 * to a fixed different color value once the image has loaded. Failure and every other event use
 * the base class's empty handlers.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class BackgroundColorImageListener extends BaseImageListener {
    @Override
    public final void onStart(Uri uri, View view) {
        // When no view is passed, both handlers leave the background unchanged.
        if (view != null) {
            view.setBackgroundColor(0);
        }
    }

    @Override
    public final void onCompleted(Uri uri, View view, ImageSize size, Animatable animatable) {
        Integer num;
        StringBuilder builder = StringBuilderUtils.obtain().append("lemon8 image load success wxh = ")
                .append(size != null ? Integer.valueOf(size.width) : null).append(' ');
        if (size != null) {
            num = Integer.valueOf(size.height);
        } else {
            num = null;
        }
        builder.append(num);
        StringBuilderUtils.build(builder);
        if (view != null) {
            view.setBackgroundColor(-16777216);
        }
    }
}
