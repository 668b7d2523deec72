/*
 * Kotlin one-argument lambda. It returns a copy of the given Video2StickerPreviewMaskState with
 * one argument replaced by a Pair of the captured adjust flag and ratio, passing null for the
 * other arguments.
 */
package app.ui;

import X._0mlQ;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ConfigPairLambda extends _0mlQ implements Function1 {
    public final boolean $adjust;
    public final float $radio;

    public ConfigPairLambda(boolean z, float f) {
        this.$adjust = z;
        this.$radio = f;
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Video2StickerPreviewMaskState $this$configureState = (Video2StickerPreviewMaskState) p1;
        return Video2StickerPreviewMaskState.copy$default($this$configureState, null, null, new Pair<>(Boolean.valueOf(this.$adjust), Float.valueOf(this.$radio)), null, 27);
    }
}
