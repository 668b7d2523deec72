/*
 * A settings switch row for the MLBB contact setting, backed by the find-ctx setting service.
 * onStart registers an observer with the service, resolveChecked reads the current state from
 * SocialSyncManager, filterVisible hides the row unless the service reports the setting available,
 * and clicks are forwarded to the service with whether the checked value equals 1.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService

import kotlin.jvm.internal.AwS584S0100000_22

class FindCtxMlbbSwitchCell(
    val buildContext: BuildContext2,
    config: ItemConfig
) : SwitchGroupBuilder(SectionBuilder.buildSection(config.name, AwS584S0100000_22(config, 662)), buildContext) {

    override fun onStart() {
        super.onStart()
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.observeMlbbSetting(buildContext.lifecycleOwner, AwS584S0100000_22(this, 663))
        }
    }

    override fun resolveChecked(isUserAction: Boolean): Boolean {
        val manager = SocialSyncManager.Companion.getSetting(ContactPermissionType.MLBB)
        val checked = manager.isEnabled()
        // Example: enabled with isUserAction false posts 1, disabled with true posts 2, and
        // matching values post nothing.
        if (checked != isUserAction) {
            viewModel.MaskCallbacks.postValue(if (checked) 1 else 2)
        }
        return checked
    }

    override fun filterVisible(visible: Boolean): Boolean {
        // A missing service counts as unavailable, so the row is hidden whatever visible is.
        return pluggableSpi(IFindCtxSettingService::class.java)?.isMlbbSettingAvailable() == true && visible
    }

    override fun onItemClick(itemId: Int, view: View): Boolean {
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.onMlbbSwitchClick(buildContext.context, buildContext.lifecycleOwner, getCheckedValue() == 1)
        }
        // Reports the click as handled even when the service is absent.
        return true
    }
}
