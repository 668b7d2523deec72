/*
 * Performs a checked SceneBase cast on the argument, so other types throw ClassCastException and
 * null is returned.
 */
package app.ui;

import java.util.function.Function;

// Casts object to SceneBase (F variant)
public final class ItemCastMapperF<T, R> implements Function<T, R> {
    
    public static final ItemCastMapperF<?, ?> INSTANCE = new ItemCastMapperF<>();
    
    @Override
    public R apply(T obj) {
        return (R) (SceneBase) obj;
    }
}
