/*
 * Builds the action bar buttons for a chat from strategy configs and publishes them to the view
 * model's button state. On a run where auto-fetch is enabled, it also caches the buttons and logs
 * an event. Control goes from buildStrategyButtons through the converter and insertDynamicButtons
 * into actionButtonsState. The auto-fetch flag is cleared before caching, so later calls skip the
 * cache and log steps.
 */
package app.ui

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.api.service.IActionBarMemoryCacheService
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

internal suspend fun LightInteractionFetchAction(
    model: SocialActionBarLightInteractionViewModel,
    user: IMUser,
    header: ChatHeader,
    barData: LiveActionBarData,
    cacheKey: String
) {
    val strategyConfs = model.buildStrategyButtons(user, header, barData)
    val buttons = model.insertDynamicButtons(strategyConfs.map { ActionBarButtonConfConverter.convert(it) })
    // The pet flag is set only when the first converted list has no buttons.
    model.isPetEnabled = buttons.isEmpty()
    val listData = ActionBarButtonConfListData(
        model.insertDynamicButtons(strategyConfs.map { ActionBarButtonConfConverter.convert(it) })
    )
    model.actionButtonsState.value = listData
    if (model.isAutoFetchEnabled) {
        model.isAutoFetchEnabled = false
        // A cache switch value of zero or less skips both the disk cache and the memory cache, but
        // the logging below still runs.
        if (ActionBarConfigCacheExperiment.cacheSwitch.value > 0) {
            // Cache the buttons as JSON under a user-scoped key.
            val configJsons = listData.items
                .mapNotNull { GsonProtectorUtils.toJson(GsonHolder.getInstance().gson, it) }
                .toTypedArray()
            // The repo is opened once and kept on the shared store. Locking on the store stops two
            // callers from each opening and assigning it.
            val keva = synchronized(ActionBarButtonConfigStore) {
                ActionBarButtonConfigStore.keva ?: Keva.getRepo("action_bar_button_config_list").also {
                    ActionBarButtonConfigStore.keva = it
                }
            }
            val keyPrefix = ActionBarButtonConfigStore.getKeyPrefix()
            // The disk key joins the store prefix and cacheKey. For example, prefix "u1" and
            // cacheKey "c9" give "u1_c9".
            keva.storeStringArray(if (keyPrefix != null) "${keyPrefix}_$cacheKey" else null, configJsons)
            if (IMActionBarMemoryCacheExperiment.isMemoryCacheEnabled.value) {
                pluggableSpiForReal(IActionBarMemoryCacheService::class.java)?.saveButtons(cacheKey, buttons)
            }
        }
        val items = listData.items
        ImServiceLocator.instance.prepare()
        val params = EventParams<String, String?>()
        params.put("enter_from", model.getSessionState()?.sessionInfo?.enterFromForMob)
        val sessionInfo = model.getSessionState()?.sessionInfo
        // TCM sessions report "tcm". Other sessions map their chat type, and -1 is used when there
        // is no session info.
        params.put(
            "chat_type",
            if ((sessionInfo as? TcmSessionInfo)?.isTCM == true) "tcm"
            else ChatTypeMapper.map(sessionInfo?.chatType ?: -1)
        )
        params.put("conversation_id", model.getSessionState()?.sessionInfo?.conversationId)
        // Each button logs its buttonId, or its display name when that is null, and the values are
        // joined by commas.
        params.put("action_bar_items", items.map { "${it.buttonId ?: it.displayName}" }.joinToString(","))
        ImEventLogger.log("process_dm_action_bar", params)
    }
}
