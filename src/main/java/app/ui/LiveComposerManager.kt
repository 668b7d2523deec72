/*
 * Keeps the composer nodes for one live session, one per effect resource id in normal use, and
 * pushes them to the session engine so the chosen beauty, filter and sticker effects render.
 * Public calls such as applyEffect, updateTagValue, replaceEffect and removeEffect change
 * composerNodes2 through addEffectNode and removeEffectNode. showStickers then compares the in-use
 * nodes with shownNodes and sends only the additions, updates and removals to the engine. A second
 * list, composerNodes, holds backup or synced nodes; commitPendingNodes, restoreBackupEffects and
 * bindSession fill and read it. bindSession must come first, because most methods do nothing while
 * session is null, and releaseComposer clears every collection and sets session back to null.
 */
package app.ui

import Y.EffectComparator
import Y.RefreshRunnable
import Y.StartRunnable
import Y.StopRunnable
import android.os.Looper
import android.text.TextUtils
import com.bytedance.android.live.effect.datastore.base.BaseEffectViewModel
import com.bytedance.android.live.effect.model.composer.LiveComposerNode
import com.bytedance.android.live.effect.model.composer.LiveComposerTagNode
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAudioGraphSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * session, panelEffectMap, composerNodes, audioFlags and panelTagMap are used here without being
 * declared, so they come from AbstractComposerManager, and every method below shares them.
 */
class LiveComposerManager : AbstractComposerManager() {
    companion object {
        /**
         * One BeautyEffectManager shared by all instances, built on first access in SYNCHRONIZED
         * lazy mode so that concurrent first reads create only one.
         */
        @JvmField
        val roomCache: DeferredValue2<BeautyEffectManager> =
            LazyFactory2.create(
                LazyMode.SYNCHRONIZED
            ) { BeautyEffectManager() }

        /**
         * 合并效果默认的 composer 参数到当前 composer 参数列表
         * 效果配置的 tag 在当前列表中不存在时，按默认值添加到当前列表
         * 没有默认初始值的 tag 不存在时，添加空的 tag 节点
         */
        @JvmStatic
        fun mergeComposerTags(
            effect: LiveEffect,
            tagList: List<LiveComposerTagNode>
        ): ArrayList<LiveComposerTagNode> {
            // Works on a copy, so the caller's tagList is never changed. Tags already in the list
            // keep their values, and defaults only fill gaps. For example, a list holding
            // smooth=0.3 for an effect configuring smooth and white keeps smooth=0.3 and gains
            // white at its default.
            val mergedList = ArrayList<LiveComposerTagNode>().apply { addAll(tagList) }
            effect.getComposerConfigs().filter { config -> mergedList.firstOrNull { config.tag == it.tag } == null }
                .forEach { config ->
                    mergedList.removeAll { it.tag == config.tag }
                    mergedList.add(
                        LiveComposerTagNode(config.tag).apply {
                            // The int defaultValue of the config is turned into the float that
                            // node tags store, through toNodeValue.
                            value = ComposerNodeUtils.toNodeValue(config, config.defaultValue)
                            resourceId = effect.getResourceId()
                        }
                    )
                }

            // 然后处理没有默认初始值的 tag 节点
            effect.getComposerTags().filter { tag ->
                mergedList.none { it.tag == tag }
            }.forEach { tag ->
                mergedList.add(LiveComposerTagNode(tag))
            }

            // Order of the result is the caller's tags first, then defaulted config tags, then
            // bare tags that have no initial value.
            return mergedList
        }
    }

    /**
     * Plain values kept only for the getters and setters further down; no other logic in this
     * class reads them.
     */
    @JvmField
    var roomId: String? = null
    @JvmField
    var sceneId: String? = null
    @JvmField
    var sourceTag: String? = null
    @JvmField
    var effectCacheKey: String? = null
    @JvmField
    var panelScene: String? = null
    /**
     * A copy-on-write list, so a listener that adds or removes listeners inside notifyChanged does
     * not disturb the loop already running over the old snapshot.
     */
    @JvmField
    val listeners: MutableList<EffectChangeListener3> = CopyOnWriteArrayList<EffectChangeListener3>()
    /**
     * Each entry gets onTagsChanged after tag values change in updateTagValue, syncGuestBeauty and
     * updateEffectLevel.
     */
    @JvmField
    val callbacks: MutableList<ComposerCallback> = ArrayList<ComposerCallback>()
    /**
     * Working set of nodes, looked up by resourceId with find, so the first match wins.
     * showStickers only sends the nodes that have use set and pass the panel rules.
     */
    @JvmField
    val composerNodes2: MutableList<LiveComposerNode> = ArrayList<LiveComposerNode>()

    /**
     * When false, releaseComposer skips commitPendingNodes, so nothing is synced and no backup is
     * kept on release.
     */
    @JvmField
    var enabled = true
    /**
     * The sync queue is built on first getValue, which commitPendingNodes or bindSession triggers.
     */
    @JvmField
    val managerLazy: DeferredValue2<ComposerSyncQueue> = LazyFactory2.createLazy {
        ComposerSyncQueue()
    }
    /**
     * Bound to the main looper; showStickers uses it to retry download-pending nodes 200 ms later.
     */
    @JvmField
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * The in-use nodes chosen by the latest showStickers pass, after panel-rule and coexist
     * filtering.
     */
    @JvmField
    val pendingNodes: MutableList<LiveComposerNode> = ArrayList<LiveComposerNode>()
    /**
     * Baseline of what was last treated as shown. showStickers compares resourceId and updateTime
     * against it to decide which nodes to add, update or remove.
     */
    @JvmField
    val shownNodes = ArrayList<LiveComposerNode>()

    /**
     * Returns 0 when there is no session or no engine.
     */
    override fun checkComposerNode(node: String?, cmd: String): Int {
        return session?.engine?.checkNode(node, cmd) ?: 0
    }

    /**
     * Groups in-use nodes by panel, then maps resourceId to the matching LiveEffect from
     * panelEffectMap. getOrPut runs before the lookup, so a panel whose nodes have no matching
     * effect still shows up with an empty inner map.
     */
    override fun getPanelEffectMap(): Map<String, Map<String, LiveEffect>> {
        val effectMap = HashMap<String, MutableMap<String, LiveEffect>>()
        val filteredNodes = composerNodes2.filter { node ->
            panelEffectMap.containsKey(node.panel) && node.use
        }

        filteredNodes.forEach { node ->
            val panelMap = effectMap.getOrPut(node.panel) { HashMap() }
            // Several nodes with the same resourceId add the effect only once.
            if (!panelMap.containsKey(node.resourceId)) {
                panelEffectMap[node.panel]?.let { effectList ->
                    val effect = effectList.firstOrNull { it.getResourceId() == node.resourceId }
                    effect?.let {
                        panelMap[it.getResourceId()] = it
                    }
                }
            }
        }

        return effectMap
    }

