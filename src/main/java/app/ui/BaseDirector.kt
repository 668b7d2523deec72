/*
 * Creates play rules for a named task by looking the name up among the PlayRule services and
 * matching it against each rule's config name. Each rule found is wired with this director's data
 * channel, starting playbook, context, entry info and state id. Subclasses hook into creation
 * through trackingListener and bindRule, and can offer an auto-start dialog. createRule calls
 * trackingListener first and bindRule last, so an override of bindRule sees a rule that is already
 * fully wired.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.livesdk.entity.PlayRule
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.ref.WeakReference
import webcast.data.multi_guest_play.Playbook

internal abstract class BaseDirector(
    val dataChannel: DataChannel,
    val initialPlaybook: Playbook?,
    val contextRef: WeakReference<Context>
) {

    val lazyArray = LazyFactory2.createValue(ConstantArrays.getArray(357))

    open fun bindRule(rule: PlayRule) {
    }

    open fun trackingListener(): PlaybookTrackingListener? = null

    open fun createRule(
        stateId: Long,
        taskName: String,
        entrySource: String,
        entryPage: String
    ): PlayRule? {
        val list = ServiceManager.get().getServices(PlayRule::class.java)

        // registered rules keyed by their config name
        val ruleMap = list.associateBy { it.config.name }

        // If two registered rules share a config name, associateBy keeps the last one, so that
        // rule is returned here. If no rule has this name, the method logs and returns null
        // without wiring anything.
        val rule = ruleMap[taskName]
        if (rule == null) {
            Logger.warn("BaseDirectorV2", "can't find the play entity impl by name=$taskName")
            return null
        }

        rule.bindDataChannel(dataChannel)
        rule.playbook = initialPlaybook
        rule.contextRef = contextRef
        // The entrySource argument is stored as the rule's sourceTag, and entryPage is stored as
        // the rule's entrySource.
        rule.sourceTag = entrySource
        rule.entrySource = entryPage
        rule.config.stateId = stateId

        rule.conditionCreator = ConditionCreator(this)
        rule.autoStartFunction = AutoStartDialogFunction(this)

        rule.trackingListener = trackingListener()

        bindRule(rule)

        return rule
    }

    open fun showAutoStartDialog(
        step: PlaybookStep?,
        task: PlaybookTask?,
        stateId: Long?,
        function: ((Context) -> Unit)?
    ): WeakReference<LiveSheetFragment>? {
        return null
    }
}
