package app.ui

import com.bytedance.keva.Keva
import com.google.gson.o
import com.ss.android.ugc.tools.chat.input.model.ActionBarButtonConfBusiness
import kotlin.jvm.internal.AFwS176S0000000_2

class AiChatActionBarCache : ActionBarCache {
    val kevaHolder = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(873))

    override fun isFirstTimeNotice(): Boolean =
        (kevaHolder.value as Keva).getBoolean("$KEY_FIRST_TIME_NOTICE${getCurrentUserId()}", true)

    override fun markFirstTimeNoticeShown() {
        (kevaHolder.value as Keva).storeBoolean("$KEY_FIRST_TIME_NOTICE${getCurrentUserId()}", false)
    }

    override fun get(): List<ActionBarButtonConfBusiness>? {
        return (kevaHolder.value as Keva)
            .getStringArray("$KEY_ACTION_BAR${getCurrentUserId()}", null)
            ?.mapNotNull {
                try {
                    GsonHelper2.fromJson(it, ActionBarButtonConfBusiness::class.java)
                } catch (e: o) {
                    null
                }
            }
    }

    override fun setActionBarButtons(actionBarButtonRespList: List<ActionBarButtonConfBusiness>) {
        (kevaHolder.value as Keva).storeStringArray(
            "$KEY_ACTION_BAR${getCurrentUserId()}",
            actionBarButtonRespList.map { GsonHelper2.toJson(it) }.toTypedArray()
        )
    }

    companion object {
        private const val KEY_FIRST_TIME_NOTICE = "ai_chat_action_bar_first_time_notice"
        private const val KEY_ACTION_BAR = "ai_chat_action_bar"
    }

}
