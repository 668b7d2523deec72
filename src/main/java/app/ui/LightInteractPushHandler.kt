/*
 * Handles type 36 pushes by checking a frequency rule built from exit-control data and the rule
 * list in LightInteractionBirthdayDefaults.birthdaySettings. A message is intercepted only when
 * downloads are allowed, light interaction is enabled and hasBirthdayRule passes. enqueueIntercept
 * first records a last-show time for the template's first sender, then saves intercepted messages
 * to the light-interaction data source. acceptMessage builds the banner through that data source,
 * and handleClick never consumes a click.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.exitcontrol.LightInteractionExitBean
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.main.IMainPageFragment
import com.ss.android.ugc.aweme.network.INetwork

/**
 * 生日过滤推送
 *
 */
internal class LightInteractPushHandler : AlveVexHandler {

    private val privacySettings: IIMPrivacySettings = PrivacySettingsDelegate()

    override fun getTypes(): IntArray = intArrayOf(36)

    /**
     * These are the same conditions as in enqueueIntercept, evaluated left to right, so
     * hasBirthdayRule, which reads the conversation and network time, runs only when both flags
     * pass.
     */
    override fun shouldIntercept(message: AlveVexMessage): Boolean {
        return privacySettings.isDownloadAllowed() && LightInteractionSettings.isEnabled() && hasBirthdayRule(message)
    }

    override fun enqueueIntercept(message: AlveVexMessage): Boolean {
        // uid is the first entry of fromUsers. A null template, an empty list or any thrown
        // exception leaves it null and skips the write.
        val uid = try {
            message.uiTemplate?.fromUsers?.let { CollectionUtils.getOrNull(0, it) }?.uid
        } catch (iae: Exception) {
            null
        }
        if (uid != null) {
            //写入数据
            dataSource().updateLastShowTime(
                timeSec = IMHostApi.get()?.getCurrentTimeSec() ?: 0L,
                to = uid,
                from = ServiceLocator.userSession().curUserId.orEmpty()
            )
        }

        var intercept = false
        //如果满足过滤条件，触发拦截
        if (privacySettings.isDownloadAllowed() && LightInteractionSettings.isEnabled() && hasBirthdayRule(message)
        ) {
            intercept = true
            //写入数据
            dataSource().saveAlveVexMessage(
                message,
                null
            )
        }
        return intercept
    }

    override fun acceptMessage(pushController: AlveVexController, message: AlveVexMessage?): CustomAlveVexBanner? {
        val message = message ?: return null
        // The same key drives both the enter-method lookup and the jump on chat click:
        // rightSchemaUrl first, then globalSchemaUrl, else empty.
        val uniqueKey = message.uiTemplate?.rightSchemaUrl ?: message.uiTemplate?.globalSchemaUrl ?: ""
        return dataSource().showAlveVex(
            message = message,
            fromId = null,
            disableAvatarJump = false,
            tracking = mapOf(
                "enter_from" to "inner_push",
                "enter_method" to dataSource().getEnterMethod(uniqueKey).orEmpty(),
                "push_label" to (message.label.orEmpty()),
                "light_interaction_enter_from" to ServiceManager.get()
                    .getService(IMainPageFragment::class.java).getPageTag(),
                "light_interaction_enter_method" to ChatSourceType.INNER_PUSH.value
            ),
            inChatClickListener = View.OnClickListener {
                // 跳转失败的话，关闭横幅
                if (!InAppPushJumpRouter.jump(uniqueKey)) {
                    // The banner is dismissed only when the jump reports failure; after a
                    // successful jump it is left as it is.
                    pushController.dismiss(message)
                }
            },
            onShowListener = {
                pushController.onShow(message)
            }
        )
    }

    override fun typeOnly(message: AlveVexMessage): Boolean = false

    override fun handleClick(action: Int, message: AlveVexMessage?): Boolean {
        return false
    }

    companion object{


        /**
         * Returns false for a missing or empty first-sender uid, an empty key from
         * ExitControlKeys, or any exception while reading the sender. Otherwise the rule list
         * decides.
         */
        fun hasBirthdayRule(message: AlveVexMessage):Boolean{

            val userId =
                try {
                    message.uiTemplate?.fromUsers?.let { CollectionUtils.getOrNull(0, it) }?.uid ?: return false
                }catch (iae:Exception){
                    return false
                }
            if (userId.isEmpty()) {
                return false
            }
            val extraInfo = ExitControlKeys.buildKey(userId)
            if(extraInfo.isEmpty()){
                return false
            }

            var frequencyConfig: LightInteractionExitBean? = null

            // When an exit-control bean exists for the conversation scene, it is copied with the
            // conversation's last shown message time swapped in. Without a bean, frequencyConfig
            // stays null and is passed to FrequencyControlResult as null.
            ExitControlStore.getBean(extraInfo, ExitScene.CONVERSATION)?.let {
                val lastShowTime = ConversationListModel.get(IMBizType.TIKTOK_SOCIAL_IM)
                    .getConversation(IMServiceProvider.getIMService(false).imChatService.getConversationId(userId))
                    ?.lastShowMessage?.createdAt
                frequencyConfig = it.copy(it.key, it.updateTimingMs, it.enterChatTimeSecond, lastShowTime, it.exitLabelMap)
            }
            // Server time is divided by 1000 with truncation, so 5,000,999 becomes 5,000.
            val frequencyControlResult = FrequencyControlResult(
                frequencyConfig,
                ServiceManager.get().getService(INetwork::class.java).serverTime.toLong() / 1000
            )

            return frequencyControlResult.satisfy(LightInteractionBirthdayDefaults.birthdaySettings.ruleList)
        }

        /**
         * The data source is looked up through ServiceManager on each call rather than cached.
         */
        private fun dataSource() = ServiceManager.get().getService(ILightInteractionPlatformService::class.java)
            .getAlveVexDataSource()

    }
}
