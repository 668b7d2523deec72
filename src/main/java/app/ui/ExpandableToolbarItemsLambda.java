/*
 * Composes toolbar items from two lists in sequence, each as a SelectableItem inside its own
 * movable group. The captured editable and highlighted flags and the action callback are passed
 * unchanged to every item. The body is skipped when the change flags show nothing changed and the
 * composer allows skipping.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Renders each toolbar item in its own keyed group
public final class ExpandableToolbarItemsLambda extends LambdaBase implements Function2 {

    public final ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> items2;
    public final ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> items;
    public final boolean editable;
    public final boolean highlighted;
    public final Function2<ToolbarItemKind, ToolbarAction, Unit> onAction;

    public ExpandableToolbarItemsLambda(final ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> items, final ItemList7<ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>> items2, final boolean editable, final boolean highlighted, final Function2<? super ToolbarItemKind, ? super ToolbarAction, Unit> function2) {
        super(2);
        // Parameters and fields are crossed: the first list goes to items2 and the second to
        // items. Because invoke concatenates items before items2, the constructor's second list is
        // rendered first.
        this.items2 = items;
        this.items = items2;
        this.editable = editable;
        this.highlighted = highlighted;
        this.onAction = (Function2<ToolbarItemKind, ToolbarAction, Unit>) function2;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        // Low bits equal to 2 mean the caller reported no change.
        if ((((Number) o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            final List concat = ListUtils17.concat((ItemList7) this.items, (ItemList7) this.items2);
            final boolean editable = this.editable;
            final boolean highlighted = this.highlighted;
            final Function2<ToolbarItemKind, ToolbarAction, Unit> onAction = this.onAction;
            // The cast requires ListUtils17.concat to return an ArrayList; any other list type
            // throws ClassCastException here.
            final Iterator<Object> iterator = ((ArrayList<Object>) concat).iterator();
            int n = 0;
            while (iterator.hasNext()) {
                final int n2 = n + 1;
                // n turns negative only after the int index overflows past Integer.MAX_VALUE
                // items. The throw null line stops the loop even if throwIndexOverflow returns.
                if (n < 0) {
                    ListUtils16.throwIndexOverflow();
                    throw null;
                }
                final ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>> toolbarRenderItem = (ToolbarRenderItem<ToolbarItemKind, CellModel2<? extends ToolbarItemKind>>) iterator.next();
                // The group key is built from both the index and the item type, so the composer
                // matches an item's stored state only to an item of the same type at the same
                // position.
                composer.startMovableGroup(-1687841583, composer.keyed(n, toolbarRenderItem.itemType));
                ExpandableListKt.SelectableItem(editable, toolbarRenderItem, highlighted, onAction, composer, 0);
                composer.endMovableGroup();
                n = n2;
            }
        }
        return Unit.INSTANCE;
    }
}
