/*
 * Handles a click on the text-mode toolbar item. Depending on the EnableTextModeNewUi setting, it
 * opens either the text-to-image screen or the text canvas, then logs a click event. The host
 * activity and short video context are resolved from the DI container when the handler is built,
 * and the exposed state is a fixed idle mic state.
 */
package app.ui

import android.os.Bundle

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class OpenTextModeEntrance(override val diContainer: DiContainer) : ToolbarItemHandler<MicStopIntent>, DiContainerOwner {

    /**
     * Resolved once at construction and reused by every click.
     */
    private val hostActivity: HostActivity = diContainer.resolve(HostActivity::class.java, null)

    private val shortVideoContext: ShortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)

    override fun onClick() {

        val textModeNewUi = EnableTextModeNewUi.setting.value

        // Only a setting of exactly 2 opens text-to-image; any other value, such as 0 or 1, opens
        // the text canvas instead.
        if (textModeNewUi.toInt() == 2) {
            // If the pluggable service or its text-to-image service is null, the ?. chain opens
            // nothing, but the click is still logged.
            pluggableSpi(IExternalService::class.java)?.openTextToImageService()?.openTextToImageWithShortVideoContext(
                this.hostActivity,
                this.shortVideoContext,
                0,
                Bundle().apply {
                    putInt("origin", 1)
                    putString("entrance", "story_record_page")
                }
            )
            ServiceManager.get().getService(IExternalService::class.java)
        } else {
            ServiceManager.get().getService(IExternalService::class.java).openTextNextService().openTextModeCanvasV2(this.hostActivity, this.shortVideoContext)
        }

        // Logged after either branch, with the creation id and shoot way of the current context.
        val eventParams = EventMapBuilder()
        eventParams.put("creation_id", shortVideoContext.creationId)
        eventParams.put("shoot_way", shortVideoContext.shootWay)
        eventParams.put("enter_from", "video_shoot_page")
        EventLogger.trackEventAll("click_text_mode_entrance", eventParams.map)
    }

    /**
     * Built from a fixed MicIdleState and never updated in this class, so getState always reports
     * the idle state.
     */
    private val state = FlowUtils.toStateFlow(StateFlowSymbols.of(MicIdleState()))

    override fun getState() = state

}
