/*
 * One-argument function that casts its argument to a Lifecycle and builds a new
 * FavoriteGuideButtonSensor for it on every call, with no caching.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.favorites.guide.button.sensor.FavoriteGuideButtonSensor;

import kotlin.jvm.functions.Function1;

public final class FavoriteSensorFactory extends BaseLambda implements Function1 {
    public FavoriteSensorFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new FavoriteGuideButtonSensor((Lifecycle) obj);
    }
}
