package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Each instance carries one fixed text and index and writes both into every state it is given.
 */
public final class CardUpdateFunction extends Lambda implements Function1 {
    public final String text;
    public final int index;

    public CardUpdateFunction(String params, int i) {
        super(1);
        this.text = params;
        this.index = i;
    }

    @Override
    public final Object invoke(Object searchPovCardVMState) {
        // mask 383 keeps every field except the 8th and the 10th, which are replaced
        return SearchPovCardVMState.copyWithDefaults((SearchPovCardVMState) searchPovCardVMState, null, null, null, null, 0L,
                null, null, this.text, null, this.index, 383);
    }
}
