/*
 * Predicate over MixPageCard that can also clear a shared boolean flag. Invisible cards and cards
 * with index 2 pass and leave the flag alone; index 3 passes but clears the flag; any other index
 * fails and clears it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class CardFilter extends Lambda implements Function1<MixPageCard, Boolean> {
    /**
     * This filter only ever sets the flag to false, never back to true.
     */
    public final Ref.BooleanRef $flag;

    public CardFilter(Ref.BooleanRef flag) {
        super(1);
        this.$flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Boolean invoke(MixPageCard card) {
        if (!card.isInvisible()) {
            int state = card.getCardIndex();
            if (state != 2) {
                if (state != 3) {
                    this.$flag.element = false;
                    return Boolean.FALSE;
                }
                this.$flag.element = false;
                return Boolean.TRUE;
            }
            return Boolean.TRUE;
        }
        return Boolean.TRUE;
    }
}
