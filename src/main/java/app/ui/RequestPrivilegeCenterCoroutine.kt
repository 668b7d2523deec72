/*
 * Fetches the privilege center entrance info for the session's room id and owner id, using the
 * personal card request scene. It subscribes on the IO scheduler and suspends in awaitResult until
 * the response arrives. The response becomes a PrivilegeCenterConfig, where a missing data block
 * gives showEntrance false and an empty icon animation list.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.privilege.api.PrivilegeApi
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.profile.cell.HeaderCell

suspend fun requestPrivilegeCenterCoroutine(cell: HeaderCell): PrivilegeCenterConfig {
    TraceLogger.begin("HeaderCell@5d5c.onRequestDataLegacy\$2\$request\$1")
    ApiClient.getInstance()
    val response = awaitResult(
        ApiClient.createApi(PrivilegeApi::class.java)
            .getPrivilegeCenterEntranceInfo(
                cell.session.room.id.toString(),
                cell.session.room.ownerUserId.toString(),
                RequestSceneType.REQUEST_FROM_SCENE_PERSONAL_CARD.type
            )
            .subscribeOn(IoScheduler.get())
    )
    val showEntrance = response.data?.showEntrance == true
    val entranceConfig = EntranceConfigMapper.toEntranceConfig(response)
    val iconAnimation = response.data?.iconAnimation ?: emptyList()

    return PrivilegeCenterConfig(
        showEntrance,
        entranceConfig,
        iconAnimation
    ).also {
        TraceLogger.end("HeaderCell@5d5c.onRequestDataLegacy\$2\$request\$1")
    }
}
