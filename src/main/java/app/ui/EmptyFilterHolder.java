package app.ui;

public final class EmptyFilterHolder {
    /**
     * One shared EmptyList2 instance, passed to settings reads of a list value.
     */
    public static final EmptyList2 NO_FILTER = EmptyList2.INSTANCE;
}
