package app.ui;

import kotlin.Pair;

/**
 * Pairs the stored key with the input value.
 */
public final class KeyValueMapper<T, R> implements Mapper {

    public final String value;

    public KeyValueMapper(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object param) {
        // The input passes through unchanged, null included, as the second element.
        return new Pair<>(value, param);
    }
}
