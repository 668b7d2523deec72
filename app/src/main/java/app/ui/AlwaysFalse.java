package app.ui;

/**
 * Default skip check: no entry is ever skipped, whatever the key or value.
 */
public final class AlwaysFalse implements BiFunction2 {

    @Override
    public final Object apply(Object p1, Object p2) {
        return Boolean.FALSE;
    }
}
