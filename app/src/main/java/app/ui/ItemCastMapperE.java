/*
 * Returns its argument cast to SceneBase; any other type throws ClassCastException, and null
 * passes unchanged.
 */
package app.ui;

import java.util.function.Function;

// Casts object to SceneBase (E variant)
public final class ItemCastMapperE<T, R> implements Function<T, R> {
    
    public static final ItemCastMapperE<?, ?> INSTANCE = new ItemCastMapperE<>();
    
    @Override
    public R apply(T obj) {
        return (R) (SceneBase) obj;
    }
}
