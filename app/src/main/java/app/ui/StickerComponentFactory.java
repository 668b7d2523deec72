/*
 * Zero-argument Kotlin function object whose invoke builds a new DisposableBag on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Factory lambda that creates a new DisposableBag.
 */
public final class StickerComponentFactory extends Lambda implements Function0 {

    public StickerComponentFactory() {
        // Arity 0 matches the Function0 contract, because invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DisposableBag();
    }
}
