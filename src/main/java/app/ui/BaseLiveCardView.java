/*
 * Base for card views built on ConstraintLayout. It stores three click listeners that callers set
 * and read, and leaves binding, unbinding and content show parameters to subclasses. A caller
 * binds a card with its data, reads the event parameter maps, and unbinds when done.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.api.GoLiveCard;

import java.io.IOException;
import java.util.Map;

public abstract class BaseLiveCardView extends ConstraintLayout {
    public View.OnClickListener actionClickListener;
    public View.OnClickListener cardClickListener;
    public View.OnClickListener closeClickListener;

    public final View.OnClickListener getCardClickListener() {
        return this.cardClickListener;
    }

    public final void setCardClickListener(View.OnClickListener onClickListener) {
        this.cardClickListener = onClickListener;
    }

    public final View.OnClickListener getCloseClickListener() {
        return this.closeClickListener;
    }

    public final void setCloseClickListener(View.OnClickListener onClickListener) {
        this.closeClickListener = onClickListener;
    }

    public final View.OnClickListener getActionClickListener() {
        return this.actionClickListener;
    }

    public final void setActionClickListener(View.OnClickListener onClickListener) {
        this.actionClickListener = onClickListener;
    }

    public BaseLiveCardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * The subclasses in this document act only on the GoLiveCard argument and do nothing when it
     * is null.
     */
    public abstract void bind(ProductWrapper productWrapper, long j, GoLiveCard goLiveCard, Integer num) throws IOException;

    public abstract void unbind();

    /**
     * Both extra parameter getters return null, not an empty map, unless a subclass overrides
     * them, so callers must check for null.
     */
    public Map<String, String> getSellingPointEventParams() {
        return null;
    }

    public Map<String, String> getDiscountTagEventParams() {
        return null;
    }

    /**
     * The subclasses in this document never return null here; they fall back to an empty map.
     */
    public abstract Map<String, String> getContentShowParams();
}
