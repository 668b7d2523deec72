/*
 * A disclosure row for the contacts setting, hidden by default, whose checked and icon states live
 * in two plain fields. onStart lets the find-ctx setting service initialise the setting with two
 * callbacks holding this row, and subscribes to updates. Attaching the view and opening the link
 * page both call handleSettingClick, each with its own pair of callbacks. The two async setters
 * launch jobs in the owner's lifecycle scope.
 */
package app.ui

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService

import kotlin.jvm.internal.AwS381S0200000_22
import kotlin.jvm.internal.AwS584S0100000_22

class FindCtxToggleCell(
    val buildContext: BuildContext2,
    item: PrivacyLabelItem
) : DisclosureItemProvider(TextItemBuilder5.buildTextItem(item.titleText, AwS584S0100000_22(item, 655)), buildContext) {
    
    /**
     * Both flags start false; isChecked ignores its argument and returns checked.
     */
    var showIcon = false
    var checked = false

    override fun onStart() {
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.initContactsSetting(
                buildContext.context, buildContext.lifecycleOwner,
                ContactsLoadingRefOne(this),
                ContactsEnableStartCallback(this)
            )
            // The observer is given both the service and this row.
            service.observeSettingUpdate(buildContext.lifecycleOwner, AwS381S0200000_22(service, this, 206))
        }
    }

    override fun isChecked(isUserAction: Boolean): Boolean = checked
    override fun shouldShowDivider(): Boolean = true
    override fun shouldShowIcon(): Boolean = showIcon
    override fun isVisibleByDefault(): Boolean = false

    override fun onViewAttached(itemId: Int, view: View) {
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.handleSettingClick(
                buildContext.context, buildContext.lifecycleOwner,
                ContactsLoadingRefTwo(this),
                ContactsEnableRefTwo(this)
            )
        }
    }

    override fun openLinkPage(itemId: Int, view: View) {
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.handleSettingClick(
                buildContext.context, buildContext.lifecycleOwner,
                ContactsLoadingRefThree(this),
                ContactsEnableRefThree(this)
            )
        }
    }

    /**
     * Runs in lifecycleScope, so the job is cancelled when the owner's lifecycle is destroyed.
     */
    fun setEnabledAsync(enabled: Boolean) {
        CoroutineLauncher6.launch(
            buildContext.lifecycleOwner.lifecycleScope,
            null, null, ContactsEnableJob(this, enabled, null), 3
        )
    }

    fun setModeAsync(mode: Int) {
        CoroutineLauncher6.launch(
            buildContext.lifecycleOwner.lifecycleScope,
            null, null, ContactsLoadingJob(mode, this, null), 3
        )
    }
}
