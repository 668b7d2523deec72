/*
 * Maps any input, which it ignores, to the next guarantee item of the lazily held bottom tab
 * source, or to null when that holder yields no source.
 */
package app.ui;

public final class CurrentSourceMapper<T, R> implements ResultMapper4 {
    public static final CurrentSourceMapper INSTANCE = new CurrentSourceMapper<>();

    @Override // app.ui.ResultMapper4
    public final Object apply(Object obj) {
        AbstractGuaranteeSource abstractGuaranteeSource = (AbstractGuaranteeSource) BottomTabGuaranteeHolder.enabledLazy.getValue();
        if (abstractGuaranteeSource != null) {
            return abstractGuaranteeSource.nextItem();
        }
        return null;
    }
}
