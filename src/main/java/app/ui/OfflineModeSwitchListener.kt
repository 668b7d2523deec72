/*
 * Reacts to strategy-center signals for an offline-mode switch component. On a positive CelResult,
 * handleResult checks free storage, earlier offline use, region and login. When all pass, it
 * reports a click event and starts a download through the component's view model. Callbacks are
 * finished on positive and RunError results. An AccountChange deregisters the scene and resets the
 * component's pending scene and lock flag. onSceneEnter stores the entered scene on the component,
 * which is the field the account-change path clears.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeSwitchComponent
import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeManagerVM
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import java.lang.ref.WeakReference
import java.util.Locale

class OfflineModeSwitchListener(@JvmField val component: OfflineModeSwitchComponent, @JvmField val componentRef: WeakReference<OfflineModeSwitchComponent>) : SignalListener() {
    public override fun handleResult(result: ValueWrapper2, scene: PSPScene) {
        // If the weakly referenced component is gone, nothing runs, not even callback.finish().
        val componentWeakReference = this.componentRef.get() ?: return

        if (result.code == ResultCode6.CelResult && result.value == true) {

            val context = Repository8.context()
            val availableBytes: Long = ContentStreamOpener.availableBytes(context)
            // Storage counts as enough at 2147483648 bytes (2 GiB) or more.
            val sId: Boolean = (availableBytes >= 2147483648L)

            //判断是否使用过smartOffline
            val hasUsedSmartOfflineDownload: Boolean = (componentWeakReference.viewModel().operatorHolder().operator as OfflineModeOperator).hasUsedSmartOfflineDownload()

            //判断是否已经开启弱网智能缓存
            val hasUsedOfflineMode: Boolean = (componentWeakReference.viewModel().operatorHolder().operator as OfflineModeOperator).hasUsedOfflineMode()

            val isSupportedCountry: Boolean  = isSupportedCountry()

            OfflineModeSwitchComponent.logger.log(StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("actionResult isStorageEnough: ").append(sId).append(", hasUsedSmartOfflineDownload: ").append(hasUsedSmartOfflineDownload).append(", hasUsedOfflineMode: ").append(hasUsedOfflineMode).append(",  ").append(isSupportedCountry).append(", isLogin:").append(this.component.isLogin())))

            //已登录
            if (sId && !hasUsedOfflineMode && !hasUsedSmartOfflineDownload && !isSupportedCountry && this.component.isLogin()) {

                val pspScene: String = ValueHolder29.PSP.value
                val pageIndex: Int = componentWeakReference.viewModel().state.pageIndex

                val PSP: OfflineModeManagerVM = componentWeakReference.viewModel()
                val trigger: String = OfflineModeReporter.triggerParam(PSP)

                val value5: String = OfflineModeReporter.stateParam(componentWeakReference.viewModel())

                // The arguments are positional, so their order must be kept. Only the event name,
                // source, scene, page, common parameters, page index, state, trigger and one true
                // flag carry values.
                OfflineModeReporter.report(
                    "click_download_offline_mode_video", "offline_mode_default", pspScene, OfflineModeReporter.pageParam(FragmentUtils.getHost(componentWeakReference)), OfflineModeReporter.commonParam(), pageIndex,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    value5, trigger, null, null, true,
                    null, null, null, null, null, null, null, null, null, null
                )

                OfflineModeSwitchComponent.logger.log("PSP triggerDownload")

                componentWeakReference.viewModel().triggerDownload(ValueHolder29.PSP)

            }
            // Called for every positive CelResult, whether or not the download was triggered.
            result.callback.finish()
        }
        if (result.code == ResultCode6.RunError) {
            result.callback.finish()
        }

        if (result.code == ResultCode6.AccountChange) {
            TTMStrategyCenterManager.deregisterSceneWithScene(scene)
            this.component.pendingScene = null
            // The lock flag is cleared together with the pending scene so the component is not
            // left holding a deregistered scene.
            this.component.lockFlag.set(false)
        }
    }

    public override fun onSceneEnter(scene: PSPScene, strategyResult: StrategyResult2) {
        this.component.pendingScene = scene
    }

    /**
     * Returns true when the region is unknown or its upper-cased code is in the list. It returns
     * false for an empty or unlisted code. For example, "fr" becomes "FR" and gives true, while
     * "US" gives false.
     */
    private fun isSupportedCountry(): Boolean {
        if (!RegionProvider7.isRegionUnknown()) {
            val upperCase = RegionProvider7.region().uppercase(Locale.ROOT)
            val arrayListOf = listOf(
                "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR",
                "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL",
                "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"
            )

            if (TextUtils.isEmpty(upperCase) || !arrayListOf.contains(upperCase.uppercase(Locale.ROOT))
            ) return false
        }
        return true
    }
}