    override fun reloadSticker() {
        showStickers(null, "", true)
    }

    /**
     * Returns the in-use effects of one panel, with no duplicates, in the order that
     * EffectComparator(35) gives the nodes. As a side effect it rewrites the config values on the
     * shared LiveEffect objects held in panelEffectMap.
     */
    override fun getEffectsSorted(panel: String): List<LiveEffect> {
        if (!panelEffectMap.containsKey(panel)) {
            return emptyList()
        }

        val effects = ArrayList<LiveEffect>()
        val filteredNodes = composerNodes2.filter { node ->
            node.panel == panel && panelEffectMap.containsKey(node.panel) && node.use
        }.sortedWith(EffectComparator(35))

        filteredNodes.forEach { node ->
            // 检查是否已添加该效果
            val exists = effects.any { it.getResourceId() == node.resourceId }
            if (!exists) {
                panelEffectMap[panel]?.let { effectList ->
                    val effect = effectList.firstOrNull { it.getResourceId() == node.resourceId }
                    effect?.let {
                        // 更新标签配置值
                        it.getComposerConfigs().forEach { config ->
                            val value = node.tagList.firstOrNull()?.value ?: 0f
                            // Every config of the effect gets the same number: the first tag's
                            // value of the node (0f if it has no tags), converted against the
                            // effect's main composer config rather than against each config.
                            config.value = ComposerNodeUtils.toIntValue(
                                EffectUtils2.getComposerConfig(it),
                                value
                            )
                        }
                        effects.add(it)
                    }
                }
            }
        }

        return effects
    }

    /**
     * Unlike getPanelEffects, this also counts nodes whose use is false and leaves config values
     * alone. The HashMap means the result has no defined order.
     */
    override fun getAllPanelEffects(panel: String): List<LiveEffect> {
        val result = HashMap<String, LiveEffect>()

        if (!panelEffectMap.containsKey(panel)) {
            return result.values.toList()
        }

        val filteredNodes = composerNodes2.filter { node ->
            node.panel == panel && panelEffectMap.containsKey(node.panel)
        }

        filteredNodes.forEach { node ->
            // 检查是否已添加该效果
            if (!result.containsKey(node.resourceId)) {
                panelEffectMap[panel]?.let { effectList ->
                    effectList.firstOrNull { it.getResourceId() == node.resourceId }?.let { effect ->
                        result[effect.getResourceId()] = effect
                    }
                }
            }
        }

        return result.values.toList()
    }

    /**
     * In-use effects of the panel, one per resourceId, in HashMap order, with config values
     * refreshed the same way as in getEffectsSorted.
     */
    override fun getPanelEffects(panel: String): List<LiveEffect> {
        val result = HashMap<String, LiveEffect>()

        if (!panelEffectMap.containsKey(panel)) {
            return result.values.toList()
        }

        val filteredNodes = composerNodes2.filter { node ->
            node.panel == panel && panelEffectMap.containsKey(node.panel) && node.use
        }

        filteredNodes.forEach { node ->
            // 检查是否已添加该效果
            if (!result.containsKey(node.resourceId)) {
                panelEffectMap[panel]?.let { effectList ->
                    effectList.firstOrNull { it.getResourceId() == node.resourceId }?.let { effect ->
                        result[effect.getResourceId()] = effect
                        // 更新标签配置值
                        effect.getComposerConfigs().forEach { config ->
                            val value = node.tagList.firstOrNull()?.value ?: 0f
                            config.value = ComposerNodeUtils.toIntValue(
                                EffectUtils2.getComposerConfig(effect),
                                value
                            )
                        }
                    }
                }
            }
        }

        return result.values.toList()
    }

    /**
     * Merges backup nodes into the working set, syncs the allowed subset, and optionally keeps
     * that subset as the new backup. Example: the working set covers panel A, and composerNodes
     * holds nodes of A and B. The B node is moved into composerNodes2 and the A backup node is
     * dropped, because A is already present.
     */
    override fun commitPendingNodes(backup: Boolean) {
        val currentSession = session ?: return
        // Without an engine, nothing changes, including composerNodes.
        if (!currentSession.hasEngine) {
            return
        }

        // Panels that already have a working node, so backup nodes never compete with live ones on
        // the same panel.
        val newPanels = ArrayList<String>()

        // 收集当前节点已占用的面板
        composerNodes2.forEach { node ->
            if (!newPanels.contains(node.panel)) {
                newPanels.add(node.panel)
            }
        }

        composerNodes.forEach { node ->
            if (!newPanels.contains(node.panel)) {
                composerNodes2.add(node)
            }
        }

        // 准备要同步的节点
        composerNodes.clear()
        // With a null allowedPanels list no node passes, and an empty list is synced.
        composerNodes.addAll(composerNodes2.filter { node ->
            (session?.allowedPanels ?: ArrayList()).contains(node.panel)
        })

        // 通过队列发送节点
        try {
            // Errors from building the queue or from syncNodes are only logged, so the clearing
            // step below still runs.
            managerLazy.getValue().syncNodes(composerNodes)
        } catch (e: Exception) {
            Logger26.warn("LiveComposerManagerB", e.message, e)
        }

        // 可选地清空待处理节点
        if (!backup) {
            // backup=true keeps the synced nodes in composerNodes, where restoreBackupEffects and
            // getBackupBeautyNodes later find them. false empties the list.
            composerNodes.clear()
        }
    }

    /**
     * This call and the two below forward straight to the engine and do nothing when there is no
     * session or engine.
     */
    override fun sendEffectMsg(layer: Int, from: Int, to: Int, data: String) {
        session?.engine?.sendEffectMsg(layer, from, to, data)
    }

    override fun sendComposerMessage(type: Int, value: Int, key: String, data: String) {
        session?.engine?.sendComposerMessage(type, value, key, data)
    }

    override fun resetEngine() {
        session?.engine?.reset()
    }

    override fun getRoomId(): String? {
        return roomId
    }

    /**
     * null when no node has this resource id or the node has no such tag.
     */
    override fun getTagValue(nodeId: String, tag: String): Float? {
        val node = composerNodes2.find { it.resourceId == nodeId } ?: return null
        return node.tagList.find { it.tag == tag }?.value
    }

