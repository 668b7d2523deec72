package app.ui;

/**
 * Default merger: the newer value replaces the older one unchanged.
 */
public final class SecondArg implements BiFunction2 {

    @Override
    public final Object apply(Object r1, Object r2) {
        return r2;
    }
}
