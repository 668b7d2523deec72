/*
 * Handles a tap on a logistic expression area by opening the delivery panel and then reporting a
 * click event, but only when there is a choice to make. The tracking map is built in layers, and
 * later layers overwrite matching keys of earlier ones. It starts from the view model's base
 * parameters, then adds the selected logistic's track info and the area's parsed extra info, then
 * fixed keys and price parameters. All inputs are fields captured at construction, read when the
 * click happens.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticExpressionArea;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticTextDTO;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticsExpressionAreaExtraInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.core.vm.OspShopViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LogisticAreaClickListener implements View.OnClickListener {
    public final DeliveryState state;
    public final DeliveryAddressInfo deliveryType;
    public final OspShopViewModel shopViewModel;
    public final Context context;
    public final View view;
    public final int position;
    public final OrderSubmitAssemViewModel viewModel;
    public final LogisticExpressionArea area;
    public final AreaValue areaValue;

    public LogisticAreaClickListener(DeliveryState deliveryState, DeliveryAddressInfo deliveryAddressInfo, OspShopViewModel ospShopViewModel, Context context, View view, int i, OrderSubmitAssemViewModel orderSubmitAssemViewModel, LogisticExpressionArea logisticExpressionArea, AreaValue areaValue) {
        this.state = deliveryState;
        this.deliveryType = deliveryAddressInfo;
        this.shopViewModel = ospShopViewModel;
        this.context = context;
        this.view = view;
        this.position = i;
        this.viewModel = orderSubmitAssemViewModel;
        this.area = logisticExpressionArea;
        this.areaValue = areaValue;
    }

    @Override
    public final void onClick(View view) {
        List<LogisticDTO> logisticList = this.state.logisticList;
        // Acts only when the list exists and either has more than one option or the address type
        // is PICKUP. For example, a one-option list for any other type does nothing, and so does a
        // null list.
        if (logisticList != null &&
                (logisticList.size() > 1 || this.deliveryType == DeliveryAddressInfo.PICKUP))
        {
            boolean openPanelTrack = true;
            if (openPanelTrack) {
                this.shopViewModel.openDeliveryPanel(
                        this.state,
                        logisticList,
                        this.context,
                        ViewIdResolver.resolveId(this.view == null ? view : this.view),
                        new BtmInfo("c3646.d29091", this.position),
                        this.viewModel,
                        this.deliveryType);
                HashMap<String, Object> commonParamMap = this.viewModel.buildTrackParams(false);
                LogisticDTO selectedLogistic = this.state.selectedLogistic;
                Map<String, String> eventTrackInfo = selectedLogistic == null ? null : selectedLogistic.eventTrackInfo;
                if (eventTrackInfo != null) {
                    commonParamMap.putAll(eventTrackInfo);
                }

                if (this.area != null) {
                    LogisticsExpressionAreaExtraInfo areaExtraInfo = this.area.extraInfo;
                    if (areaExtraInfo != null) {
                        String daInfo = areaExtraInfo.daInfo;
                        if (daInfo != null) {
                            // Only a non-null parsed map is merged, and its keys can overwrite
                            // those from the base map or the logistic's track info.
                            HashMap<String, Object> parsedMap = JsonMapUtils6.parseMap(daInfo);
                            if (parsedMap != null) {
                                commonParamMap.putAll(parsedMap);
                            }
                        }
                    }
                }

                LogisticDTO selectedLogistic3 = this.state.selectedLogistic;
                // Reported as 1 only when a selected logistic exists and its flag is Boolean true.
                // No selection, a null flag or false all give 0.
                int isDefaultVal = 0;
                if (selectedLogistic3 != null) {
                    Boolean isDefault = selectedLogistic3.isDefault;
                    if (isDefault != null && isDefault)
                        isDefaultVal = 1;
                }
                // Written after the merged maps, so it replaces any is_default key they carried.
                // The same holds for click_area and delivery_info below.
                commonParamMap.put("is_default", isDefaultVal);

                // Falls back to "other" when no area value was given or its value is null.
                String clickArea = this.areaValue == null ? null : areaValue.getValue();
                if (clickArea == null) {
                    clickArea = "other";
                }

                commonParamMap.put("click_area", clickArea);
                String singleDeliveryInfo = this.viewModel.getDeliveryInfo();
                // A null delivery info is sent as an empty string rather than left out.
                String deliveryInfo = singleDeliveryInfo == null ? "" : singleDeliveryInfo;
                commonParamMap.put("delivery_info", deliveryInfo);
                // Price parameters are merged last among the map entries, so they override any
                // earlier key of the same name.
                commonParamMap.putAll(this.viewModel.buildPriceParams(this.state));
                EventTracker25 instance = EventTracker25.instance;
                LogisticDTO selectedLogistic4 = this.state.selectedLogistic;
                Price shippingFee = selectedLogistic4 == null ? null : selectedLogistic4.shippingFee;
                String priceVal = shippingFee == null ? null : shippingFee.getPriceVal();
                // Each selected-logistic lookup re-reads the state and checks every step for null.
                // A missing selection, fee or price string therefore gives a null fee and currency
                // instead of throwing.
                Float parsedFloat = priceVal == null ? null : FloatParser.parseFloat(priceVal);
                LogisticDTO selectedLogistic5 = this.state.selectedLogistic;
                Price currency = selectedLogistic5 == null ? null : selectedLogistic5.shippingFee;
                String shippingCurrency = currency == null ? null : currency.getCurrency();
                LogisticDTO selectedLogistic6 = this.state.selectedLogistic;
                LogisticTextDTO logisticTextDTO = selectedLogistic6 == null ? null : selectedLogistic6.logisticText;
                // Lane parameters reuse the same BtmInfo values given to the panel, which ties the
                // panel and the event to this position.
                EventTracker25.trackLogisticClick(
                        instance, "logistics", commonParamMap, null, null, parsedFloat, shippingCurrency,
                        logisticTextDTO == null ? null : logisticTextDTO.thresholdTextEn, null, null, null, null,
                        null, null, null, null, this.viewModel.laneBuilder.buildLaneParams(new BtmInfo("c3646.d29091", this.position)),
                        OrderSubmitBillKt.buildRecommendLogisticsParams(this.viewModel), 65308);
            }
        }
    }
}
