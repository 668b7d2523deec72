/*
 * Builds the locator config for choice cards and decides whether a novel choice is shown as
 * selected.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoNovelChoiceSelect

const val DEFAULT_SORT = 0

fun createChoiceCard(message: Message?, isHomePage: Boolean): LocatorConfig2 {
    val cardType = message?.mixFeed?.cardType ?: if (message == null) null else message.mixFeed?.cardType
    // The locate height scales with the card type: type 3 gives 360.0, and a null type gives 0.0.
    return LocatorConfig2(
        locateType = LocateType.LOCATE_CUSTOM,
        scrollType = ScrollIfVisibleAction(isHomePage,cardType),
        locateHeightEval = { (cardType ?: 0) * 120.0 }
    )
}

fun isChoiceSelected(selectData: TakoNovelChoiceSelect?, currentMessage: Message): Boolean {
    val botId = currentMessage.botId.toString()
    var isSelected = false
    val curUserId = (AccountProxyService.userService() as IAccountUserService).curUserId
    // Selections are cached first by current user id, then by bot id.
    val albumMap = ReportCache.album[curUserId]
    val selectedChoice = albumMap?.get(botId)
    // A locally stored selection equal to this message's uuid followed by the choice id wins;
    // otherwise a server isSelected value of 1 decides.
    if (selectedChoice == "${currentMessage.uuid}${selectData?.id}") {
        isSelected = true
    } else if (selectData != null && selectData.isSelected == 1) {
        isSelected = true
    }
    return isSelected
}
