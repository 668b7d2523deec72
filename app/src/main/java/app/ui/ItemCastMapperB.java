/*
 * Passes its argument through a checked SceneBase cast, so non-SceneBase input throws
 * ClassCastException and null is returned.
 */
package app.ui;

import java.util.function.Function;

// Casts object to SceneBase (B variant)
public final class ItemCastMapperB<T, R> implements Function<T, R> {
    
    public static final ItemCastMapperB<?, ?> INSTANCE = new ItemCastMapperB<>();
    
    @Override
    public R apply(T obj) {
        return (R) (SceneBase) obj;
    }
}
