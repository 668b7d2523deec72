/*
 * Holds the disk manager settings view state; every field has a default, so an empty constructor
 * gives no device info, zero-width visible bars, no cache sizes, no dialog and loading state 0.
 */
package app.ui

data class DiskManagerSettingsState(
    val deviceInfo: StorageDeviceInfo? = null,
    val appStoragePercentWidth: Int = 0,
    val appStoragePercentVisible: Boolean = true,
    val otherStoragePercentWidth: Int = 0,
    val otherStoragePercentVisible: Boolean = true,
    val cleanCacheSize: String? = null,
    val downloadCacheSize: String? = null,
    val draftCacheSize: String? = null,
    val dialogData: Pair<Int, (ActionFlag) -> Unit>? = null,
    val loadingState: Int = 0,
) : ViewState
