/*
 * Holds one process-wide mutable list of BaseStrategy2 that callers read and modify directly.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ItemRegistry {

    public static final List<BaseStrategy2> items = new ArrayList<>();
}
