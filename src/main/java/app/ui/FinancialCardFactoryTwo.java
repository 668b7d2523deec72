/*
 * Builds financial product cards on the i0z layout: the card's JSON payload is parsed into
 * FinancialProductDO and inflated into a fresh holder on each call.
 */
package app.ui;

import android.content.Context;

import com.bytedance.pipo.stellar.base.model.CardDO;
import com.bytedance.pipo.ttpay.model.FinancialProductDO;
import com.ss.android.ugc.tiktok.lite.R;

public final class FinancialCardFactoryTwo extends FinancialProductCard {
    @Override
    public final CardHolder3 create(Context context, CardDO cardDO, CardContext5 cardContext5) {
        Object data = GsonHelper2.fromJson(cardDO.getCardData(), FinancialProductDO.class);
        BaseCardHolder financialCardFactoryTwo = new FinancialCardFactoryTwo();
        // cardInfo is assigned before inflateCard so the context is already in place during
        // inflation.
        financialCardFactoryTwo.cardInfo = cardContext5;
        financialCardFactoryTwo.inflateCard(context, data, null);
        return financialCardFactoryTwo;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.i0z;
    }
}
