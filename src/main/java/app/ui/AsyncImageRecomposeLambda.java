/*
 * Captures AsyncImage.Content's arguments so the composer can call it again during recomposition.
 * invoke takes the composer, ignores the int second argument, sets bit 0 of the captured change
 * flags through ChangedFlags.updateChanged and passes the defaults mask unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AsyncImageRecomposeLambda implements Function2 {

    public final GearPainter data;

    public final String url;

    public final Modifier2 modifier;

    public final long tint;

    /**
     * changed and defaults are the caller's flag ints; defaults still tells Content which
     * parameters take their default values.
     */
    public final int changed;

    public final int defaults;

    public AsyncImageRecomposeLambda(GearPainter painter2, String str, Modifier2 modifier2, long j, int i, int i2) {
        this.data = painter2;
        this.url = str;
        this.modifier = modifier2;
        this.tint = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Re-invoke Content() with captured original args + new $changed on recomposition
        AsyncImage.Content(this.data, this.url, this.modifier, this.tint, (Composer) obj, ChangedFlags.updateChanged(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
