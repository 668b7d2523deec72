/*
 * A settings switch row for the secondary relation setting, read from RelationManager, with the
 * same flow as the primary row: observe through the find-ctx service on start, post 1 or 2 on a
 * mismatch, and forward clicks with whether the checked value equals 1.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService

import kotlin.jvm.internal.AwS584S0100000_22

class FindCtxSecondarySwitchCell(
    val buildContext: BuildContext2,
    config: ItemConfig
) : SwitchGroupBuilder(SectionBuilder.buildSection(config.name, AwS584S0100000_22(config, 660)), buildContext) {

    override fun onStart() {
        super.onStart()
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.observeSecondarySetting(buildContext.lifecycleOwner, AwS584S0100000_22(this, 661))
        }
    }

    override fun resolveChecked(isUserAction: Boolean): Boolean {
        val relation = RelationManager.Companion.secondarySetting()
        val checked = relation.isOn()
        // Example: on with isUserAction false posts 1, off with true posts 2.
        if (checked != isUserAction) {
            viewModel.MaskCallbacks.postValue(if (checked) 1 else 2)
        }
        return checked
    }

    override fun onItemClick(itemId: Int, view: View): Boolean {
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.onSecondarySwitchClick(buildContext.context, buildContext.lifecycleOwner, getCheckedValue() == 1)
        }
        // Reports the click as handled even when the service is absent.
        return true
    }
}
