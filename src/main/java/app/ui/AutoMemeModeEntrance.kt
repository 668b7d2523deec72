/*
 * Toolbar entrance that flips the auto meme mode flag kept by the A/B test service each time it is
 * entered. The new value is pushed to the item's checked state, the toolbar's enabled state and
 * the service, and then a click event records the old and new modes. The starting checked state is
 * read from the same service flag, so the item opens in step with the stored value.
 */
package app.ui

import app.toolbar.ToolbarItemState

class AutoMemeModeEntrance(diContainer: DiContainer) : ToolbarPresenter(diContainer) {

    val activity by DiProvider.inject<HostActivity>(diContainer)

    override val entranceType: EntranceType = EntranceType.AI_CAPTION

    override val initialState: () -> ToolbarItemState = {
        ToolbarItemState(
            isChecked = ServiceLocator.get().getAbTestService().isAutoMemeModeEnabled(false)
        )
    }

    override fun onEnter(toolbarView: ToolbarView, state: ToolbarItemState) {
        super.onEnter(toolbarView, state)
        // The current value comes from the service, not from the passed state, so the toggle
        // follows the stored flag. For example, stored false gives nextIsOn true, a checked item,
        // from_mode "off" and to_mode "on".
        val isOn = ServiceLocator.get().getAbTestService().isAutoMemeModeEnabled(false)
        val nextIsOn = !isOn
        updateState {
            this.copy(
                isChecked = nextIsOn
            )
        }
        getToolbarApi().setEnabled(nextIsOn)
        ServiceLocator.get().getAbTestService().setAutoMemeModeEnabled(nextIsOn)

        // Log
        val eventParams = EventParams()
        CreationLogHelper.fillCreationParams(getShortVideoContext().creativeModel, eventParams)
        // Context fields are added after fillCreationParams has run, so these keys overwrite any
        // same-named values it set.
        eventParams.setAll(mapOf(
            "creation_id" to getShortVideoContext().creativeInfo.creationId,
            "shoot_way" to getShortVideoContext().shootWay,
            "enter_from" to "video_shoot_page",
            "content_source" to "shoot",
            "content_type" to "now",
            "from_mode" to if (isOn) {
                "on"
            } else {
                "off"
            },
            "to_mode" to if (nextIsOn) {
                "on"
            } else {
                "off"
            }
        ))
        EventSender.sendEvent("click_auto_meme_mode_entrance", eventParams.params)
    }

}
