/*
 * Reflects the AI assistant studio toggle in the settings fragment. A change logs a tracking event
 * and copies the new status into aiStudioCell, while a failure sets toggleStatus to 2. Cell
 * updates are skipped when aiStudioCell is null.
 */
package app.ui

import com.ss.android.ugc.aweme.creatorcenter.fragment.CreatorCenterSettingsFragment

/**
 * Handles AI Assistant Studio toggle state changes
 */
class AssistantToggleCallback(
    val fragment: CreatorCenterSettingsFragment,
) : AssistantToggleListener {

    override fun onToggleChanged(status: Int) {
        // Track toggle event
        val trackParams = EventMapBuilder()
        trackParams.appendParam("enter_from", "creator_center")
        // Only status 1 logs 1; any other value, including 2, logs 0.
        trackParams.appendIntParam(if (status != 1) 0 else 1, "is_assistant_turned_on")
        EventLogger.trackEvent("ai_assistant_studio_toggle_show", trackParams.params)

        // Update UI
        fragment.aiStudioCell?.updateItem { cell ->
            cell.copy(toggleStatus = status)
        }
    }

    override fun onFailed() {
        fragment.aiStudioCell?.updateItem { cell ->
            cell.copy(toggleStatus = 2)
        }
    }
}
