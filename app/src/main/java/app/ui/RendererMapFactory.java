package app.ui;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new, empty map that keeps insertion order.
 */
public final class RendererMapFactory extends LambdaBase implements Function0 {
    public RendererMapFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LinkedHashMap<>();
    }
}
