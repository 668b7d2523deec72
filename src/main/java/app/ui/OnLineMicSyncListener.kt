/*
 * Refreshes the session's selected mic with the default flag whenever its position differs between
 * the stored mic list and the incoming one.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo

class OnLineMicSyncListener(
    private val sessionHolder: LinkmicSessionHolder
) : MultiGuestEventAdapter() {

    private var onlineMics: Map<String, OnLineMicInfo> = MapUtilsKt.emptyMap()

    override fun onMicListChanged(micInfos: Map<String, OnLineMicInfo>) {
        val selectedId = sessionHolder.state.selectedId

        if (selectedId != null) {
            val prevPos = onlineMics[selectedId]?.micPositionData?.position
            val newPos = micInfos[selectedId]?.micPositionData?.position

            // Any difference counts, including the mic leaving the list: a previous position of 2
            // and a new one of null triggers a refresh.
            if (newPos != prevPos) {
                sessionHolder.state
                    .updateMic(selectedId, LiveShowUtil.getDefaultFlag())
            }
        }

        onlineMics = micInfos
    }
}
