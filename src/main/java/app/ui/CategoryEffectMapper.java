/*
 * Stateless mapper, shared as INSTANCE, that wraps any input object in a CategoryEffectResult.
 */
package app.ui;

public final class CategoryEffectMapper<T, R> implements ResultMapper4 {
    public static final CategoryEffectMapper INSTANCE = new CategoryEffectMapper();
    @Override
    public final Object apply(Object obj) {
        return new CategoryEffectResult(obj);
    }
}
