/*
 * Builds a trace name for a mix card from a builder taken from StringBuilderUtils: the prefix, the
 * card's class, an underscore and the card key, after which the builder is handed back by
 * toStringAndRecycle.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CardTraceNameProvider extends Lambda implements Function0<String> {
    public final AbsBaseMixCard owner;

    public CardTraceNameProvider(AbsBaseMixCard p0) {
        super(0);
        this.owner = p0;
    }

    public final String invoke() {
        StringBuilder sBAppend = StringBuilderUtils.newBuilder().append("__mix_card_");
        String cardClass = this.owner.cardState.cardInfo.cardClass;
        // A null card class becomes empty, so a null class with key 3 gives "__mix_card__3".
        if (cardClass == null) {
            cardClass = "";
        }
        return StringBuilderUtils.toStringAndRecycle(sBAppend.append(cardClass).append('_').append(this.owner.cardKey));
    }
}
