package app.ui;

import kotlin.collections.EmptyList;

public final class EmptyFilterHolder {
    /**
     * One shared EmptyList instance, passed to settings reads of a list value.
     */
    public static final EmptyList NO_FILTER = EmptyList.INSTANCE;
}
