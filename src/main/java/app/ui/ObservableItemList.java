/*
 * Holder for a mutable list of toolbar item configurations that starts empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ObservableItemList {
    public final List<ToolbarItemConfiguration<? extends ToolbarIntent>> items = new ArrayList<>();
}
