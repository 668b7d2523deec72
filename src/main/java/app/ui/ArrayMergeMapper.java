/*
 * Casts its input to an Object array and returns whatever ArrayUtils.merge produces for it.
 */
package app.ui;

public final class ArrayMergeMapper<T, R> implements ResultMapper4 {
    public static final ArrayMergeMapper INSTANCE = new ArrayMergeMapper<Object, Object>();

    @Override
    public final Object apply(Object obj) {
        return ArrayUtils.merge((Object[]) obj);
    }
}
