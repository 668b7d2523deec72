/*
 * Zero-argument Kotlin function object that returns a new default Paint on each invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

public final class SearchPaintFactory extends Lambda implements Function0 {

    public SearchPaintFactory() {
        // The arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Paint();
    }
}
