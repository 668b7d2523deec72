/*
 * Builds an AddOnAreaClickHandler when invoked with two arguments. It combines values captured at
 * construction with the text view supplied at call time. The adapter supplies both view models and
 * the captured view supplies the context, so nothing is looked up until invoke runs.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import X._0mlQ;

import kotlin.jvm.functions.Function2;

public final class AddOnAreaItemFactory extends _0mlQ implements Function2 {
    public final OspOrderAdapter holder;
    public final DeliveryState state;
    public final LogisticExpressionArea area;
    public final int position;
    public final View view;

    public AddOnAreaItemFactory(OspOrderAdapter ospOrderAdapter, DeliveryState deliveryState, LogisticExpressionArea logisticExpressionArea, int i, View view) {
        super(2);
        this.holder = ospOrderAdapter;
        this.state = deliveryState;
        this.area = logisticExpressionArea;
        this.position = i;
        this.view = view;
    }

    @Override
    public Object invoke(Object view, Object richTextView) {
        TuxTextView textView = (TuxTextView) richTextView;
        OspShopViewModel shopViewModel = this.holder.shopViewModel;
        OrderSubmitAssemViewModel assemViewModel = this.holder.assemViewModel;
        Context context = this.view.getContext();
        return new AddOnAreaClickHandler(context, shopViewModel, assemViewModel, this.state, this.position, this.area, textView);
    }
}
