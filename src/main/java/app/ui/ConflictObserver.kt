/*
 * Reacts to a slot's avoid event by walking every registered component in the ConflictRegistry.
 * When show is true, a component whose scene map lists the slot under key 1 and whose strict
 * canShowCard check passes is asked to showComponent. A success is reported as a show-control
 * event. When show is false, the observer first collects recovery candidates keyed by priority. It
 * then refreshes each candidate whose key-1 scenes are not held by another candidate.
 */
package app.ui

import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel

class ConflictObserver(val manager: ConflictRegistry) : AvoidCallback {
    override fun onStart() {}

    override fun onStop() {}

    override fun onAvoid(slot: CardSlot, show: Boolean, callback: AvoidConflictCallback) {
        val type = slot.slotName
        val service = ServiceLocator.getService<IBusinessAvoidConflictNotifyService>(IBusinessAvoidConflictNotifyService::class.java)
        // 1. 当业务组件触发隐藏时 (hide = true)
        if (show) {
            // Only the ids of registrations are used; each id is looked up in components, and a
            // missing component leaves every check below null and skipped.
            manager.registrations.forEach { (id, _) ->
                val component = manager.components[id]
                // 使用 manager 提供的方法获取场景映射
                val sceneMap = component?.let { manager.sceneMapOf(it) }
                val actualPriority = component?.priority
                val hideList = sceneMap?.get(1)
                val subscriptionKeyName = slot.slotName
                // The == true comparison treats a null scene map or a missing key 1 as not listed.
                if (hideList?.contains(subscriptionKeyName) == true) {
                    if (component?.canShowCard(true) == true) {
                        Logger.log("jdoe-test", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("[tryHideExclusiveBusiness] ")
                            .append(actualPriority)
                            .append(" hide , because ")
                            .append(subscriptionKeyName)))
                        // Returning false from the component suppresses the event below;
                        // callback.sub is handed over as is.
                        val result = component.showComponent(subscriptionKeyName, callback.sub)
                        if (result) {
                            // 埋点记录逻辑
                            val chargeTimeControl = LiveEventFactory.createEvent("livesdk_component_show_control")
                            chargeTimeControl.setDataChannelLogs(manager.dataChannel)
                            // is_anchor is 1 only when UserIsAnchorChannel holds true; null or
                            // false give 0.
                            chargeTimeControl.putValue(if (manager.dataChannel.get(UserIsAnchorChannel::class.java) == true) 1 else 0, "is_anchor")
                            chargeTimeControl.putValue(actualPriority, "component_id")
                            chargeTimeControl.putValue(subscriptionKeyName, "avoid_component_type")
                            chargeTimeControl.putValue("exclusive", "control_reason")
                            chargeTimeControl.putValue(1, "is_already_show")
                            chargeTimeControl.eventLogger()
                        }
                    }
                }
            }
        } else {
            // 2. 当业务组件触发恢复时 (hide = false)
            val recoveryCandidateMap = HashMap<Int, Set<String>?>()
            // Candidates are keyed by priority, so two components with equal priority collapse
            // into one entry, and the later component's key-1 scenes win.
            manager.registrations.forEach { (id, _) ->
                val component = manager.components[id]
                val sceneMap = component?.let { manager.sceneMapOf(it) }
                if (component != null && component.isEnabled && sceneMap != null) {
                    // 合并 0 与 1 两组避让场景
                    val scenes = HashSet<String>()
                    sceneMap[1]?.let { scenes.addAll(it) }
                    sceneMap[0]?.let { scenes.addAll(it) }
                    // 组件未显示且仍需避让时，记为恢复候选
                    if (scenes.contains(slot.slotName) && !component.canShowCard(false) &&
                        service.checkAvoid(manager.dataChannel, scenes.toList()).shouldAvoid) {
                        // Only key-1 scenes are stored, although keys 0 and 1 together decided
                        // candidacy; a null key 1 means the candidate is never covered and always
                        // resumes.
                        recoveryCandidateMap[component.priority] = sceneMap[1]
                    }
                }
            }
            // 遍历收集到的恢复候选组件，判断它们依赖的场景是否被其他候选组件占用
            recoveryCandidateMap.forEach { (tag, scenes) ->
                val isStillCovered = scenes?.any { scene ->
                    // 查找当前阻止该 scene 的其他组件
                    val priority = ConflictRegistry.priorities[scene] ?: 0
                    // Example: with candidates at priorities 6 and 3, if one of priority 6's
                    // scenes maps to 3, then 6 stays hidden. A scene absent from priorities maps
                    // to 0, so a candidate at priority 0 would block it.
                    recoveryCandidateMap.containsKey(priority)
                } ?: false
                // 如果当前组件对应的避让场景没有被其他候选组件阻挡，则恢复
                if (!isStillCovered) {
                    Logger.log("jdoe-test", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("[businessObserver] ").append(tag).append(" resume , because ").append(type)))
                    // components is indexed here with the priority value; if no entry exists under
                    // it, nothing is refreshed.
                    manager.components[tag]?.refreshCard()
                }
            }
        }
    }
}
