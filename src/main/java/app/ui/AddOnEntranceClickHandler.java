/*
 * Reports a tracking event for an add-on entrance click through the captured presenter. The
 * delivery and shipping values in the event are fixed when the handler is created.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddOnEntranceClickHandler extends _0mlQ implements Function1 {
    public final LogisticRichTextView presenter;
    public final String deliveryInfo;
    public final LogisticDTO logistic;
    public final String edtType;
    public final Float shippingPrice;
    public final String shippingCurrency;
    public final Float moreRequiredAmt;

    public AddOnEntranceClickHandler(LogisticRichTextView presenter, String str, LogisticDTO logisticDTO, String str2, Float f, String str3, Float f2) {
        super(1);
        this.presenter = presenter;
        this.deliveryInfo = str;
        this.logistic = logisticDTO;
        this.edtType = str2;
        this.shippingPrice = f;
        this.shippingCurrency = str3;
        this.moreRequiredAmt = f2;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // Each call builds fresh parameter objects, so repeated clicks report the same captured
        // values.
        ViewEventBinder3.dispatchEvent(presenter, new ActionParams2(), new TrackAddOnEntranceClickParams(deliveryInfo, logistic, edtType, shippingPrice, shippingCurrency, moreRequiredAmt));
        return Unit.INSTANCE;
    }
}
