/*
 * Zero-argument function that builds a new SingleChildFrameLayout on the captured Context each
 * time it is invoked.
 */
package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SparkContainerViewFactory extends Lambda implements Function0 {
    public final Context context;
    public SparkContainerViewFactory(Context context) {
        super(0);
        // The Context is kept for the factory's lifetime and reused for every view it creates.
        this.context = context;
    }
    @Override
    public final Object invoke() {
        return new SingleChildFrameLayout(this.context);
    }
}
