package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotRecallVM
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS219S0000000_2

class AiGroupShotRecallAction(
    private val host: HostActivity?,
    private val fragment: Fragment?,
    private val isSelf: Boolean,
    private val obo: ObserverOverridable,
    private val message: ChatMessage4,
    private val template: AIGroupShotCardTemplate,
    private val sessionInfo: SessionInfo
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val activity = host ?: return
        val safeFragment = fragment ?: return
        val vmClass = AIGroupShotRecallVM::class
        val keyFactory = AFwS219S0000000_2.`get$arr$`(1224)
        val storeOwnerFactory = FragmentStoreOwnerFactory(safeFragment, false)
        val ownerFactory = FragmentOwnerFactory(safeFragment, true)
        val extrasFactory = FragmentExtrasFactory(safeFragment)
        val vmLazy = AssemViewModelLazy(
            vmClass,
            null,
            ViewModelStateFactory(),
            FragmentScopeProviders.of(safeFragment),
            FragmentLifecycleProviders.of(safeFragment),
            keyFactory,
            storeOwnerFactory,
            ownerFactory,
            extrasFactory
        )
        val text = if (isSelf) {
            safeFragment.getString(R.string.gko)
        } else {
            safeFragment.getString(R.string.geo)
        }

        val bottomAction = SSActionSheetBuilder()
        val item = SortableItem()
        item.type = 1
        item.setClickHandler { vmLazy.value.recall(isSelf, message, template, sessionInfo) }
        item.label = text

        bottomAction.addOption(item)
        val dialog = bottomAction.build()
        dialog.show(activity.supportFragmentManager, "")
        obo.dispatch(ActionType10.REMOVE_AI_GROUP_SHOT)
    }
}
