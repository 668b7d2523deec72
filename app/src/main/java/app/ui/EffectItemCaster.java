/*
 * Stateless mapper singleton that casts its input to BaseDiff and returns it.
 */
package app.ui;

public final class EffectItemCaster<T, R> implements Mapper {

    public static final EffectItemCaster INSTANCE = new EffectItemCaster();

    @Override
    public final Object apply(Object obj) {
        return (BaseDiff) obj;
    }
}
