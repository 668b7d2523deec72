/*
 * Turns BillInfoData into the order-submit list items of an OrderSubmitAssemViewModel through
 * three static entry points that share one preparation sequence. Each one returns at once on a
 * null bill. Otherwise it rebuilds the bill with a copied promotion banner, sets a loading state,
 * resets the index to -1, gathers the recommended payment methods and builds the items with
 * buildItems. prepareSubmitState then adjusts empty order summaries and hands the list to a
 * registered update callback. The Simple and WithSku variants copy each item with a Boolean.TRUE
 * flag, make sure an OspSkuComponent is present, and replace the loading state with a final state.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionBanner;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.SkuSelection;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class OrderSubmitAssembler {
    public static final OrderSubmitAssembler instance = new OrderSubmitAssembler();

    /**
     * Leaves the view model in the loading state and hands the final list to a callback instead of
     * setting a state itself.
     */
    public static void prepareSubmitState(BillInfoData billInfoData, OrderSubmitAssemViewModel orderSubmitAssemViewModel, PowerList contextPowerList) {
        if (billInfoData == null) {
            return;
        }
        ModuleManager moduleManager = orderSubmitAssemViewModel.moduleManager;
        // The timing mark is skipped when the view model has no module manager.
        if (moduleManager != null) {
            ModuleManager.markTime(moduleManager, "t_preload_module_data_start", null, false, 6);
        }
        PlatformPromotion platformPromotion = billInfoData.platformPromotion;
        // The banner goes through PromotionBanner.copyOf when present, and a promotion without a
        // banner keeps null.
        if (platformPromotion != null) {
            PromotionBanner promotionBanner = platformPromotion.promotionBanner;
            platformPromotion = PlatformPromotion.copy(platformPromotion,
                    promotionBanner != null ? PromotionBanner.copyOf(promotionBanner) : null, 67092479);
        }

        // From here on, every step reads this rebuilt bill rather than the one passed in.
        BillInfoData billInfo = BillInfoData.copy(billInfoData, null, null, null, platformPromotion, null, null, null, null, -65537, -1, 4095);
        // Loading is shown, and the index reset to -1, before the items are built.
        orderSubmitAssemViewModel.setState(new LoadingState(13));
        orderSubmitAssemViewModel.updateIndex(-1);

        boolean selected = billInfo.isSelected();
        CopyOnWriteArrayList payMethodListPlaceholder = new CopyOnWriteArrayList<>();
        PaymentMethodsData paymentMethodsData = billInfo.paymentMethods;
        Collection methodList;
        // Missing payment data or a null recommended list both give an empty method list, so
        // addAll never sees null.
        if (paymentMethodsData == null || (methodList = paymentMethodsData.getRecommendMethodList()) == null) {
            methodList = EmptyList2.INSTANCE;
        } else {
            // The recommended list is copied before it goes into the CopyOnWriteArrayList handed
            // to buildItems.
            methodList = new ArrayList(methodList);
        }
        payMethodListPlaceholder.addAll(methodList);

        List<DiffItem2> items = OrderSubmitAssemViewModel.buildItems(orderSubmitAssemViewModel, billInfo, selected, null, payMethodListPlaceholder, false, false, false, 96);

        // Capacity comes from CollectionUtils2.collectionSizeOrDefault, with 10 as the fallback
        // argument.
        ArrayList<DiffItem2> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(items, 10));

        // Items keep their order, and only order summaries can be replaced.
        for (DiffItem2 diffItem : items) {
            if (diffItem instanceof UsOrderSummaryItem) {
                UsOrderSummaryItem item = (UsOrderSummaryItem) diffItem;
                // A UsOrderSummaryItem whose summary has no bill items gets a copied summary with
                // the flag true. One with bill items is added unchanged.
                if (item.orderSummary.billItems.isEmpty()) {
                    OrderSummary copy = OrderSummary.copy(item.orderSummary, true, false, 262127);
                    diffItem = UsOrderSummaryItem.copy(item, copy, false, 30);
                }
            } else if (diffItem instanceof OrderSummary && ((OrderSummary) diffItem).billItems.isEmpty()) {
                diffItem = OrderSummary.copy((OrderSummary) diffItem, true, false, 262127);
            }
            arrayList.add(diffItem);
        }

        // The callback is looked up by the view model's registry key. With none registered the
        // built list is dropped, and the view model stays in the loading state.
        OrderSubmitUpdateCallback updateCallback = BizRegistry.resolve(OrderSubmitUpdateCallback.class, orderSubmitAssemViewModel.registryKey, orderSubmitAssemViewModel);
        if (updateCallback != null) {
            updateCallback.onDataUpdated(arrayList, billInfo, contextPowerList);
        }
    }

    /**
     * Like prepareSubmitState, but without timing marks. It keeps only known item types, each
     * copied with a Boolean.TRUE flag, and ends by setting a SummaryLoadedState.
     */
    public static void prepareSubmitStateSimple(BillInfoData billInfoData, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        if (billInfoData == null) {
            return;
        }
        PlatformPromotion platformPromotion = billInfoData.platformPromotion;
        if (platformPromotion != null) {
            PromotionBanner promotionBanner = platformPromotion.promotionBanner;
            platformPromotion = PlatformPromotion.copy(platformPromotion,
                    promotionBanner != null ? PromotionBanner.copyOf(promotionBanner) : null, 67092479);
        }

        BillInfoData billInfo = BillInfoData.copy(billInfoData, null, null, null, platformPromotion, null, null, null, null, -65537, -1, 4095);
        orderSubmitAssemViewModel.setState(new LoadingState(13));
        orderSubmitAssemViewModel.updateIndex(-1);

        boolean selected = billInfo.isSelected();
        CopyOnWriteArrayList payMethodListPlaceholder = new CopyOnWriteArrayList<>();
        PaymentMethodsData paymentMethodsData = billInfo.paymentMethods;
        Collection methodList;
        if (paymentMethodsData == null || (methodList = paymentMethodsData.getRecommendMethodList()) == null) {
            methodList = EmptyList2.INSTANCE;
        } else {
            methodList = new ArrayList(methodList);
        }
        payMethodListPlaceholder.addAll(methodList);

        // arrayList receives the kept items, while results records each add outcome, or Unit for a
        // dropped item.
        ArrayList arrayList = new ArrayList<>();
        List<DiffItem2> items = OrderSubmitAssemViewModel.buildItems(orderSubmitAssemViewModel, billInfo, selected, null, payMethodListPlaceholder, false, false, false, 96);
        ArrayList<Object> results = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(items, 10));

        boolean hasSkuComponent = false;
        OrderSummary orderSummary = null;

        // Items of types not matched below are dropped, unlike prepareSubmitStateWithSku, which
        // passes them through.
        for (DiffItem2 diffItem : items) {
            if (diffItem instanceof HalfMainOrderInfo) {
                results.add(arrayList.add(HalfMainOrderInfo.copy((HalfMainOrderInfo) diffItem, Boolean.TRUE)));
            } else if (diffItem instanceof SkuInfoVO) {
                results.add(arrayList.add(SkuInfoVO.copy((SkuInfoVO) diffItem, 0, Boolean.TRUE, -131073)));
            } else if (diffItem instanceof AddressInfo3) {
                results.add(arrayList.add(AddressInfo3.copy((AddressInfo3) diffItem, null, Boolean.TRUE, null, -262145)));
            } else if (diffItem instanceof BonusItem) {
                results.add(arrayList.add(BonusItem.copy((BonusItem) diffItem, null, null, Boolean.TRUE, 261119)));
            } else if (diffItem instanceof UsOrderSummaryItem) {
                UsOrderSummaryItem summaryItem = (UsOrderSummaryItem) diffItem;
                // The copy flagged TRUE goes into the list item, and a second copy of it, with
                // null in that argument, becomes the summary for the final state.
                OrderSummary remSummary = OrderSummary.copy(summaryItem.orderSummary, Boolean.TRUE, false, 262127);
                // With several summary items the last one wins, and with none orderSummary stays
                // null in the final state.
                orderSummary = OrderSummary.copy(remSummary, null, false, 262143);
                results.add(arrayList.add(UsOrderSummaryItem.copy(summaryItem, remSummary, true, 22)));
            } else if (diffItem instanceof OspSkuComponent) {
                // Recorded so a placeholder component is added only when buildItems produced none.
                hasSkuComponent = true;
                results.add(arrayList.add(OspSkuComponent.copy((OspSkuComponent) diffItem, Boolean.TRUE, null, 509)));
            } else if (diffItem instanceof USHalfMainOrderSkuPriceInfo) {
                USHalfMainOrderSkuPriceInfo priceInfo = (USHalfMainOrderSkuPriceInfo) diffItem;
                // Rebuilt with every field carried over except the third argument, which becomes
                // TRUE.
                results.add(arrayList.add(new USHalfMainOrderSkuPriceInfo(priceInfo.icon, priceInfo.skuInfo, Boolean.TRUE, priceInfo.enabled, priceInfo.skuCardText, priceInfo.quantityControlInfo)));
            } else if (diffItem instanceof UserRightPanelItem) {
                UserRightPanelItem panelItem = (UserRightPanelItem) diffItem;
                results.add(arrayList.add(new UserRightPanelItem(panelItem.rightPanel, panelItem.title, panelItem.starlingText, Boolean.TRUE)));
            } else if (diffItem instanceof USHalfLogisticsVO) {
                USHalfLogisticsVO logisticsVO = (USHalfLogisticsVO) diffItem;
                HalfMainOrderInfo orderInfo = logisticsVO.halfMainOrderInfo;
                // A nested order info is copied with the flag, and a missing one stays null.
                HalfMainOrderInfo newOrderInfo = orderInfo != null ? HalfMainOrderInfo.copy(orderInfo, Boolean.TRUE) : null;
                results.add(arrayList.add(new USHalfLogisticsVO(newOrderInfo, logisticsVO.logisticsTitle)));
            } else {
                // other items are left out of the simple state
                results.add(Unit.INSTANCE);
            }
        }

        // After this check the list always holds at least one OspSkuComponent, as an empty
        // placeholder appended last if needed.
        if (!hasSkuComponent) {
            instance.getClass();
            arrayList.add(new OspSkuComponent(EmptyList2.INSTANCE, Boolean.TRUE, null, null, null, 60));
        }
        boolean bonusEnabled = billInfo.isBonusEnabled();
        // This replaces the loading state set earlier.
        orderSubmitAssemViewModel.setState(new SummaryLoadedState(orderSummary, arrayList, bonusEnabled));
    }

    /**
     * Fullest variant. It marks start and end times, keeps every item, copies known types with a
     * TRUE flag while carrying over each tag, resolves SKU images, and ends by setting a
     * ProductParamsMapper state.
     */
    public static void prepareSubmitStateWithSku(BillInfoData billInfoData, OrderSubmitAssemViewModel orderSubmitAssemViewModel) {
        if (billInfoData == null) {
            return;
        }
        ModuleManager moduleManager = orderSubmitAssemViewModel.moduleManager;
        if (moduleManager != null) {
            ModuleManager.markTime(moduleManager, "t_preload_module_data_start", null, false, 6);
        }
        PlatformPromotion platformPromotion = billInfoData.platformPromotion;
        if (platformPromotion != null) {
            PromotionBanner promotionBanner = platformPromotion.promotionBanner;
            platformPromotion = PlatformPromotion.copy(platformPromotion,
                    promotionBanner != null ? PromotionBanner.copyOf(promotionBanner) : null, 67092479);
        }

        BillInfoData billInfo = BillInfoData.copy(billInfoData, null, null, null, platformPromotion, null, null, null, null, -65537, -1, 4095);
        orderSubmitAssemViewModel.setState(new LoadingState(13));
        orderSubmitAssemViewModel.updateIndex(-1);

        boolean selected = billInfo.isSelected();
        CopyOnWriteArrayList payMethodListPlaceholder = new CopyOnWriteArrayList<>();
        PaymentMethodsData paymentMethodsData = billInfo.paymentMethods;
        Collection methodList;
        if (paymentMethodsData == null || (methodList = paymentMethodsData.getRecommendMethodList()) == null) {
            methodList = EmptyList2.INSTANCE;
        } else {
            methodList = new ArrayList(methodList);
        }
        payMethodListPlaceholder.addAll(methodList);

        ArrayList finalList = new ArrayList<>();
        List<DiffItem2> items = OrderSubmitAssemViewModel.buildItems(orderSubmitAssemViewModel, billInfo, selected, null, payMethodListPlaceholder, false, false, false, 96);
        // copyFlags collects the add result for each item, in the same order as items.
        ArrayList<Boolean> copyFlags = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(items, 10));

        boolean hasSkuComponent = false;
        OrderSummary orderSummary = null;

        // each copy keeps the tag of the item it was made from
        for (DiffItem2 diffItem : items) {
            boolean success = false;
            if (diffItem instanceof ShopOrderInfo) {
                ShopOrderInfo shopItem = (ShopOrderInfo) diffItem;
                // Rebuilt by constructor with every field carried over except the TRUE flag
                // argument.
                OrderSubmitItem copied = new ShopOrderInfo(shopItem.orderId, shopItem.icon, shopItem.shopName, shopItem.selected, shopItem.deliveryStates, shopItem.bill, shopItem.shopId, shopItem.activity, shopItem.shopTitle, shopItem.officialLabel, shopItem.isFreeShipping, shopItem.remark, shopItem.subtitle, shopItem.footer, shopItem.statusText, shopItem.starlingInfo, Boolean.TRUE, shopItem.showEntry, shopItem.mainOrderSetting);
                copied.tag = shopItem.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof ProductSectionItem) {
                ProductSectionItem sectionItem = (ProductSectionItem) diffItem;
                OrderSubmitItem copied = ProductSectionItem.copy(sectionItem, null, null, Boolean.TRUE, 7);
                copied.tag = sectionItem.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof CombinedSkuMainOrderInfo) {
                CombinedSkuMainOrderInfo combiItem = (CombinedSkuMainOrderInfo) diffItem;
                OrderSubmitItem copied = new CombinedSkuMainOrderInfo(combiItem.icon, combiItem.logistics, combiItem.firstLogistic, combiItem.multiLogisticsInfo, combiItem.logisticModule, combiItem.extraLogisticModule, combiItem.bannerTitle, Boolean.TRUE, combiItem.shippingTitle, combiItem.hasAddress, combiItem.available, combiItem.expressEdtPlaceHolder, combiItem.skuInfo, combiItem.promotionSellingPoints, combiItem.promotionLogos, combiItem.skuCardLayoutType, combiItem.quantityControlInfo, combiItem.skuCardExtInfo);
                copied.tag = combiItem.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof SkuInfoVO) {
                SkuInfoVO skuInfoVO = (SkuInfoVO) diffItem;
                OrderSubmitItem copied = SkuInfoVO.copy(skuInfoVO, 0, Boolean.TRUE, -131073);
                copied.tag = skuInfoVO.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof AddressInfo3) {
                AddressInfo3 addressInfo = (AddressInfo3) diffItem;
                OrderSubmitItem copied = AddressInfo3.copy(addressInfo, null, Boolean.TRUE, null, -262145);
                copied.tag = addressInfo.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof UsOrderSummaryItem) {
                UsOrderSummaryItem summaryItem = (UsOrderSummaryItem) diffItem;
                OrderSummary remSummary = OrderSummary.copy(summaryItem.orderSummary, Boolean.TRUE, false, 262127);
                orderSummary = OrderSummary.copy(remSummary, null, false, 262143);
                OrderSubmitItem copied = UsOrderSummaryItem.copy(summaryItem, remSummary, true, 22);
                copied.tag = summaryItem.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof OspSkuComponent) {
                hasSkuComponent = true;
                OspSkuComponent skuComponent = (OspSkuComponent) diffItem;
                OrderSubmitItem copied = OspSkuComponent.copy(skuComponent, Boolean.TRUE, null, 509);
                copied.tag = skuComponent.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof BonusItem) {
                BonusItem bonusItem = (BonusItem) diffItem;
                OrderSubmitItem copied = BonusItem.copy(bonusItem, null, null, Boolean.TRUE, 261119);
                copied.tag = bonusItem.tag;
                success = finalList.add(copied);

            } else if (diffItem instanceof USHalfLogisticsVO) {
                USHalfLogisticsVO logisticsVO = (USHalfLogisticsVO) diffItem;
                HalfMainOrderInfo orderInfo = logisticsVO.halfMainOrderInfo;
                HalfMainOrderInfo newOrderInfo = orderInfo != null ? HalfMainOrderInfo.copy(orderInfo, Boolean.TRUE) : null;
                OrderSubmitItem copied = new USHalfLogisticsVO(newOrderInfo, logisticsVO.logisticsTitle);
                copied.tag = logisticsVO.tag;
                success = finalList.add(copied);

            } else {
                // Unmatched items are added as they are, keeping their place in the list.
                success = finalList.add(diffItem);
            }
            copyFlags.add(success);
        }

        // Same rule as the simple variant: at least one OspSkuComponent always ends up in
        // finalList.
        if (!hasSkuComponent) {
            instance.getClass();
            finalList.add(new OspSkuComponent(EmptyList2.INSTANCE, Boolean.TRUE, null, null, null, 60));
        }

        // The SKU selection is read from the bill as passed in, not the rebuilt copy. Without one,
        // requestParams stays null.
        SkuSelection skuSelection = billInfoData.skuSelection;
        List requestParams = null;
        if (skuSelection != null) {
            // The extracted selection is resolved against the view model's skuImages.
            requestParams = SkuImageResolver.resolveImages(SkuImageResolver.extractSelection(skuSelection), orderSubmitAssemViewModel.skuImages);
        }
        boolean bonusEnabled = billInfo.isBonusEnabled();

        // The end mark and degrade = 1 both come before the final state and are skipped when no
        // module manager exists.
        ModuleManager moduleManager2 = orderSubmitAssemViewModel.moduleManager;
        if (moduleManager2 != null) {
            ModuleManager.markTime(moduleManager2, "t_preload_module_data_end", null, false, 6);
        }
        ModuleManager moduleManager3 = orderSubmitAssemViewModel.moduleManager;
        if (moduleManager3 != null) {
            moduleManager3.degrade = 1;
        }
        // The final state carries the last summary seen (or null), the full item list, the
        // resolved image params and the bonus flag.
        orderSubmitAssemViewModel.setState(new ProductParamsMapper(orderSummary, finalList, requestParams, bonusEnabled, 2));
    }
}
