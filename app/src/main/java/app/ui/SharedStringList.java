package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder of a shared {@code List<String>}.
 */
public final class SharedStringList {
    /**
     * One static ArrayList for the whole process; ArrayList does no locking, so concurrent writers
     * must coordinate.
     */
    public static final List<String> items = new ArrayList<>();
}
