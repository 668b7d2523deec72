/*
 * Loads one drawable by resource id through DrawableUtils3, stores it in ActivityDrawableCache
 * under that id, and returns Unit as a Kotlin function value.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawablePreloadTask extends LambdaBase implements Function0 {
    public final Context context;
    public final int drawableId;

    public DrawablePreloadTask(Context context, int drawableId) {
        super(0);
        this.context = context;
        this.drawableId = drawableId;
    }

    @Override
    public Object invoke() {
        Drawable drawable = DrawableUtils3.getDrawable(context, drawableId);
        // A null load leaves any existing entry for the id as it was.
        if (drawable != null) {
            int resId = this.drawableId;
            ActivityDrawableCache.cache.put(resId, drawable);
        }
        return Unit.INSTANCE;
    }
}
