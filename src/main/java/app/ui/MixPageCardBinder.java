/*
 * Function applied by MixPage.bindCards to each card: it resolves the card's keys against the page
 * through MixDataHelper and stores the stringified result as the card key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MixPageCardBinder extends BaseLambda implements Function1 {
    public final MixPage page;

    public MixPageCardBinder(MixPage mixPage) {
        super(1);
        this.page = mixPage;
    }

    @Override
    public Object invoke(Object obj) {
        MixPageCard mixPageCard = (MixPageCard) obj;
        mixPageCard.setCardKey(CommonUtils3.stringify(MixDataHelper.resolveKeys(this.page, mixPageCard.getCardKeys())));
        return Unit.INSTANCE;
    }
}
