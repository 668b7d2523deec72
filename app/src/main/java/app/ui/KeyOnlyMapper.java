package app.ui;

import kotlin.Pair;

/**
 * Pairs the stored key with a null value, ignoring the input.
 */
public final class KeyOnlyMapper<T, R> implements Mapper {

    /**
     * Set once in the constructor and used as the first element of every Pair.
     */
    public final String value;

    public KeyOnlyMapper(String value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object param) {
        return new Pair<>(value, null);
    }
}
