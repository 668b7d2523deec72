package app.ui

/**
 * Data class holding API URL configurations.
 */
data class PrivacyApi(
    val restrictionApi: String,
    val updateAgreementApi: String,
    val userSettingStatusApi: String,
    val userSettingUpdateApi: String,
    val effectCountApi: String,
    // Batch update API path (hardcoded)
    val userSettingBatchUpdateApi: String = "/tiktok/privacy/user/settings/update/v2",
    // Unified user data API path (hardcoded)
    val unifiedDataApi: String = "/tiktok/privacy/user/data/v1"
)
