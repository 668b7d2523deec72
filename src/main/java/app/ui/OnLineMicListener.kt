/*
 * Refreshes the presenter's selected mic when the online mic list moves it to a new position. It
 * finds the move by comparing each incoming map with the map stored from the previous call.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo

class OnLineMicListener(private val presenter: LinkMicPresenter2) : MultiGuestEventAdapter() {

    private var onlineMics: Map<String, OnLineMicInfo> = MapUtilsKt.emptyMap()

    override fun onMicListChanged(map: Map<String, OnLineMicInfo>) {
        val state = presenter.state
        if (state is SpotSelectedState) {
            val selectedId = state.selectedId
            if (selectedId != null) {
                val prevPos = onlineMics[selectedId]?.micPositionData?.position
                val newPos = map[selectedId]?.micPositionData?.position

                // Only a known new position that differs from the previous one refreshes the mic
                if (newPos != null && newPos != prevPos) {
                    presenter.state.updateMic(selectedId, false)
                }
            }
        }
        // Stored on every call, even when no spot is selected, so the next comparison runs against
        // the latest list.
        onlineMics = map
    }
}
