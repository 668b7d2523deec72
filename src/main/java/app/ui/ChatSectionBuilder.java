/*
 * Collects configured SlotBuilders for a section, in the order addSlot is called.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatSectionBuilder<ITEM extends SlotGroupItem> {
    public final List<SlotBuilder> builders = new ArrayList<>();
    public int index;
    public final EmptyHierarchyData sectionSpec = new EmptyHierarchyData(0);

    public final void addSlot(Function1 init) {
        SlotBuilder builder = new SlotBuilder();
        // init configures the builder before it is added, so an exception thrown in init leaves
        // builders unchanged.
        init.invoke(builder);
        this.builders.add(builder);
    }
}
