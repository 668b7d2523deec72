/*
 * A disclosure row that removes a synced connection through IFindCtxSettingService. On start it
 * fetches the current sync state once and fetches it again each time the service reports a change.
 * Attaching the view and opening the link page each request removal. Each request passes wrapper
 * objects holding this item, so results can reach it. updateEnabledAsync and updateStatusAsync
 * launch jobs in the lifecycle owner's scope.
 */
package app.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.launch

class RemoveSyncFacebookItem(
    val buildContext: BuildContext2,
    item: PrivacyLabelItem
) : DisclosureItemProvider(
    buildTextItem(item.id) {
        R.string.bd7 to R.color.bbx
    },
    buildContext
) {
    // checked and showIcon are read by isChecked and shouldShowIcon and stay false until something
    // sets them.
    var checked = false
    
    var showIcon = false

    // Does nothing when no IFindCtxSettingService is registered, leaving checked and showIcon at
    // false.
    override fun onStart() {
        pluggableSpi(IFindCtxSettingService::class.java)?.apply {
            fetchFacebookSyncState(
                buildContext.context,
                buildContext.lifecycleOwner,
                FacebookLoadingRefOne(this@RemoveSyncFacebookItem),
                FacebookEnableRefOne(this@RemoveSyncFacebookItem)
            )
            
            // Each reported change triggers a full refetch with new wrapper objects for this item.
            observeFacebookSyncState(buildContext.lifecycleOwner) {
                fetchFacebookSyncState(
                    buildContext.context,
                    buildContext.lifecycleOwner,
                    FacebookLoadingRefOne(this@RemoveSyncFacebookItem),
                    FacebookEnableRefOne(this@RemoveSyncFacebookItem)
                )
            }
        }
    }

    // The argument is ignored; only the stored checked flag is returned.
    override fun isChecked(value: Boolean): Boolean = checked

    override fun shouldShowDivider(): Boolean = true

    override fun shouldShowIcon(): Boolean = showIcon

    // Returns false, so the row starts hidden.
    override fun isVisibleByDefault(): Boolean = false

    // Requests removal with the Two wrappers; openLinkPage makes the same call with the Three
    // wrappers.
    override fun onViewAttached(position: Int, view: View) {
        pluggableSpi(IFindCtxSettingService::class.java)?.apply {
            removeFacebookSync(
                buildContext.context,
                buildContext.lifecycleOwner,
                FacebookLoadingRefTwo(this@RemoveSyncFacebookItem),
                FacebookEnableRefTwo(this@RemoveSyncFacebookItem)
            )
        }
    }

    override fun openLinkPage(position: Int, view: View) {
        pluggableSpi(IFindCtxSettingService::class.java)?.apply {
            removeFacebookSync(
                buildContext.context,
                buildContext.lifecycleOwner,
                FacebookLoadingRefThree(this@RemoveSyncFacebookItem),
                FacebookEnableRefThree(this@RemoveSyncFacebookItem)
            )
        }
    }

    // lifecycleScope cancels the job when the owner's lifecycle is destroyed.
    fun updateEnabledAsync(value: Boolean) {
        buildContext.lifecycleOwner.lifecycleScope.launch(block = FacebookEnableJob(this, value, null))
    }

    // The job receives the status value before this item, the reverse of FacebookEnableJob's
    // argument order.
    fun updateStatusAsync(value: Int) {
        buildContext.lifecycleOwner.lifecycleScope.launch(block = FacebookLoadingJob(value, this, null))
    }
}
