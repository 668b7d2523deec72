package app.ui

import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import kotlin.jvm.internal.AFwS240S0000000_14

class ChatListPodProvider : PodClassProvider {
    override fun getPodClasses(): List<Class<out BaseBridgeMethod6<*, *>>> {
        return buildList<Class<out BaseBridgeMethod6<*, *>>> {
            addAll(listOf(OpenSendToSheetMethod::class.java, OpenSharePanelHandler::class.java, DeleteMessageHandler::class.java))
            addAll(DynamicCardServiceHolder.service.value.getCellPodClasses())
            add(StreakServiceHolder.getStreakService().getStreakCellPodClass())
            addAll(StreakPetServiceHolder.getPetService().getPetCommandClasses())
            val groupChatApi = IMGroupChatApi.getInstance()
            val groupChatTypes = groupChatApi?.groupChatTypes
            if (groupChatTypes != null) {
                addAll(groupChatTypes)
            } else {
                ImDebug.report(null, AFwS240S0000000_14.`get$arr$`(625))
            }
            addAll(BusinessChatServices.getService(IIMBusinessChatService.DEFAULT).getCellClasses())
        }
    }
}
