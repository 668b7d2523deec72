/*
 * Configures an ActionCallbackHolder for a navbar image: it sets the callback from the image and
 * fragment, derives two repeat-tracking flags from the image and a remote report setting, and
 * attaches a NavbarActionLambda for the given actions and position.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.pipo.stellar.base.ab.PipoStellarEventTrackReportSettingModel
import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.bytedance.pipo.stellar.base.model.ImageDO
import com.bytedance.pipo.stellar.base.model.NavbarActionDO
import kotlin.jvm.internal.AwS419S0200000_25

class RepeatedTrackingConfigurator(
    val image: ImageDO,
    val fragment: StellarFragment,
    val navbarActions: List<NavbarActionDO>,
    val position: Int,
    val trackParams: Map<String, String>
) : Function1<ActionCallbackHolder, Unit> {
    override fun invoke(holder: ActionCallbackHolder) {
        holder.callback = AwS419S0200000_25(image, fragment, 106)
        // Each flag is true when TrackingUtils marks the image repeated or the setting enables it;
        // the setting is read again for each flag.
        val trackingRepeatedInsidePage = TrackingUtils.isRepeated(image) || reportSetting().repeatedInsidePage
        val trackingRepeatedWhenBack = TrackingUtils.isRepeated(image) || reportSetting().repeatedWhenBack
        holder.configure(trackingRepeatedInsidePage, trackingRepeatedWhenBack, 1.0f)
        holder.setAction(NavbarActionLambda(navbarActions, position, fragment, trackParams))
    }

    // Reads the report setting, falling back to the default when none is configured.
    private fun reportSetting(): PipoStellarEventTrackReportSettingModel {
        val manager = SettingsManager.getInstance()
        val defaultSetting = StellarTrackReportDefaults.DEFAULT
        // The default is passed to getValue and a null result also falls back to it, so a model is
        // always returned.
        val setting = manager.getValue(
            "pipo_stellar_event_track_report_setting",
            PipoStellarEventTrackReportSettingModel::class.java,
            defaultSetting
        ) as PipoStellarEventTrackReportSettingModel?
        return setting ?: defaultSetting
    }
}
