/*
 * Adapts CutsameTask.merge to BiFunction2; both inputs are cast to MergeInput, so any other type
 * throws ClassCastException.
 */
package app.ui;

public final class MusicMergeFunction<T1, T2, R> implements BiFunction2 {

    public final CutsameTask merger;

    public MusicMergeFunction(CutsameTask merger) {
        this.merger = merger;
    }

    @Override
    public Object apply(Object t1, Object t2) {
        MergeInput a = (MergeInput) t1;
        MergeInput b = (MergeInput) t2;
        return CutsameTask.merge(a, b);
    }
}
