package app.ui;

/**
 * Holder for a value, its name and its type, turned into a {@link ValueTriple} by {@link #toTriple()}.
 *
 * @param <T> concrete value type
 */
public final class ResultHolder2<T extends MarkerInterfaceA> {
    public String name;
    public T value;
    public KClassRef2 kClass;

    public final ValueTriple<String, T, AssemType<? extends T>> toTriple() {
        String safeName = this.name;

        MarkerInterfaceA safeTarget = this.value;
        if (safeTarget == null) {
            safeTarget = null;
        }

        // With no kClass set, the type is taken from the value's runtime class, so the value must
        // be non-null at that point.
        AssemType safeType = this.kClass;
        if (safeType == null) {
            // If no type is set, derive it from the runtime class of the value.
            safeType = ReflectionFactoryHolder.createKClass(safeTarget.getClass());
        }

        return new ValueTriple<>(safeName, safeTarget, safeType);
    }
}
