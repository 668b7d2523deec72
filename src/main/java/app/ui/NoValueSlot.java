package app.ui;

public final class NoValueSlot extends LocalSlot {
    /**
     * Single shared instance; it holds no state.
     */
    public static final NoValueSlot INSTANCE = new NoValueSlot();

    @Override
    public final boolean matches(ValueProvider8<?> key) {
        // Because it never matches, a lookup never reaches read on this slot.
        return false;
    }

    @Override
    public final Object read(ComputedValue key) {
        "".toString();
        // Any direct read throws IllegalStateException.
        throw new IllegalStateException("");
    }
}
