/*
 * Holds the text, image URI and two callbacks for a price change notice; fullScreen decides how
 * createPriceChangeDialog presents it.
 */
package app.ui

data class PriceChangeNotificationData(
    val fullScreen: Boolean = false,
    val profileUri: String = "",
    val hostName: String = "",
    val kindOfPlan: String = "",
    val newPlanPrice: String = "",
    val oldPlanPrice: String = "",
    val nextBillingDate: String = "",
    val noConfirmCancelContractDate: String = "",
    val confirmAction: () -> Unit = { },
    val dismissAction: () -> Unit = { },
)
