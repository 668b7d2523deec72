/*
 * Routes clicks on product spec cells and aggregated-order cells to one of six handlers, chosen by
 * switchIndex. Handlers 0 to 3 report the stored cell's layout position and the data object to a
 * SpecCellListener kept in holder. Handlers 4 and 5 open a product info sheet on a
 * USAggregationOrderCell kept in holder, passing the view field and the data cast to
 * AggregationOrderData. Every handler ignores a null view.
 */
package app.ecommerce.clicks;

import app.ui.AggregationOrderData;
import app.ui.BaseClickListener;
import app.ui.PropertyRef;
import app.ui.SpecCellListener;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspExpandableSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspImageSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspImageWithTextSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.sku.view.OspTextSpecCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.USAggregationOrderCell;

public class SpecCellClickListener extends BaseClickListener {

    /**
     * Passed unchanged to onSpecClick, or cast to AggregationOrderData for the sheet handlers.
     */
    public Object data;

    /**
     * A SpecCellListener for handlers 0 to 3, where null skips the callback, or a
     * USAggregationOrderCell for 4 and 5.
     */
    public Object holder;

    /**
     * The spec cell whose layout position is reported, or the View handed to showProductInfoSheet.
     */
    public Object view;

    public final int switchIndex;

    /**
     * Stores obj as holder, obj2 as view and obj3 as data, and passes 700L to BaseClickListener.
     */
    public SpecCellClickListener(Object obj, Object obj2, Object obj3, int i) {
        super(700L);
        this.switchIndex = i;
        this.holder = obj;
        this.view = obj2;
        this.data = obj3;
    }

    /**
     * The position comes from the stored cell cast to OspTextSpecCell, not from the clicked view
     * argument, so the cell's type must match this handler's index.
     */
    public static final void onTextSpecClick(SpecCellClickListener thiz, View view) {
        if (view != null) {
            SpecCellListener listener = (SpecCellListener) thiz.holder;
            if (listener != null) {
                listener.onSpecClick(((OspTextSpecCell) thiz.view).getLayoutPosition(), thiz.data);
            }
        }
    }

    public static final void onImageSpecClick(SpecCellClickListener thiz, View view) {
        if (view != null) {
            SpecCellListener listener = (SpecCellListener) thiz.holder;
            if (listener != null) {
                listener.onSpecClick(((OspImageSpecCell) thiz.view).getLayoutPosition(), thiz.data);
            }
        }
    }

    /**
     * Handlers 4 and 5 behave the same way: both open the info sheet with the x_items string.
     */
    public static final void onAggregationItemTap(SpecCellClickListener thiz, View view) {
        if (view != null) {
            PropertyRef<Object>[] delegates = USAggregationOrderCell.propertyDelegates;

            String str = "x_items";
            ((USAggregationOrderCell) thiz.holder).showProductInfoSheet((View) thiz.view, (AggregationOrderData) thiz.data,
                    str);
        }
    }

    public static final void onImageTextSpecClick(SpecCellClickListener thiz, View view) {
        if (view != null) {
            SpecCellListener listener = (SpecCellListener) thiz.holder;
            if (listener != null) {
                listener.onSpecClick(((OspImageWithTextSpecCell) thiz.view).getLayoutPosition(), thiz.data);
            }
        }
    }

    public static final void onAggregationOrderClick(SpecCellClickListener thiz, View view) {
        if (view != null) {
            PropertyRef<Object>[] delegates = USAggregationOrderCell.propertyDelegates;

            String str = "x_items";
            ((USAggregationOrderCell) thiz.holder).showProductInfoSheet((View) thiz.view, (AggregationOrderData) thiz.data,
                    str);
        }
    }

    public static final void onExpandableSpecClick(SpecCellClickListener thiz, View view) {
        if (view != null) {
            SpecCellListener listener = (SpecCellListener) thiz.holder;
            if (listener != null) {
                listener.onSpecClick(((OspExpandableSpecCell) thiz.view).getLayoutPosition(), thiz.data);
            }
        }
    }

    /**
     * Out-of-range indices fall back to BaseClickListener.onThrottledClick.
     */
    @Override
    public final void onThrottledClick(View view) {
        switch (switchIndex) {
        case 0:
            SpecCellClickListener.onExpandableSpecClick((SpecCellClickListener)this, (View)view);
            break;
        case 1:
            SpecCellClickListener.onImageSpecClick((SpecCellClickListener)this, (View)view);
            break;
        case 2:
            SpecCellClickListener.onImageTextSpecClick((SpecCellClickListener)this, (View)view);
            break;
        case 3:
            SpecCellClickListener.onTextSpecClick((SpecCellClickListener)this, (View)view);
            break;
        case 4:
            SpecCellClickListener.onAggregationOrderClick((SpecCellClickListener)this, (View)view);
            break;
        case 5:
            SpecCellClickListener.onAggregationItemTap((SpecCellClickListener)this, (View)view);
            break;
        default:
            super.onThrottledClick((View)view);
            break;
        }
    }
}
