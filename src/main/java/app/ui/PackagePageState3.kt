/*
 * Holds the view state of the subscription package page: loading, tier products, the chosen
 * package and product, UI data, payment progress and result, and a one-shot page action.
 */
package app.ui

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo

/**
 * Every field has a default, so PackagePageState3() is a starting state with isLoading null,
 * PAY_NOT_STARTED, empty PayResult2 and UiDataWithTips, and no selection.
 */
data class PackagePageState3(
    val isLoading: Boolean? = null,
    val allTierProductInfo: PackageState? = null,
    val forceShowProduct: Boolean = false,
    // 选中的档位
    val selectedPackage: Pair<String, List<SubscriptionProductDetailWithTemplateInfo>>? = null,
    // 选中的规格
    val selectedProduct: SubscriptionProductDetailWithTemplateInfo? = null,
    val uiData: UiDataWithTips = UiDataWithTips(),
    val payProgress: PayState = PayState.PAY_NOT_STARTED,
    val payResult: PayResult2 = PayResult2(),

    val pageAction: OneShot<SubPageAction>? = null,
) : ViewState {
    /**
     * Logs show the label SubPackagePageVMState, not the class name.
     */
    override fun toString(): String =
        "SubPackagePageVMState(isLoading=$isLoading, allTierProductInfo=$allTierProductInfo, " +
            "forceShowProduct=$forceShowProduct, selectedPackage=$selectedPackage, " +
            "selectedProduct=$selectedProduct, uiData=$uiData, payProgress=$payProgress, " +
            "payResult=$payResult, pageAction=$pageAction)"
}
