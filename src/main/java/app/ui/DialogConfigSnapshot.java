/*
 * Copies a registry's current configs into its own list, so later registry additions don't appear
 * here.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class DialogConfigSnapshot {
    public final List<DialogConfig4> configs = new ArrayList<>();

    public DialogConfigSnapshot(DialogConfigRegistry dialogConfigRegistry) {
        configs.addAll(dialogConfigRegistry.configs);
    }
}
