/*
 * Fills tracking parameters for order-submit and drop-off pages. Each instance holds a text, a
 * long and either a LogisticDTO or a HashMap, and invoke(target) casts target to LaneParams and
 * adds keys chosen by the tag. Tags 0, 4 and 5 treat the long as a start time and send the elapsed
 * time as stay_time. Tags 1, 2, 3 and 6 send the long unchanged, so callers pass a duration there.
 * Tags 1 and 2 read shipping price and currency from the DTO, the others merge the map, and
 * unknown tags return null without touching target.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class LogisticDurationEvent extends LambdaBase implements Function1 {
    public final int tag;
    public String text;
    /**
     * Holds a LogisticDTO for tags 1 and 2 and a HashMap for the rest; the casts in the runN
     * methods assume that pairing.
     */
    public Object data;
    public long startTime;

    /**
     * Used for tags 1 and 2, whose methods cast data to LogisticDTO.
     */
    public LogisticDurationEvent(long startTime, LogisticDTO dto, String text, int tag) {
        super(1);
        this.tag = tag;
        this.text = text;
        this.data = dto;
        this.startTime = startTime;
    }

    public LogisticDurationEvent(long startTime, String text, HashMap map, int tag) {
        super(1);
        this.tag = tag;
        // Every branch stores the same three fields, so the result does not depend on the tag.
        switch (tag) {
            case 0:
            case 3:
                this.text = text;
                this.startTime = startTime;
                data = map;
                break;
            case 4:
                this.text = text;
                this.startTime = startTime;
                data = map;
                break;
            case 5:
                this.text = text;
                this.startTime = startTime;
                data = map;
                break;
            default:
                data = map;
                this.text = text;
                this.startTime = startTime;
                break;
        }
    }

    public static final Object run0(LogisticDurationEvent self, Object target) {
        LaneParams params = (LaneParams) target;
        params.plusAssign("quit_type", self.text);
        // Computed as elapsedRealtime minus startTime: started at 5000 and quit at 8200 gives
        // stay_time 3200, so startTime must come from SystemClock.elapsedRealtime().
        params.plusAssign("stay_time", SystemClock.elapsedRealtime() - self.startTime);
        params.plusAssign("page_name", "order_submit");
        // The caller's map is merged after the fixed keys have been added.
        params.putAll((HashMap) self.data);
        return Unit.INSTANCE;
    }

    public static final Object run1(LogisticDurationEvent self, Object target) {
        LaneParams params = (LaneParams) target;
        params.plusAssign("actionsheet_name", self.text);
        Price shippingFee = ((LogisticDTO) self.data).shippingFee;
        String currency = null;
        String priceVal;
        Float shippingPrice;
        // shipping_price is null when the DTO has no shippingFee or the fee has no price string;
        // otherwise it is whatever FloatParser.toFloatOrNull returns for that string.
        if (shippingFee != null && (priceVal = shippingFee.getPriceVal()) != null) {
            shippingPrice = FloatParser.toFloatOrNull(priceVal);
        } else {
            shippingPrice = null;
        }
        params.plusAssign("shipping_price", shippingPrice);
        Price currencyFee = ((LogisticDTO) self.data).shippingFee;
        // shipping_currency is null whenever shippingFee is null, because currency is never
        // assigned.
        params.plusAssign("shipping_currency", currencyFee != null ? currencyFee.getCurrency() : currency);
        // The long is sent as is, so it must already be a duration rather than a start time.
        params.plusAssign("stay_time", self.startTime);
        return Unit.INSTANCE;
    }

    public static final Object run2(LogisticDurationEvent self, Object target) {
        LaneParams params = (LaneParams) target;
        params.plusAssign("actionsheet_name", self.text);
        Price shippingFee = ((LogisticDTO) self.data).shippingFee;
        String currency = null;
        String priceVal;
        Float shippingPrice;
        if (shippingFee != null && (priceVal = shippingFee.getPriceVal()) != null) {
            shippingPrice = FloatParser.toFloatOrNull(priceVal);
        } else {
            shippingPrice = null;
        }
        params.plusAssign("shipping_price", shippingPrice);
        Price currencyFee = ((LogisticDTO) self.data).shippingFee;
        params.plusAssign("shipping_currency", currencyFee != null ? currencyFee.getCurrency() : currency);
        params.plusAssign("stay_time", self.startTime);
        // Produces the same parameters as tag 1, plus previous_page.
        params.plusAssign("previous_page", "order_submit");
        return Unit.INSTANCE;
    }

    public static final Object run3(LogisticDurationEvent self, Object target) {
        LaneParams params = (LaneParams) target;
        params.plusAssign("quit_type", self.text);
        params.plusAssign("stay_time", self.startTime);
        params.putAll((HashMap) self.data);
        return Unit.INSTANCE;
    }

    public static final Object run4(LogisticDurationEvent self, Object target) {
        LaneParams params = (LaneParams) target;
        params.plusAssign("quit_type", self.text);
        // Builds exactly the same parameters as run5, both with elapsed stay_time.
        params.plusAssign("stay_time", SystemClock.elapsedRealtime() - self.startTime);
        params.plusAssign("previous_page", "order_submit");
        params.plusAssign("page_name", "free_return_via_drop_off");
        params.putAll((HashMap) self.data);
        return Unit.INSTANCE;
    }

    public static final Object run5(LogisticDurationEvent self, Object target) {
        LaneParams params = (LaneParams) target;
        params.plusAssign("quit_type", self.text);
        params.plusAssign("stay_time", SystemClock.elapsedRealtime() - self.startTime);
        params.plusAssign("previous_page", "order_submit");
        params.plusAssign("page_name", "free_return_via_drop_off");
        params.putAll((HashMap) self.data);
        return Unit.INSTANCE;
    }

    public static final Object run6(LogisticDurationEvent self, Object target) {
        LaneParams params = (LaneParams) target;
        // Unlike the other map-merging tags, the map is merged first and quit_type and stay_time
        // are added after it.
        params.putAll((HashMap) self.data);
        params.plusAssign("quit_type", self.text);
        params.plusAssign("stay_time", self.startTime);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object target) {
        // target must be a LaneParams for every handled tag, and each runN returns Unit.INSTANCE.
        switch (tag) {
            case 0:
                return run0(this, target);
            case 1:
                return run1(this, target);
            case 2:
                return run2(this, target);
            case 3:
                return run3(this, target);
            case 4:
                return run4(this, target);
            case 5:
                return run5(this, target);
            case 6:
                return run6(this, target);
            default:
                return null;
        }
    }
}
