/*
 * A group-manage action item with a gear icon: the outline icon under the vertical redesign, the
 * filled icon otherwise. It is built from a search action over the history node and a manage-entry
 * lambda for the conversation and group. It creates its primary and secondary handlers once and
 * returns the same instances on every call.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import app.lambdas.ActionStateObserver
import app.merged.ActionHandlerLambda
import app.merged.ArrayLookup2
import app.merged.SearchAction
import com.ss.android.ugc.aweme.im.sdk.chatdetail.refactor.viewmodel.BaseActionViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * chatId is the group's numeric short id, passed to ManageGroupEntryLambda together with the
 * conversation id and the status listener.
 */
internal class GroupManageAction(
    conversationId: String,
    private val chatId: Long,
    private val stateHolder: GroupStatusListener,
    private val strategyService: ChatHistoryNodeHolder,
) : ActionItem8(
    ActionItemBase(
        GroupManageActionKey,
        R.string.gsg,
        if (ArchiveExperiment.isVerticalRedesignEnabled()) R.raw.icon_gear else R.raw.icon_gear_fill,
        enabled = true,
    ), SearchAction(strategyService, conversationId, 13), ManageGroupEntryLambda(conversationId, chatId, stateHolder), ArrayLookup2.getArr(
        32
    )
) {
    var observer: ActionStateObserver? = null

    /**
     * Created once per item, so repeated calls to getPrimaryHandler return one shared instance.
     */
    private val primaryHandler = ActionHandlerLambda(this, 537)

    private val secondaryHandler = ActionHandlerLambda(this, 536)

    public override fun getPrimaryHandler(): Function1<BaseActionViewModel<*>, Unit> = this.primaryHandler

    private val labelLiveData = MutableLiveData<Int?>()

    public override fun getSecondaryHandler(): Function1<BaseActionViewModel<*>, Unit> = this.secondaryHandler
}
