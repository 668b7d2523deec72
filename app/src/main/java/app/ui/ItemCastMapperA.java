/*
 * Returns its argument after a checked cast to SceneBase: other types throw ClassCastException,
 * null passes through.
 */
package app.ui;

import java.util.function.Function;

// Casts object to SceneBase (A variant)
public final class ItemCastMapperA<T, R> implements Function<T, R> {
    
    public static final ItemCastMapperA<?, ?> INSTANCE = new ItemCastMapperA<>();
    
    @Override
    public R apply(T obj) {
        return (R) (SceneBase) obj;
    }
}
