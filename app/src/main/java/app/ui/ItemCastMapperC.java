/*
 * Returns the input cast to SceneBase; a non-SceneBase object throws ClassCastException, while
 * null is returned unchanged.
 */
package app.ui;

import java.util.function.Function;

// Casts object to SceneBase (C variant)
public final class ItemCastMapperC<T, R> implements Function<T, R> {
    
    public static final ItemCastMapperC<?, ?> INSTANCE = new ItemCastMapperC<>();
    
    @Override
    public R apply(T obj) {
        return (R) (SceneBase) obj;
    }
}
