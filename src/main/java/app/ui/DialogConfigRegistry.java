package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulates dialog configs in insertion order; add4 ignores null entries.
 */
public final class DialogConfigRegistry {
    public final List<DialogConfig4> configs = new ArrayList<>();

    public final void add4(DialogConfig4 param) {
        if (param != null) {
            configs.add(param);
        }
    }
}
