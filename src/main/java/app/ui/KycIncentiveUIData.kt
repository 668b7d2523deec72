package app.ui

/**
 * KYC激励任务UI展示数据
 */
data class KycIncentiveUIData(
    val time: String,
    val content: CharSequence,
    val bgRes: WalletResource
)
