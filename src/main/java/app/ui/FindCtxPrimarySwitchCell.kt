/*
 * A settings switch row for the primary relation setting, whose checked state comes from
 * RelationManager. onStart registers a settings-update observer with the find-ctx setting service,
 * formatTitle lets that service supply the title, and clicks go to the service with whether the
 * checked value equals 1.
 */
package app.ui

import android.content.Context
import android.view.View

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.setting.services.IFindCtxSettingService

import kotlin.jvm.internal.AwS584S0100000_22

class FindCtxPrimarySwitchCell(
    val buildContext: BuildContext2,
    config: ItemConfig
) : SwitchGroupBuilder(SectionBuilder.buildSection(config.name, AwS584S0100000_22(config, 658)), buildContext) {

    override fun onStart() {
        super.onStart()
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.observeSettingUpdate(buildContext.lifecycleOwner, AwS584S0100000_22(this, 659))
        }
    }

    override fun resolveChecked(isUserAction: Boolean): Boolean {
        val relation = RelationManager.Companion.primarySetting()
        val checked = relation.isOn()
        // When the stored state differs from isUserAction, 1 is posted for on and 2 for off; a
        // match posts nothing.
        if (checked != isUserAction) {
            viewModel.MaskCallbacks.postValue(if (checked) 1 else 2)
        }
        return checked
    }

    override fun formatTitle(context: Context, sequence: CharSequence): CharSequence {
        // A null service or a null generated title keeps the given sequence.
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            val generated = service.buildSwitchTitle(context)
            if (generated != null) return generated
        }
        return sequence
    }

    override fun onItemClick(itemId: Int, view: View): Boolean {
        pluggableSpi(IFindCtxSettingService::class.java)?.let { service ->
            service.onPrimarySwitchClick(buildContext.context, buildContext.lifecycleOwner, getCheckedValue() == 1)
        }
        // Reports the click as handled even when the service is absent.
        return true
    }
}
