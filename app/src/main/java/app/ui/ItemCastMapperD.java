/*
 * Casts the input to SceneBase and returns it, throwing ClassCastException for other types and
 * letting null through.
 */
package app.ui;

import java.util.function.Function;

// Casts object to SceneBase (D variant)
public final class ItemCastMapperD<T, R> implements Function<T, R> {
    
    public static final ItemCastMapperD<?, ?> INSTANCE = new ItemCastMapperD<>();
    
    @Override
    public R apply(T obj) {
        return (R) (SceneBase) obj;
    }
}
