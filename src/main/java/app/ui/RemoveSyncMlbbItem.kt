/*
 * A disclosure row that removes the Mlbb sync through IFindCtxSettingService. On start it fetches
 * the sync state once and fetches it again on every change the service reports. Attaching the view
 * and opening the link page both request removal. Each call passes wrapper objects that hold this
 * item. The row is enabled only where the service reports Mlbb sync support.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class RemoveSyncMlbbItem(
    val buildContext: BuildContext2,
    item: PrivacyLabelItem
) : DisclosureItemProvider(
    buildTextItem(item.id) {
        R.string.bdb to R.color.bbx
    },
    buildContext
) {
    // checked and showIcon back isChecked and shouldShowIcon and stay false until set.
    var checked = false
    
    var showIcon = false

    // Skipped entirely when no IFindCtxSettingService is registered, leaving both flags false.
    override fun onStart() {
        pluggableSpi(IFindCtxSettingService::class.java)?.apply {
            fetchMlbbSyncState(
                buildContext.context,
                buildContext.lifecycleOwner,
                MlbbLoadingRefOne(this@RemoveSyncMlbbItem),
                MlbbEnableRefOne(this@RemoveSyncMlbbItem)
            )
            
            // Each change the observer reports starts a fresh fetch with new wrapper objects.
            observeMlbbSyncState(buildContext.lifecycleOwner) {
                fetchMlbbSyncState(
                    buildContext.context,
                    buildContext.lifecycleOwner,
                    MlbbLoadingRefOne(this@RemoveSyncMlbbItem),
                    MlbbEnableRefOne(this@RemoveSyncMlbbItem)
                )
            }
        }
    }

    // The argument is ignored; the stored checked flag decides.
    override fun isChecked(value: Boolean): Boolean = checked

    override fun shouldShowDivider(): Boolean = true

    override fun shouldShowIcon(): Boolean = showIcon

    // Returns false, so the row starts hidden.
    override fun isVisibleByDefault(): Boolean = false

    // Needs both a registered service that reports support and a true argument; for example,
    // support true with value false gives false, and no service gives false.
    override fun isEnabled(value: Boolean): Boolean =
        (pluggableSpi(IFindCtxSettingService::class.java)?.isMlbbSyncSupported() ?: false) && value

    // Requests removal with the Two wrappers; openLinkPage does the same with the Three wrappers.
    override fun onViewAttached(position: Int, view: View) {
        pluggableSpi(IFindCtxSettingService::class.java)?.apply {
            removeMlbbSync(
                buildContext.context,
                buildContext.lifecycleOwner,
                MlbbLoadingRefTwo(this@RemoveSyncMlbbItem),
                MlbbEnableRefTwo(this@RemoveSyncMlbbItem)
            )
        }
    }

    override fun openLinkPage(position: Int, view: View) {
        pluggableSpi(IFindCtxSettingService::class.java)?.apply {
            removeMlbbSync(
                buildContext.context,
                buildContext.lifecycleOwner,
                MlbbLoadingRefThree(this@RemoveSyncMlbbItem),
                MlbbEnableRefThree(this@RemoveSyncMlbbItem)
            )
        }
    }

    // Launched in lifecycleScope, so the job is cancelled when the owner's lifecycle is destroyed.
    fun updateEnabledAsync(value: Boolean) {
        buildContext.lifecycleOwner.lifecycleScope.launch(block = MlbbEnableJob(this, value, null))
    }

    // The job takes the status value before this item, the reverse of MlbbEnableJob's order.
    fun updateStatusAsync(value: Int) {
        buildContext.lifecycleOwner.lifecycleScope.launch(block = MlbbLoadingJob(value, this, null))
    }
}
