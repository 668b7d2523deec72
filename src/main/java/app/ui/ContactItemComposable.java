/*
 * Replayable two-argument lambda for a contact item. It captures every argument of one
 * ComposeGroup.contactItem call and repeats that call with a new composer each time it is invoked,
 * so the item can be redrawn with its original inputs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactItemComposable extends LambdaBase implements Function2 {
    /**
     * These fields are the original call's arguments, replayed unchanged on every invoke.
     */
    public final ItemList7<TopAvatarItem> pagedItems;
    public final Function1<String, Unit> onItemClick;
    public final String id;
    public final Function0<Unit> onSelect;
    public final String subtitle;
    public final Function0<Unit> onRetry;
    public final int flags;

    /**
     * The callback casts are unchecked narrowings of the wildcard types, which are safe only for
     * callers that pass matching functions.
     */
    public ContactItemComposable(ItemList7<TopAvatarItem> x, Function1<? super String, Unit> function, String s, Function0<Unit> function1, String s1, Function0<Unit> function2, int i) {
        // Arity 2: the composer and the changed-flags word.
        super(2);
        this.pagedItems = x;
        this.onItemClick = (Function1<String, Unit>) function;
        this.id = s;
        this.onSelect = function1;
        this.subtitle = s1;
        this.onRetry = function2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 is forced on the captured flags before adjusting. For example, flags 6 becomes
        // adjust(7).
        ComposeGroup.contactItem(pagedItems, onItemClick, id, onSelect, subtitle, onRetry, composer, ChangedFlags.adjust(flags | 1));
        return Unit.INSTANCE;
    }
}
