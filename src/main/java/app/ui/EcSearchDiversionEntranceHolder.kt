/*
 * Caches search diversion entrance flags read from settings.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.EcSearchDiversionEntranceConfigModel

object EcSearchDiversionEntranceHolder {

    val defaultEntranceConfig = EcSearchDiversionEntranceConfigModel()

    val entranceLazy = lazy { EcSearchDiversionEntranceConfigSetting.entranceConfig() }
    private val entranceConfig get() = entranceLazy.value

    /**
     * Evaluated once at object init, forcing the lazy; only exactly 1 enables, so 2 reads false.
     */
    val enableAllFlag = entranceConfig.enableAll == 1
    val enableFlag = entranceConfig.enable == 1

    val enterFromFilter = entranceConfig.enterFromFilter

}