    /**
     * Sets one tag to a float value, makes sure the effect's node exists and is in use, renders
     * the change and notifies callbacks. It does nothing when there is no session.
     */
    fun updateTagValue(
        panelKey: String,
        effect: LiveEffect,
        tag: String,
        value: Float,
        updateTime: Long?
    ) {
        if (session == null) return

        // 上报开始监控
        EffectReporter.reportStart(effect, panelKey, MonitorAction.UPDATE_TAG)

        // 查找或创建合成器节点
        var node = composerNodes2.find { it.resourceId == effect.getResourceId() }
        if (node == null) {
            // showSticker is false here because showStickers runs once at the end, after the
            // values are written.
            addEffectNode(panelKey, effect, false, true, null)
        } else {
            node.use = true
        }
        // Searched again because addEffectNode may have created the node.
        node = composerNodes2.find { it.resourceId == effect.getResourceId() }

        // 如果找到节点，更新标签值和时间戳
        if (node != null) {
            // 更新节点的标签值
            node.tagList.filter { it.tag == tag }.forEach { tagNode ->
                if (tagNode.value != value || updateTime != null) {
                    // A non-null updateTime, as restoreEffect passes, forces the write even when
                    // the value is equal.
                    tagNode.value = value
                }
            }

            // 更新效果的 composer 配置值
            effect.getComposerConfigs().forEach { composerTag ->
                val intValue = ComposerNodeUtils.toIntValue(composerTag, value)
                if (composerTag.value != intValue || updateTime != null) {
                    composerTag.value = intValue
                }
            }

            // A new updateTime is what makes the next showStickers diff count this node as
            // updated. A time supplied by the caller is kept exactly.
            node.updateTime = updateTime ?: System.currentTimeMillis()
        }

        // 异步执行其他操作
        val intValue = ComposerNodeUtils.toIntValue(EffectUtils2.getComposerConfig(effect), value)
        // Hands the converted int value to ComposerUpdateTask in a scope on the IO dispatcher, so
        // the work runs off the calling thread. The null, null and 3 arguments are passed through
        // unchanged.
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
            null,
            null,
            ComposerUpdateTask(effect, intValue, null),
            3
        )

        // 显示贴纸和分发事件
        showStickers(effect, panelKey, true)
        // One onTagsChanged per callback per call, unlike the per-tag loops in syncGuestBeauty and
        // updateEffectLevel.
        callbacks.forEach { it.onTagsChanged() }

