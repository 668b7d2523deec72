package com.ss.android.ugc.aweme.ecommerce.base.osp.bottom;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The order submit page's bottom bar (the place-order button) view model, as its callers use it:
 * the page's view model it works for, the tracking values of the bar and its button, the prices
 * shown, and whether a submit is under way.
 */
public class OspBottomViewModel extends AssemViewModel<Object> {
    public OrderSubmitAssemViewModel assemViewModel;
    /** Tracking values of the bar ("tag_text" ...). */
    public final Map<String, Object> bottomParams = new LinkedHashMap<>();
    /** Tracking values of the button ("button_view_name" ...). */
    public final Map<String, Object> buttonParams = new LinkedHashMap<>();
    /** Values added to the next submit's request. */
    public final Map<String, Object> extraParams = new LinkedHashMap<>();
    /** The prices that the bar shows, in order. */
    public final List<String> priceStrList = new ArrayList<>();
    /** The name of the click that started the current submit, taken once by the click dispatcher. */
    public String clickName;
    public boolean isBillLoaded;
    public boolean isSubmitting;
    /** The button stays enabled whatever the state says. */
    public boolean alwaysEnabled;
}
