/*
 * ListItemMetrics with an empty label and all inherited values left at zero.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;

public final class EmptyListItemMetrics extends ListItemMetrics {

    public EmptyListItemMetrics() {}

    @Override
    @NotNull
    public String getLabel() {
        return "";
    }
}