        // 上报完成监控
        EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.UPDATE_TAG)
    }

    /**
     * Must run on the main thread. From any other thread it posts StopRunnable with this panel and
     * returns at once.
     */
    override fun refreshPanel(panelKey: String) {
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            MainScheduler.get().post(StopRunnable(this, panelKey, 3))
            return
        }

        // The list of nodes is fixed before any removal, so removeEffectNode changing
        // composerNodes2 does not disturb this pass.
        val nodes = composerNodes2.filter { node -> node.panel == panelKey }
        val effects = nodes.map { node ->
            panelEffectMap[node.panel]?.firstOrNull { it.getResourceId() == node.resourceId }
        }

        // Nodes whose effect is missing from panelEffectMap give null and are skipped, so those
        // nodes stay.
        effects.forEach { effect ->
            if (effect != null) {
                removeEffectNode(effect, panelKey, true, true)
            }
        }
    }

    /**
     * Pushes the values to the engine first, using file paths as ids.
     */
    override fun updateComposerValues(
        effects: List<LiveEffect>,
        keys: List<String>,
        values: List<Float>
    ) {
        val currentSession = session ?: return
        val currentEngine = currentSession.engine ?: return

        // 构建效果文件路径数组
        val newEffectIds = effects.map { it.getFilePath() }.toTypedArray()
        currentEngine.updateValues(
            newEffectIds,
            keys.toTypedArray(),
            values.toFloatArray()
        )

        // 如果所有列表长度相等，更新内部状态
        if (effects.size == keys.size && effects.size == values.size) {
            // Internal tags are updated only when the three lists have equal sizes, matching by
            // index. For example, effects [e1], keys [smooth] and values [0.4] set e1's smooth tag
            // to 0.4.
            effects.forEachIndexed { index, effect ->
                composerNodes2.find { node -> node.resourceId == effect.getResourceId() }?.let { node ->
                    node.tagList?.find { it.tag == ListProtector.get(keys, index) }?.value =
                        ListProtector.get(values, index)
                }
            }
        }
    }

    override fun getSceneId(): String? {
        return sceneId
    }

    /**
     * physicsRelease=false, so when commitPendingNodes runs during the release it empties
     * composerNodes instead of keeping a backup.
     */
    override fun addGuestLinkmic() {
        releaseComposer("guest_linkmic", false)
    }

    /**
     * Off the main thread it posts StartRunnable and returns. On the main thread it adds and shows
     * the node with a fresh timestamp, and because that timestamp is non-null an existing node is
     * always refreshed.
     */
    override fun applyEffect(effect: LiveEffect, panelKey: String) {
        // 如果不在主线程，切换到主线程执行
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            MainScheduler.get().post(
                StartRunnable(this, panelKey, effect, 0)
            )
            return
        }

        // 在主线程中添加效果节点
        addEffectNode(panelKey, effect, true, true, System.currentTimeMillis())
    }

    /**
     * Removes the node and refreshes stickers right away, which sends the removal to the engine.
     */
    override fun removeEffect(effect: LiveEffect, panelKey: String) {
        removeEffectNode(effect, panelKey, true, true)
    }

    /**
     * Same as applyEffect on the fixed "liveguestbeauty" panel, with no thread check, returning
     * the node or null without a session.
     */
    override fun addGuestBeauty(effect: LiveEffect): LiveComposerNode? {
        return addEffectNode("liveguestbeauty", effect, true, true, System.currentTimeMillis())
    }

    /**
     * Sets only the main config's tag, then updates that one node in the engine directly instead
     * of running a full sticker diff.
     */
    override fun updateEffectValue(panelKey: String, effect: LiveEffect, value: Float, type: Int) {
        // addEffectNode returns null only without a session, so this exits only in that case.
        val node = addEffectNode(panelKey, effect, false, true, null) ?: return

        // 查找与效果 composer 配置同名的标签，并更新值
        val timestampTag = node.tagList.firstOrNull { tagNode ->
            tagNode.tag == EffectUtils2.getComposerConfig(effect)?.tag
        }
        timestampTag?.value = value

        // reloadEffect=false only refreshes the shownNodes baseline. The engine is told below,
        // through commitPendingNodesFor and updateNodes.
        showStickers(effect, panelKey, false)

        val nodeIds = ComposerNodeUtils.getNodeIds(node, false)
        val effectIds = ComposerNodeUtils.getEffectIds(panelEffectMap, nodeIds, false)

        // 立即更新引擎中的值
        commitPendingNodesFor(Collections.singletonList(node))
        session?.engine?.updateNodes(nodeIds, effectIds)
    }

    /**
     * The engine writes its answer into this one-slot out array. The method returns 0 when there
     * is no session or engine.
     */
    override fun checkNodeExclusion(panelKey: String, effectId: String): Int {
        val results = IntArray(1)
        session?.engine?.composerCheckNodeExclusion(panelKey, effectId, results)
        return results[0]
    }

    /**
     * Writes an int level to every config of a guest beauty effect and to the node tags that share
     * its config tags.
     */
    override fun syncGuestBeauty(level: Int, effect: LiveEffect) {
        if (session == null) return

        EffectReporter.reportStart(effect, "liveguestbeauty", MonitorAction.SYNC_TAG)

        // 节点不存在时先创建（不启用），已存在时才需要刷新贴纸
        var exists = true
        if (composerNodes2.find { it.resourceId == effect.getResourceId() } == null) {
            exists = false
            // Created with use=false and without addCallbackNode, so a newly created node is not
            // rendered here.
            addEffectNode("liveguestbeauty", effect, false, false, null)
        }
        val node = composerNodes2.find { it.resourceId == effect.getResourceId() }
        if (node != null) {
            effect.getComposerConfigs().forEach { config ->
                config.value = level
                node.tagList.find { config.tag == it.tag }?.value =
                    ComposerNodeUtils.toNodeValue(config, level)
            }
            node.updateTime = System.currentTimeMillis()
        }
        if (exists) {
            // Only nodes that already existed are re-rendered.
            showStickers(effect, "liveguestbeauty", true)
        }
        // Fires once per callback per tag: with 2 callbacks and 3 tags, onTagsChanged runs 6
        // times.
        callbacks.forEach { callback ->
            node?.tagList?.forEach { _ ->
                callback.onTagsChanged()
            }
        }

        EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.SYNC_TAG)
    }

    /**
     * Like updateTagValue but driven by an int level. It re-enables an existing node, writes the
     * level to each config and converts it for the tags.
     */
    override fun updateEffectLevel(level: Int, effect: LiveEffect, panelKey: String) {
        if (session == null) return

        EffectReporter.reportStart(effect, panelKey, MonitorAction.UPDATE_TAG)

        // 查找或创建合成器节点
        val existingNode = composerNodes2.find { it.resourceId == effect.getResourceId() }
        if (existingNode == null) {
            addEffectNode(panelKey, effect, false, true, null)
        } else {
            existingNode.use = true
        }
        val node = composerNodes2.find { it.resourceId == effect.getResourceId() }
        if (node != null) {
            effect.getComposerConfigs().forEach { config ->
                config.value = level
                val tagNode = node.tagList.find { config.tag == it.tag }
                if (tagNode != null) {
                    val nodeValue = ComposerNodeUtils.toNodeValue(config, level)
                    if (tagNode.value != nodeValue) {
                        tagNode.value = nodeValue
                    }
                }
            }
            node.updateTime = System.currentTimeMillis()
            // The task gets the raw level, not a converted value, and starts only when the node
            // was found.
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher),
                null,
                null,
                ComposerUpdateTask(effect, level, null),
                3
            )
        }
        // Renders even when no node was found.
        showStickers(effect, panelKey, true)
        callbacks.forEach { callback ->
            node?.tagList?.forEach { _ ->
                callback.onTagsChanged()
            }
        }

        EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.UPDATE_TAG)
    }

    /**
     * Compares the stored main-tag value (0f if the node or tag is missing) with the config
     * default converted through toNodeValue. A missing node therefore counts as modified whenever
     * the default does not convert to 0f.
     */
    override fun isValueModified(effect: LiveEffect): Boolean {
        val node = composerNodes2.find { it.resourceId == effect.getResourceId() }
        val value = node?.tagList?.firstOrNull { tagNode ->
            tagNode.tag == EffectUtils2.getComposerConfig(effect)?.tag
        }?.value ?: 0f
        val defaultValue = EffectUtils2.getComposerConfig(effect)?.defaultValue ?: 0
        return value != ComposerNodeUtils.toNodeValue(EffectUtils2.getComposerConfig(effect), defaultValue)
    }

    /**
     * Returns the live list itself, so callers see later additions and removals.
     */
    override fun getComposerNodes(): List<LiveComposerNode> {
        return composerNodes2
    }

    /**
     * Runs only when the panel is allowed for the session and a backup exists. It walks the backup
     * nodes of every panel, restores those whose effect is in the given list, and then drops this
     * panel's backup nodes.
     */
    override fun restoreBackupEffects(panelKey: String, effects: List<LiveEffect>) {
        val currentSession = session ?: return
        if ((currentSession.allowedPanels ?: ArrayList()).contains(panelKey) && composerNodes.isNotEmpty()) {
            // 找出备份节点对应的效果
            val restoreEffects = ArrayList<LiveEffect>()
            composerNodes.forEach { node ->
                effects.firstOrNull { node.resourceId == it.getResourceId() }?.let { effect ->
                    restoreEffects.add(effect)
                }
            }
            restoreEffects.forEach { effect ->
                EffectEventTracker.trackEffectUse(effect, 0L, false, panelKey)
                EffectReporter.reportRestore(effect, panelKey, false)
                restoreEffect(effect, panelKey)
            }
            // Dropped only after the loop, because restoreEffect reads these backup nodes while it
            // runs.
            composerNodes.removeAll(composerNodes.filter { it.panel == panelKey })
        }
    }

    /**
     * Returns null without a session or backup. Otherwise it returns the in-use backup nodes whose
     * matching effect has a panel key starting with "beauty".
     */
    override fun getBackupBeautyNodes(effects: List<LiveEffect>): List<LiveComposerNode>? {
        if (session == null) {
            return null
        }
        if (composerNodes.isEmpty()) {
            return null
        }
        val result = ArrayList<LiveComposerNode>()
        composerNodes.forEach { node ->
            if (node.use) {
                val matched = effects.firstOrNull { effect ->
                    node.resourceId == effect.getResourceId() &&
                        effect.getPanelKey()?.startsWith("beauty") == true
                }
                if (matched != null) {
                    // Changes the backup node itself, since the result holds the same objects as
                    // composerNodes.
                    node.effectPanelKey = "beauty"
                    result.add(node)
                }
            }
        }
        return result
    }

    /**
     * Finds or creates the node for the effect, registers the effect under the panel, and notifies
     * listeners. The returned node is the one kept in composerNodes2, or null without a session.
     */
    fun addEffectNode(
        panelKey: String,
        effect: LiveEffect,
        showSticker: Boolean,
        isEnabled: Boolean,
        updateTime: Long?
    ): LiveComposerNode? {
        if (session == null) return null

        if (isEnabled) {
            // Only enabling calls register the callback node; disabled creations, as in
            // syncGuestBeauty, skip it.
            this.addCallbackNode(effect, panelKey)
        }
        EffectReporter.reportStart(effect, panelKey, MonitorAction.ADD_EFFECT)
        EffectDataFetcher.ensureData(effect)

        if (session != null) {
            //添加子面板挂在在当前面板下的逻辑
            if (effect.getSubPanels().isEmpty()) {
                // An effect with no sub-panels takes the tags of every session panel rule for this
                // panel. This changes the effect's own sub-panel list.
                session?.panelRules?.filter { rule -> rule.panel == panelKey }
                    ?.forEach { rule -> effect.getSubPanels().addAll(rule.tags) }
            }
            if (effect.getExclusive() == null) {
                // Exclusivity defaults to whether the session lists this panel as exclusive, and
                // false without that list.
                effect.setExclusive(session?.exclusivePanels?.contains(panelKey) ?: false)
            }
            // 确保面板有效果列表
            if (!panelEffectMap.containsKey(panelKey)) {
                panelEffectMap[panelKey] = ArrayList()
            }
            // Removing and then adding moves the effect to the end and keeps one equal entry per
            // panel list.
            panelEffectMap[panelKey]?.let { effectList ->
                effectList.remove(effect)
                effectList.add(effect)
            }
        }

        // 查找可复用的合成器节点
        var node = composerNodes2.find { it.resourceId == effect.getResourceId() }
        if (node != null) {
            // Same use flag and no timestamp means nothing changed. The method returns early with
            // no sticker refresh and no listener call.
            if (node.use == isEnabled && updateTime == null) {
                EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.ADD_EFFECT)
                return node
            }

            // 更新已存在的节点
            composerNodes2.remove(node)
            // Existing tag values survive, and only tags missing from the node get defaults.
            val updatedIds = mergeComposerTags(effect, node.tagList)
            node.tagList.clear()
            node.tagList.addAll(updatedIds)
            node.updateTime = updateTime ?: System.currentTimeMillis()
            node.use = isEnabled
            node.updateFromEffect(effect)
            composerNodes2.add(node)

            ComposerLogger.setTag("LiveComposerManagerB")
            ComposerLogger.log("update node: $node")
        } else {
            // 创建新节点
            node = LiveComposerNode(
                panelKey,
                effect.getResourceId(),
                effect.getFilePath(),
                effect.getExclusive() ?: false,
                updateTime ?: System.currentTimeMillis()
            ).apply {
                // Audio routing comes from the effect's audio graph: useOutput, and whether the
                // sources include "mic" or "music". Each is false when that data is missing.
                effectPanelKey = effect.getPanelKey()
                use = isEnabled
                useOutput = effect.getSdkExtra()?.audioGraph?.getUseOutput() ?: false
                inMic = effect.getSdkExtra()?.audioGraph?.getSources()?.contains("mic") ?: false
                inMusic = effect.getSdkExtra()?.audioGraph?.getSources()?.contains("music") ?: false
                updateFromEffect(effect)
                setSubPanels(effect.getSubPanels())
            }

            // 合并配置列表
            val mergedIds = mergeComposerTags(effect, node.tagList)
            node.tagList.clear()
            node.tagList.addAll(mergedIds)

            // 添加到列表
            composerNodes2.add(node)

            ComposerLogger.setTag("LiveComposerManagerB")
            ComposerLogger.log("create node: $node")
        }

        // 可选地显示贴纸
        if (showSticker) {
            // Skipped by callers that render later themselves, such as updateTagValue and
            // replaceEffect.
            this.showStickers(effect, panelKey, true)
        }

        // 分发事件
        listeners.forEach { it.notifyChanged(effect, panelKey, true) }

        // 上报完成监控
        EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.ADD_EFFECT)
        // Reached for both the updated and the newly created node.
        return node
    }

    /**
     * Synchronized on this manager. Because Java monitors are reentrant, the nested showStickers
     * calls made through applyFilterExperiment on the same thread do not block.
     */
    @Synchronized
    fun showStickers(effect: LiveEffect?, effectKey: String, reloadEffect: Boolean) {
        // Pick the in-use nodes allowed by panel rules and coexist groups, compare them with
        // shownNodes, and when reloadEffect is true send the differences to the engine.
        ComposerLogger.log("show sticker: $composerNodes2")
        if (session == null) {
            return
        }
        if (effect != null) {
            EffectReporter.reportStart(effect, effectKey, MonitorAction.SHOW_EFFECT)
        }
        var hasNoFaceNode = false
        val panelRules = session?.panelRules
        val nodes = ArrayList<LiveComposerNode>()
        val availableCoexistGroups = ArrayList<Int>()
        // Audio flags restart at false on every pass, and updateAudioFlags then applies each
        // accepted node, so they match only the current selection.
        if (LiveEffectAudioGraphSetting.enable()) {
            audioFlags.mic = false
            audioFlags.music = false
            audioFlags.output = false
        }
        // 过滤节点
        if (panelRules != null) {
            // Nodes are considered in panel-rule order, then in composerNodes2 order, so earlier
            // nodes decide the coexist groups for later ones.
            panelRules.forEach { rule ->
                composerNodes2.filter { node ->
                    val isBeautySwitchPanel = LiveBeautySwitchSetting.inExperiment() &&
                        node.panel == EffectConstants.beautyPanel &&
                        node.effectPanelKey?.startsWith("beauty") == true

                    // Under the beauty switch experiment, beauty nodes on the beauty panel also
                    // need the beautyPanelEnabled preference.
                    if (isBeautySwitchPanel) {
                        node.panel == rule.panel && node.use && BeautyPreferences.beautyPanelEnabled.get()
                    } else {
                        node.panel == rule.panel && node.use
                    }
                }.forEach { node ->
                    val coexistGroups = node.coexistGroup
                    // 如果availableCoexistGroups不为空，检查当前节点的任何一个coexistGroup是否在其中
                    if (availableCoexistGroups.isNotEmpty()) {
                        // The first accepted node sets the group set, and each later node must
                        // share at least one group. Example: [1,2] is accepted and the set becomes
                        // [1,2]; [2,3] is accepted and the set becomes [2]; [3] is skipped.
                        val hasValidCoexistGroup = coexistGroups.any { group ->
                            availableCoexistGroups.contains(group)
                        }

                        // 如果当前节点的coexistGroups与availableCoexistGroups没有交集，过滤掉该节点
                        if (!hasValidCoexistGroup) {
                            ComposerLogger.setTag("LiveComposerManagerB")
                            ComposerLogger.scene = "showSticker"
                            ComposerLogger.log("$node is not coexist")
                            // Skips only this node; the loop goes on.
                            return@forEach // 跳过该节点
                        }
                    }
                    // If the first accepted nodes have no groups, the set stays empty and the next
                    // node is accepted without any check.
                    updateAudioFlags(node)
                    // 更新availableCoexistGroups
                    if (availableCoexistGroups.isNotEmpty()) {
                        // 如果availableCoexistGroups不为空，求当前与新添加元素的交集
                        availableCoexistGroups.retainAll(coexistGroups)
                    } else {
                        // 如果availableCoexistGroups为空，将当前coexistGroups添加到其中
                        availableCoexistGroups.addAll(coexistGroups)
                    }
                    // 如果是无脸面板，则启用无脸模式
                    if (!hasNoFaceNode && node.isWithoutFace) {
                        // Any accepted node without a face turns on mock face for the whole pass.
                        hasNoFaceNode = true
                    }
                    nodes.add(node)
                }
            }
        }
        pendingNodes.clear()
        pendingNodes.addAll(nodes)

        ComposerLogger.setTag("LiveComposerManagerB")
        ComposerLogger.scene = "showSticker"
        ComposerLogger.log("$pendingNodes")
        // 获取复制的待处理节点
        val copiedPendingNodes = ComposerNodeUtils.copyNodes(pendingNodes)
        // 找出需要更新的节点
        val updateNodes = ArrayList<LiveComposerNode>()
        // Same resourceId as a shown node but a different updateTime means the node must be
        // updated.
        copiedPendingNodes.forEach { node ->
            if (shownNodes.any { n -> n.resourceId == node.resourceId && n.updateTime != node.updateTime }) {
                updateNodes.add(node)
            }
        }

        // 找出需要添加的节点
        val addNodes = copiedPendingNodes.filter { node ->
            shownNodes.none { n -> node.resourceId == n.resourceId }
        }

        // 找出需要移除的节点
        val removeNodes = ArrayList<LiveComposerNode>()
        // Shown nodes that are no longer pending must be removed from the engine.
        shownNodes.forEach { node ->
            val shouldRemove = copiedPendingNodes.none { n -> node.resourceId == n.resourceId }
            if (shouldRemove) {
                removeNodes.add(node)
            }
        }
        // 更新展示的节点列表
        shownNodes.clear()
        // The baseline is replaced before the reloadEffect check. After a call with false, the
        // next call treats these nodes as already shown and does not send them again.
        copiedPendingNodes.forEach {
            shownNodes.add(LiveComposerNode(it))
        }
        // Callers that update the engine themselves, such as replaceEffect, swapEffect and
        // updateEffectValue, stop here.
        if (!reloadEffect) {
            if (effect != null) {
                EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.SHOW_EFFECT)
            }
            return
        }
        session?.engine?.enableMockFace(hasNoFaceNode)

        // 执行节点更新
        if (addNodes.isEmpty() && updateNodes.isEmpty()) {
            if (updateNodes.isNotEmpty()) {
                applyFilterExperiment()
            } else {
                // With nothing to add or update, the filter experiment runs only if link-mic
                // beauty is on and the experiment is not done yet.
                if (BeautyPreferences.linkmicBeautyEnabled.get() == true && !BeautyPreferences.filterExperimentDone.get()) {
                    applyFilterExperiment()
                }
            }
        } else {
            // 添加新节点
            val loadableNodes = ComposerNodeUtils.filterLoadableNodes(addNodes)
            // Nodes that can load now are sent at once. Nodes that need a download are retried
            // through RefreshRunnable 200 ms later on the main handler, with 40 passed through
            // unchanged.
            if (loadableNodes.isNotEmpty()) {
                addComposerNodes(loadableNodes)
            }
            // Can lead back into showStickers through addEffectNode and updateTagValue; the
            // monitor allows this on the same thread.
            applyFilterExperiment()
            val downloadNodes = ComposerNodeUtils.filterDownloadNodes(addNodes)
            if (downloadNodes.isNotEmpty()) {
                // 延迟处理需要下载的节点
                ViewUtils5.postDelayed(
                    200L,
                    mainHandler,
                    RefreshRunnable(this, downloadNodes, 40)
                )
            }
        }

        // 更新现有节点
        if (updateNodes.isNotEmpty()) {
            // Updated nodes are re-sent through the same add path.
            addComposerNodes(updateNodes)
        }
        // 移除不需要的节点
        if (removeNodes.isNotEmpty()) {
            // Removal goes by the id array built from the stale nodes.
            val elements = ComposerNodeUtils.toIdArray(removeNodes)
            session?.engine?.removeStickers(elements)
        }
        // 更新展示的节点列表
        shownNodes.clear()
        copiedPendingNodes.forEach {
            shownNodes.add(LiveComposerNode(it))
        }
        if (effect != null) {
            EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.SHOW_EFFECT)
        }
    }

    /**
     * 恢复并注册缓存的效果到指定面板
     * @param effect 要恢复的效果
     * @param panelKey 面板名称
     */
    fun restoreEffect(effect: LiveEffect, panelKey: String) {
        // Recreates an effect's node from the backup in composerNodes. Group effects recurse into
        // their children. A non-group effect without a backup node gets only the report calls.
        EffectReporter.reportStart(effect, panelKey, MonitorAction.RESTORE_EFFECT)

        if (!EffectUtils2.isGroupEffect(effect)) {
            val backUpNode = composerNodes.find { node -> node.resourceId == effect.getResourceId() }
            if (backUpNode != null) {
                backUpNode.tagList.forEach { tagNode ->
                    val tag = tagNode.tag
                    // Every backup tag is recorded on the effect before the values are replayed.
                    effect.addRestoredTag(tag)
                }

                if (backUpNode.tagList.firstOrNull() != null) {
                    // Passing the backup updateTime, which is non-null, means an existing node
                    // never takes the early return. Each tag is then replayed through
                    // updateTagValue, which renders once for every tag.
                    addEffectNode(panelKey, effect, false, backUpNode.use, backUpNode.updateTime)
                    val tagDebugString = backUpNode.tagList
                        .map { "${it.tag}:${it.value}" }
                        .joinToString(",")
                    Logger26.debug("EffectMonitor#restoreTags", "${effect.getDisplayName()}: $tagDebugString")
                    // 按备份的标签值恢复
                    backUpNode.tagList.forEach { tagNode ->
                        updateTagValue(
                            panelKey,
                            effect,
                            tagNode.tag,
                            tagNode.value,
                            backUpNode.updateTime
                        )
                    }
                } else {
                    // With no tags, the sticker is shown only if the backup node was in use.
                    addEffectNode(panelKey, effect, backUpNode.use, backUpNode.use, backUpNode.updateTime)
                }
            }
        } else {
            // 嵌套效果：递归恢复子效果
            effect.getChildEffects()?.forEach { child: LiveEffect ->
                restoreEffect(child, panelKey)
            }
        }

        EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.RESTORE_EFFECT)
    }

    /**
     * Stores the path under the fixed key "LiveViewArea".
     */
    override fun setRenderCache(composerBundlePath: String) {
        // 使用会话中引擎的实例
        session?.engine?.setRenderCacheString("LiveViewArea", composerBundlePath)
    }

    override fun setRenderCacheString(key: String, value: String) {
        session?.engine?.setRenderCacheString(key, value)
    }

    /**
     * Replaces one effect with another on a panel and updates the engine in a single call, instead
     * of a full remove followed by an add.
     */
    override fun replaceEffect(
        panelKey: String,
        fromEffect: LiveEffect?,
        toEffect: LiveEffect
    ) {
        Logger26.debug("EffectMonitor#ComposerReplace0", "$session, $this")
        if (session == null) {
            return
        }
        Logger26.debug("EffectMonitor#ComposerReplace2", "")
        EffectReporter.reportStart(toEffect, panelKey, MonitorAction.REPLACE_EFFECT)

        var removeNode: LiveComposerNode? = null
        if (fromEffect != null) {
            // No sticker refresh yet. The last flag is true only when the categories differ, and
            // it decides whether removeEffectNode reports the link-mic state.
            removeNode = this.removeEffectNode(
                fromEffect,
                panelKey,
                false,
                fromEffect.category != toEffect.category
            )
        }
        val addNode = this.addEffectNode(panelKey, toEffect, false, true, null)
        // reloadEffect=false refreshes the baseline and, when the audio graph setting is on,
        // recomputes audioFlags, which are used below.
        this.showStickers(toEffect, panelKey, false)
        // addEffectNode returns null only when the session is null.
        if (addNode == null) {
            EffectReporter.reportEnd(toEffect.getEffectId(), MonitorAction.REPLACE_EFFECT)
            return
        }
        val idArray = ComposerNodeUtils.getNodeIds(addNode, false)
        val effectKeyList = ComposerNodeUtils.getEffectIds(this.panelEffectMap, idArray, false)
        // Used only when the audio graph setting is off. Otherwise audioFlags from the
        // showStickers pass above decide the routing.
        val useOutput = toEffect.getSdkExtra()?.audioGraph?.getUseOutput() ?: false
        val inMic =
            toEffect.getSdkExtra()?.audioGraph?.getSources()?.contains("mic")
                ?: false
        val inMusic =
            toEffect.getSdkExtra()?.audioGraph?.getSources()?.contains("music")
                ?: false
        this.commitPendingNodesFor(Collections.singletonList(addNode))

        // With an old node, the engine removes its ids and adds the new ones in one call.
        // Otherwise it only updates the new ids.
        if (removeNode != null) {
            val removeIdArray = ComposerNodeUtils.getNodeIds(removeNode, true)
            if (LiveEffectAudioGraphSetting.enable()) {
                session?.engine?.addEffects(
                    removeIdArray, idArray, effectKeyList,
                    audioFlags.mic, audioFlags.music, audioFlags.output
                )
            } else {
                session?.engine?.addEffects(
                    removeIdArray, idArray, effectKeyList,
                    inMic, inMusic, useOutput
                )
            }
        } else {
            if (LiveEffectAudioGraphSetting.enable()) {
                session?.engine?.updateEffects(
                    idArray, effectKeyList,
                    audioFlags.mic, audioFlags.music, audioFlags.output
                )
            } else {
                session?.engine?.updateEffects(idArray, effectKeyList, inMic, inMusic, useOutput)
            }
        }
        EffectReporter.reportEnd(toEffect.getEffectId(), MonitorAction.REPLACE_EFFECT)
    }

    /**
     * Swaps the file of every in-use effect on the panel for the new effect in one engine call,
     * then brings the nodes and the baseline in line without any further engine calls.
     */
    override fun swapEffect(effect: LiveEffect, panelKey: String) {
        if (session == null) return

        EffectReporter.reportStart(effect, panelKey, MonitorAction.REPLACE_EFFECT)

        // 要移除的效果文件路径列表
        val removeNodesIds = ArrayList<String>()
        // 获取面板中所有效果并映射到它们的文件路径
        val paths = getPanelEffects(panelKey)
            .filter { !TextUtils.isEmpty(it.getFilePath()) } // 过滤掉空路径
            .map { it.getFilePath() } // 获取文件路径

        // Effects with an empty file path are left out of the swap.
        removeNodesIds.addAll(paths)
        val addNodesIds = ArrayList<String>().apply {
            add(effect.getFilePath())
        }

        // 构建效果UI参数列表
        val effectUiParams = ArrayList<String>().apply {
            // A missing extra becomes an empty UI parameter, so the three arrays stay in line.
            add(effect.getExtra() ?: "")
        }

        session?.engine?.swapFiles(
            removeNodesIds.toTypedArray<String>(),
            addNodesIds.toTypedArray<String>(),
            effectUiParams.toTypedArray<String>()
        )

        // 遍历所有需要移除的效果进行清理
        for (effectToRemove in getPanelEffects(panelKey)) {
            removeEffectNode(effectToRemove, panelKey, false, true)
        }
        // 添加新效果并显示贴纸
        addEffectNode(panelKey, effect, false, true, null)
        // reloadEffect=false only records the new state as shown, because the swap already reached
        // the engine.
        showStickers(effect, panelKey, false)

        EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.REPLACE_EFFECT)
    }

    /**
     * 滤镜实验尚未应用时，按实验下标选取滤镜并应用一次
     */
    fun applyFilterExperiment() {
        val experimentDone = BeautyPreferences.filterExperimentDone
        if (!experimentDone.get()) {
            val effects = EffectSingletonHolder.get().effects
            val index = BeautyPreferences.filterExperimentIndex.get()
            // An index out of range does nothing and leaves the experiment marked as not done.
            if (index >= 0 && index < effects.size) {
                // Marked done before the calls below, because updateTagValue calls showStickers,
                // which can call this method again.
                experimentDone.set(true)
                val effect = ListProtector.get(effects, index)

                // A pinned effect is not selected through the view model, but its node is still
                // added below.
                if (!EffectSingletonHolder.get().isPinned(effect)) {
                    val holder = EffectSingletonHolder.get()
                    val model: BaseEffectViewModel? = holder.viewModel
                    model?.dispatchWithCallback({ holder.selectEffect(effect) }, effect)
                }

                BeautyPreferences.filterExperimentResourceId.set(effect.getResourceId())

                // A disabled effect still counts as done and has its resource id stored, but gets
                // no node.
                if (!effect.isDisabled()) {
                    val score = EffectSingletonHolder.get().getScore(effect)
                    addEffectNode(
                        "livefiltercomposerexperiment", effect, false, true,
                        BeautyPreferences.filterExperimentUpdateTime.get()
                    )
                    val tag = EffectUtils2.getComposerConfig(effect)?.tag ?: ""
                    // Without a main config, the tag is "" and no node tag matches, but the config
                    // values and the update task still run.
                    updateTagValue("livefiltercomposerexperiment", effect, tag, score, null)
                }
            }
        }
    }

    /**
     * Takes an effect's node out of the working set. For panels in pendingRemovePanels, it keeps
     * the node with use=false. It returns the node, or null when there is no session or no node.
     */
    fun removeEffectNode(
        effect: LiveEffect,
        panelKey: String,
        showSticker: Boolean,
        isEnabled: Boolean
    ): LiveComposerNode? {
        Logger26.debug("LiveCOmposerManagerB", "Removing effect: $effect")
        if (session == null) return null
        EffectReporter.reportStart(effect, panelKey, MonitorAction.REMOVE_EFFECT)

        // 查找要移除的合成器节点
        val node = composerNodes2.find { it.resourceId == effect.getResourceId() }
        if (node == null) {
            // 节点不存在，直接返回空结果
            EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.REMOVE_EFFECT)
            return null
        }

        composerNodes2.remove(node)
        // Read before use is cleared below, so the report reflects the state before removal.
        val shouldRemove = node.use && isEnabled

        // 该面板需保留节点时，标记为未使用后重新加入
        val pendingPanels = session?.pendingRemovePanels ?: ArrayList()
        if (pendingPanels.contains(node.panel)) {
            node.use = false
            // Re-added at the end, so later lookups still find it, but showStickers ignores it.
            composerNodes2.add(node)
        }

        // 可选地更新贴纸显示
        if (showSticker) {
            // Runs after the node has been removed or disabled, so the diff sends a removal to the
            // engine.
            this.showStickers(effect, panelKey, true)
        }
        // Reports only for panels that shouldReportPanel accepts, and only when the node was in
        // use and the caller asked for it.
        if (AbstractComposerManager.shouldReportPanel(panelKey) && shouldRemove) {
            val bundlePath = session?.engine?.bundlePath ?: ""
            EffectReporter.reportLinkmicState(
                bundlePath, panelTagMap,
                session?.sessionType == "guest_linkmic"
            )
        }

        // 清理效果映射关系
        removeEffectMapping(effect, panelKey)

        // 通知监听器
        listeners.forEach { it.notifyChanged(effect, panelKey, false) }

        EffectReporter.reportEnd(effect.getEffectId(), MonitorAction.REMOVE_EFFECT)
        return node
    }

    override fun isInitialized(): Boolean {
        return session != null
    }

    /**
     * Full teardown. Errors while clearing the engine are logged, the nodes are committed if
     * enabled, every local collection is cleared, and the session is dropped.
     */
    fun releaseComposer(composerBundlePath: String, physicsRelease: Boolean) {
        if (session == null) return
        val currentEngine = session?.engine
        if (currentEngine != null) {
            try {
                // Failures in the mapping reset or the engine calls are logged and do not stop the
                // rest of the release.
                resetEffectMapping(physicsRelease)

                // 清空所有节点并隐藏引擎
                session?.engine?.setComposerNodes(arrayOf<String>())
                session?.engine?.hide()
            } catch (t: Throwable) {
                Logger26.error("LiveComposerManagerB", t)
            }
        }

        // 提交所有待处理的合成器节点
        if (enabled) {
            // Must come before composerNodes2 is cleared, because commitPendingNodes reads it.
            // With physicsRelease=true, the allowed nodes stay in composerNodes as a backup.
            commitPendingNodes(physicsRelease)
        }

        // 清空所有集合
        composerNodes2.clear()
        // composerNodes is not cleared here, so a backup kept by the commit outlives the release.
        panelEffectMap.clear()
        listeners.clear()
        callbacks.clear()
        pendingNodes.clear()
        shownNodes.clear()

        // 重置会话状态
        session = null
    }

    /**
     * Always keeps a backup, since physicsRelease is true.
     */
    override fun release() {
        val composerBundlePath = session?.sessionType
        releaseComposer(composerBundlePath ?: "broadcast", true)
    }

    override fun onFinish() {}

    override fun createEffectTrack(): PreviewPlayer? {
        return session?.engine?.createEffectTrack()
    }

    override fun bindEffectTrack(cr: PreviewPlayer) {
        session?.engine?.bindTrack(cr)
    }

    /**
     * Syncs the allowed nodes and then empties composerNodes. composerNodes2 is left unchanged.
     */
    override fun clearAllNodes() {
        this.commitPendingNodes(false)
    }

    override fun setSceneId(sceneId: String) {
        this.sceneId = sceneId
    }

    override fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    /**
     * Ignores duplicates, so each listener is notified once per change.
     */
    override fun addListener(listener: EffectChangeListener3) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun removeListener(listener: EffectChangeListener3) {
        listeners.remove(listener)
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun getSourceTag(): String? {
        return this.sourceTag
    }

    override fun setSourceTag(sourceTag: String) {
        this.sourceTag = sourceTag
    }

    /**
     * Ignores duplicates in the same way as addListener.
     */
    override fun addCallback(callback: ComposerTagListener) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    override fun removeCallback(callback: ComposerTagListener) {
        callbacks.remove(callback)
    }

    override fun getEffectCacheKey(): String? {
        return this.effectCacheKey
    }

    override fun setEffectCacheKey(effectCacheKey: String) {
        this.effectCacheKey = effectCacheKey
    }

    override fun getPanelScene(): String? {
        return this.panelScene
    }

    override fun setPanelScene(panelScene: String) {
        this.panelScene = panelScene
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Clearing the baseline makes every in-use node count as new, so all of them are sent to the
     * engine again. It always reloads.
     */
    override fun refreshSticker(reloadEffect: Boolean) {
        ComposerLogger.log("refresh Sticker")
        shownNodes.clear()
        pendingNodes.clear()
        this.showStickers(null, "", true)
    }

    /**
     * Stores the session first, so later calls on this manager work.
     */
    override fun bindSession(session: ComposerSession) {
        this.session = session
        if (session.bindEnabled) {
            val sessionType = session.sessionType ?: "broadcast"
            val allowedPanels = ComposerSetProvider.get(sessionType)
            // Keeps only the panels that the session type's set and the session's own allowed list
            // share.
            val scopeDirtyPanels = SetUtils.intersect(
                allowedPanels,
                this.session?.allowedPanels ?: emptyList<String>()
            )
            // Nodes delivered by the queue for these panels are added to composerNodes, where
            // commitPendingNodes and restoreBackupEffects later use them.
            managerLazy.getValue()
                .bindPanel(sessionType) { nodes: List<LiveComposerNode> ->
                    composerNodes.addAll(nodes.filter { scopeDirtyPanels.contains(it.panel) })
                }
        }
    }
}
