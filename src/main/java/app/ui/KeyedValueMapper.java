/*
 * A MapFunction that pairs its fixed key with each input value in a new StickerEditRequest.
 */
package app.ui;

public final class KeyedValueMapper<T, R> implements MapFunction {
    public final String key;

    public KeyedValueMapper(String str) {
        this.key = str;
    }

    @Override
    public final Object apply(Object t) {
        return new StickerEditRequest<>(this.key, t);
    }
}
