package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Item callback for a lazy contact list. For each (node, index, composer, changed) call it works
 * out which inputs changed. It then either draws the TopAvatarItem at that index through
 * ComposeGroup.contactListItem inside a replace group, or skips the group.
 */
public final class ContactListItemComposable extends LambdaBase implements FourArgCallback {
    public final List itemList;
    public final Function1 onItemClick;
    public final String id;
    public final Function0 onSelect;

    public ContactListItemComposable(List itemList, Function1 onItemClick, String id, Function0 onSelect) {
        super(4);
        this.itemList = itemList;
        this.onItemClick = onItemClick;
        this.id = id;
        this.onSelect = onSelect;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object composerObj, Object o4) {
        ComposeNode node = (ComposeNode) o1;
        int index = ((Number) o2).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) o4).intValue();
        int i = changed;
        // If bits 1–2 of changed are unset, it checks the node itself: 4 if changed, 2 if not.
        if ((changed & 6) == 0) i |= (composer.isChanged(node) ? 4 : 2);
        // The same is done for the index in bits 4–5: 32 if changed, 16 if not.
        if ((changed & 48) == 0) {
            i |= (composer.isIntChanged(index) ? 32 : 16);
        }
        // The second argument is false only when bits 1, 4 and 7 are set and bit 0 is clear. For
        // example, changed=128 with both inputs unchanged gives i=146, and then i&147 equals 146.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            Object obj = ListProtector.get(itemList, index);
            // The mask holds only bits 1–3, so mask & 112 is zero and the passed flags equal i &
            // 14.
            int mask = i & 14;
            TopAvatarItem item = (TopAvatarItem) obj;
            // The group key is a fixed constant. startReplaceGroup and endReplaceGroup must stay
            // paired around the call.
            composer.startReplaceGroup(1433303228);
            ComposeGroup.contactListItem(node, item, onItemClick, id, onSelect, composer, mask & 14 | mask & 112);
            composer.endReplaceGroup();
        } else {
            // Skipping keeps the previously drawn content for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
