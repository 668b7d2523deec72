/*
 * Keeps the effect composer's node list in step with the rendering engine that the session holds.
 * Callers add, replace, remove or retune effects, and each becomes a LiveComposerNode in nodes.
 * updateExistingNode then picks the in-use nodes that can coexist, compares them with
 * snapshotNodes, and sends only new, re-stamped or dropped nodes to session.composer. Nodes saved
 * earlier are loaded into composerNodes by initComposer, matched back to incoming effects by
 * resourceId in acceptEffectsPairs, and rebuilt through restoreNode and createNodeFromRestore.
 * Engine tag values live on each node's tagList and UI values on the effect's composer configs,
 * converted with ComposerUtils.toTagValue and toUiValue. initComposer must run first, because the
 * engine-facing methods return early or do nothing while session is null.
 */
package app.ui

import android.os.Looper
import com.bytedance.android.live.effect.model.composer.LiveComposerNode
import com.bytedance.android.live.effect.model.composer.LiveComposerTagNode
import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautyDownloadOptSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBeautySwitchSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveComposerGiftPrioritySwitch
import com.bytedance.android.livesdk.livesetting.effect.LiveBeautyFilterRestoreOpt
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAudioGraphSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectComposerOptSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectStructureOptSetting
import com.bytedance.android.livesdk.livesetting.effect.ReplaceCreativeEffectOptSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.host.IHostConfig
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The companion's instanceLazy hands out a single instance. All state below except composerNodes
 * is cleared again by saveNodesAndRefresh.
 */
class LiveComposerManagerImpl : ComposerManagerBase() {
   /**
    * This pair is written to the composer by applyRenderKeys only when both values are non-null.
    * clearKeys resets just this pair and leaves the secondary and tertiary values as they are.
    */
   private var primaryKey: String? = null
   private var primaryValue: String? = null
   private var secondaryKey: String? = null
   private var secondaryValue: String? = null
   private var tertiaryValue: String? = null
   /**
    * Notified with onComposerChanged(..., true) after a node is created or updated, and with false
    * after a node is removed. Copy-on-write, so each notification loop iterates over a fixed
    * snapshot even if the list changes meanwhile.
    */
   private val callbacks = CopyOnWriteArrayList<ComposerCallback>()
   /**
    * Told onTagUpdated after tag changes, but only while the download opt experiment is off.
    * Cleared on teardown.
    */
   private val observers = mutableListOf<ComposerObserver>()
   /**
    * Current composer nodes in priority order. updateExistingNode walks them front to back, and
    * earlier nodes narrow the coexistence mask first; that is why insertNode may put gift nodes at
    * index 0. Lookups use firstOrNull on resourceId, so the first match wins.
    */
   private val nodes = CopyOnWriteArrayList<LiveComposerNode>()
   /**
    * Nodes accepted by the most recent updateExistingNode pass.
    */
   private val activeNodes = CopyOnWriteArrayList<LiveComposerNode>()
   /**
    * Copies of activeNodes made with the copy constructor after each pass. Because they are copies
    * and not the live objects, a later updateTime change on a live node shows up as a difference
    * in the next pass.
    */
   private val snapshotNodes = CopyOnWriteArrayList<LiveComposerNode>()
   /**
    * Decides whether saveNodesAndRefresh calls saveNodes. The autoRefresh parameters of other
    * methods shadow this field and do not change it.
    */
   private var autoRefresh = true
   /**
    * The bridge is created on first use, which is the first saveNodes or initComposer load.
    */
   val bridgeLazy: Lazy<EngineBridge> = lazy {
      EngineBridge()
   }
   /**
    * True from initComposer until saveNodesAndRefresh sets session back to null.
    */
   override fun isInitialized(): Boolean = session != null

   /**
    * Returns the live list itself, not a copy, so callers see later changes.
    */
   override fun getNodes(): List<LiveComposerNode> = nodes

   override fun setPrimaryKey(primaryKey: String?) {
      this.primaryKey = primaryKey
   }

   override fun setPrimaryValue(primaryValue: String?) {
      this.primaryValue = primaryValue
   }

   /**
    * Creates or refreshes the node for effect.resourceId and returns it; returns null when there
    * is no session. updateList runs an incremental engine pass, and use marks the node to be
    * shown. A non-null updateTime is stamped on the node and forces the update branch even when
    * use is unchanged, so callers that pass System.currentTimeMillis() make the engine re-apply
    * the node.
    */
   fun addOrUpdateNode(panel: String, effect: LiveEffect, updateList: Boolean, use: Boolean, updateTime: Long?): LiveComposerNode? {
      if (session == null) {
         return null
      }
      EffectReport.onActionStart(effect, panel, ReportAction.ADD_EFFECT)
      EffectDataFetcher.recordEffect(effect)
      // Tags for the effect are registered only when the node will be shown.
      if (use) addTagsForEffect(effect, panel)
      // Runs before the lookup so that requirements, the without-face flag and the effectsByPanel
      // cache are filled in before any node reads them.
      prepareEffect(effect, panel)
      val liveComposerNode = nodes.firstOrNull {
         it.resourceId == effect.resourceId
      }
      Logger.d("EffectMonitor#addCurrentSticker", "current: $liveComposerNode")
      val res: LiveComposerNode = if (liveComposerNode != null) {
         // Nothing changed here: use is the same and no timestamp was given. The node is returned
         // as is, and neither the updateList pass nor the callbacks run. For example,
         // updateTagValue passes use=true and null, so a node already in use comes back unchanged.
         if (liveComposerNode.use == use && updateTime == null) return liveComposerNode.also {
            EffectReport.onActionEnd(effect.effectId, ReportAction.ADD_EFFECT)
         } else {
            // The node is removed and re-inserted, so the refreshed node moves to the end (or to
            // the front for gift nodes), which changes its priority in updateExistingNode.
            nodes.remove(liveComposerNode)
            // The merged tag list is built from the old entries before tagList is cleared below;
            // clearing first would lose the saved values.
            val tagNodeList = createTagList(effect, liveComposerNode.tagList)
            // The file path is refreshed only when the restore opt is on; otherwise the node keeps
            // its old path.
            if (LiveBeautyFilterRestoreOpt.enable() && liveComposerNode.path != effect.filePath) {
               liveComposerNode.path = effect.filePath
            }
            liveComposerNode.tagList.clear()
            liveComposerNode.tagList.addAll(tagNodeList)
            // A new timestamp makes updateExistingNode treat the node as changed compared with its
            // snapshot.
            liveComposerNode.updateTime = updateTime ?: System.currentTimeMillis()
            liveComposerNode.bindEffect(effect)
            liveComposerNode.use = use
            insertNode(liveComposerNode)
            ComposerTrace.setTag("LiveComposerManagerOPT")
            ComposerTrace.log("update node: $liveComposerNode")
            liveComposerNode
         }
      } else {
         // The without-face flag falls back to false when the effect leaves it unset.
         val newNode = LiveComposerNode(panel, effect.resourceId, effect.filePath, effect.getWithoutFace() ?: false, updateTime ?: System.currentTimeMillis())
         newNode.effectPanelKey = effect.getEffectPanelKey()
         newNode.use = use
         newNode.setRequirements(effect.getRequirements())
         // createTagList gives every new tag node its config default value, plus bare entries for
         // the effect's extra tags.
         val tagListNew = createTagList(effect, newNode.tagList)
         newNode.bindEffect(effect)
         newNode.tagList.clear()
         newNode.tagList.addAll(tagListNew)
         newNode.variantId = effect.getVariantId()
         insertNode(newNode)
         ComposerTrace.setTag("LiveComposerManagerOPT")
         ComposerTrace.log("create node: $newNode")
         newNode
      }
      // Incremental pass (skipLog true, needUpdateLast false): only nodes that are new or
      // re-stamped since the last snapshot are applied.
      if (updateList) {
         updateExistingNode(effect, panel, true, false)
      }
      for (callback in callbacks) {
         callback.onComposerChanged(effect, panel, true)
      }
      EffectReport.onActionEnd(effect.effectId, ReportAction.ADD_EFFECT)
      return res
   }

   override fun getPrimaryKey(): String? = primaryKey

   override fun getPrimaryValue(): String? = primaryValue

   override fun setSecondaryKey(secondaryKey: String?) {
      this.secondaryKey = secondaryKey
   }

   override fun setSecondaryValue(secondaryValue: String?) {
      this.secondaryValue = secondaryValue
   }

   override fun getSecondaryKey(): String? = secondaryKey

   override fun getSecondaryValue(): String? = secondaryValue

   override fun setTertiaryValue(tertiaryValue: String?) {
      this.tertiaryValue = tertiaryValue
   }

   override fun clearKeys() {
      primaryKey = null
      primaryValue = null
   }

   override fun getTertiaryValue(): String? = tertiaryValue

   override fun addObserver(observer: ComposerTagObserver) {
      if (!observers.contains(observer)) {
         observers += observer
      }
   }

   override fun removeObserver(observer: ComposerTagObserver) {
      observers -= observer
   }

   override fun refreshNodes() {
      saveNodes(needUpdateLast = false)
   }

   /**
    * Swaps effect for newEffect on one panel. It removes the old node without an engine pass, adds
    * or re-uses the new node, and then edits the engine directly with one replaceNodes call (or
    * appendNodes when there is no old node).
    */
   override fun replaceEffect(panel: String, effect: LiveEffect?, newEffect: LiveEffect) {
      Logger.d("EffectMonitor#ComposerReplace0", "")
      if (session == null) {
         return
      }
      Logger.d("EffectMonitor#ComposerReplace", "")
      EffectReport.onActionStart(newEffect, panel, ReportAction.REPLACE_EFFECT)
      // On the sticker panel the new resource and variant are recorded in PerformanceState.
      // removePanelEffects clears them again.
      if (panel == PanelConstants.STICKER_PANEL) {
         ServiceLocator.getService(IPerformanceService::class.java).getPerformanceManager()
         PerformanceState.currentResourceId = newEffect.resourceId
         PerformanceState.currentVariantId = newEffect.getVariantId()
      }
      // The use argument is true only when the two categories differ. restoreNodeSwitch uses it to
      // decide whether to report panel tags.
      val oldEffect = if (effect != null) {
         restoreNodeSwitch(effect, panel, false, effect.category != newEffect.category)
      } else {
         null
      }
      // The node is added with use true and no timestamp. updateExistingNode with skipLog false
      // then only re-snapshots the accepted set, so the direct engine call below is not repeated
      // by the next pass.
      val newNode = addOrUpdateNode(panel, newEffect, false, true, null)
      updateExistingNode(newEffect, panel, false, false)
      // addOrUpdateNode returns null only when there is no session.
      if (newNode == null) {
         EffectReport.onActionEnd(newEffect.effectId, ReportAction.REPLACE_EFFECT)
         return
      }
      // Example: old and new both have resourceId r1 but variant a and b, so modified is true. A
      // different resourceId gives false.
      val modified = oldEffect != null && oldEffect.resourceId == newNode.resourceId && (oldEffect.variantId != newNode.variantId)
      val newExistList = ComposerUtils.buildNodePaths(newNode, false)
      val panelAll = ComposerUtils.buildNodeTags(this.effectsByPanel, newExistList, modified)
      val shouldSync = newEffect.getStickerSdkExtra()?.audioGraph?.getUseOutput() ?: false
      val isSystem = newEffect.getStickerSdkExtra()?.audioGraph?.getSources()?.contains("mic") ?: false
      val isLoopBack = newEffect.getStickerSdkExtra()?.audioGraph?.getSources()?.contains("music") ?: false
      applyNodesInsert(listOf(newNode))
      // restoreNodeSwitch returns null when it defers the removal to the main thread, so that case
      // takes the append branch.
      if (oldEffect != null) {
         val removeExist = ComposerUtils.buildNodePaths(oldEffect, true)
         showLastEffect(newEffect)
         session?.composer?.replaceNodes(removeExist, newExistList, panelAll, audioFlags.useOutput, audioFlags.useMic, audioFlags.useMusic)
      } else {
         showLastEffect(newEffect)
         session?.composer?.appendNodes(newExistList, panelAll, audioFlags.useOutput, audioFlags.useMic, audioFlags.useMusic)
      }
      EffectReport.onActionEnd(newEffect.effectId, ReportAction.REPLACE_EFFECT)
   }

   /**
    * showLastEffect runs on the calling thread. The node work runs on the main thread, posted
    * there when called from elsewhere. The timestamp forces the update branch, and updateList
    * pushes the node to the engine.
    */
   override fun addEffect(effect: LiveEffect, panel: String) {
      showLastEffect(effect)
      if (ThreadProxy.currentThread() != Looper.getMainLooper().thread) {
         MainScheduler.get().post(Runnable {
            addOrUpdateNode(panel, effect, true, true, System.currentTimeMillis())
         })
      } else {
         addOrUpdateNode(panel, effect, true, true, System.currentTimeMillis())
      }
   }

   /**
    * Re-posts itself to the main thread and returns, so the body below runs only on the main
    * thread.
    */
   override fun removePanelEffects(panel: String) {
      if (ThreadProxy.currentThread() != Looper.getMainLooper().thread) {
         MainScheduler.get().post(Runnable {
            removePanelEffects(panel)
         })
         return
      }
      if (panel == PanelConstants.STICKER_PANEL) {
         ServiceLocator.getService(IPerformanceService::class.java).getPerformanceManager()
         PerformanceState.currentResourceId = ""
         PerformanceState.currentVariantId = ""
      }
      // Effects are collected before restoreNodeSwitch starts removing nodes. A node with no
      // cached effect maps to null and is skipped. Each removal runs its own incremental engine
      // pass.
      val effects = nodes.filter { it.panel == panel }.map { node ->
         effectsByPanel[node.panel]?.firstOrNull { it.resourceId == node.resourceId }?.let { effect ->
            resolveEffect(node.panel, effect, node)
         }
      }
      for (effect in effects) {
         if (effect != null) {
            restoreNodeSwitch(effect, panel, true, true)
         }
      }
   }

   /**
    * Delegates to restoreNodeSwitch with updateList and use both true, which removes the node for
    * effect and refreshes the engine.
    */
   override fun addEffectSimple(effect: LiveEffect, panel: String) {
      restoreNodeSwitch(effect, panel, true, true)
   }

   override fun sendComposerMessage(type: Int, msgId: Int, msg: String?, config: String?) {
      session?.composer?.sendMessage(type, msgId, msg, config)
   }

   /**
    * Compares the node's engine value for the first config's tag with that config's default mapped
    * through toTagValue. A missing node or tag counts as 0f. So an absent node whose default maps
    * to 0f reports no change.
    */
   override fun hasTagChanged(effect: LiveEffect): Boolean {
      val node = nodes.firstOrNull {
         it.resourceId == effect.resourceId
      }
      val nodeTag = node?.tagList?.firstOrNull { it.tag == EffectExt.firstComposerConfig(effect)?.tag }
      val previewValue = nodeTag?.value ?: 0f
      val uiValue = EffectExt.firstComposerConfig(effect)?.defaultValue ?: 0
      val tagValue = ComposerUtils.toTagValue(EffectExt.firstComposerConfig(effect), uiValue)

      return previewValue != tagValue
   }

   /**
    * Applies one intensity to every tag of effect under the fixed panel liveguestbeauty.
    */
   override fun updateIntensity(intensity: Int, effect: LiveEffect) {
      if (session == null) {
         return
      }
      val reportKey = ReportAction.SYNC_TAG
      EffectReport.onActionStart(effect, "liveguestbeauty", reportKey)
      val exist = nodes.any { it.resourceId == effect.resourceId }
      // A missing node is created with use false, so it is stored but not shown.
      if (!exist) {
         addOrUpdateNode("liveguestbeauty", effect, false, false, null)
      }
      val node = nodes.firstOrNull {
         it.resourceId == effect.resourceId
      }
      if (node != null) {
         // Every config takes intensity as its UI value, even when the node has no tag node for
         // it. Matching tag nodes also get the mapped engine value.
         for (tag in effect.getComposerConfigs()) {
            tag.currentValue = intensity
            val tagNode = node.tagList.firstOrNull {
               tag.tag == it.tag
            }
            if (tagNode != null) {
               tagNode.value = ComposerUtils.toTagValue(tag, intensity)
               tagNode.uiValue = intensity
            }
         }
         node.updateTime = System.currentTimeMillis()
      }
      // Only a node that existed before is pushed. A node created above has use false, so a pass
      // would skip it anyway.
      if (exist) {
         updateExistingNode(effect, "liveguestbeauty", true, false)
      }

      // Each observer is called once per tag node of the node, and not at all when node is null.
      if (!LiveBeautyDownloadOptSetting.inExperiment()) {
         // 通知回调刷新特效信息
         for (observer in observers) {
            node?.tagList?.forEach {
               observer.onTagUpdated()
            }
         }
      }

      EffectReport.onActionEnd(effect.effectId, reportKey)
   }

   /**
    * Returns null when there is no node for the resource or the node has no such tag.
    */
   override fun getTagValue(resourceId: String?, tag: String?): Float? {
      val node = nodes.firstOrNull { it.resourceId == resourceId } ?: return null
      val targetNode = node.tagList.firstOrNull { it.tag == tag } ?: return null
      return targetNode.value
   }

   /**
    * The result is read from index 0 after the call. Without a session or composer it stays 0.
    */
   override fun getComposerFlag(resourceId: String?, tag: String?): Int {
      val flag = IntArray(1)
      session?.composer?.composerCheckNodeExclusion(resourceId, tag, flag)
      return flag[0]
   }

   /**
    * Returns 0 when there is no session or composer.
    */
   override fun getComposerInt(tag: String?, key: String?): Int {
      return session?.composer?.setComposerParam(tag, key) ?: 0
   }

   override fun attachEffectTrack(effectTrack: EffectTrack) {
      session?.composer?.setEffectTrack(effectTrack)
   }

   override fun createEffectTrack(): EffectTrack? {
      return session?.composer?.createEffectTrack()
   }

   /**
    * Persists the nodes of the session's save panels through the bridge, then resets
    * composerNodes.
    */
   override fun saveNodes(needUpdateLast: Boolean) {
      Logger.d("EffectMonitor#saveNode", "${session?.saveEnabled}, ${session?.savePanels?.toString()}")
      val currentSession = session
      // Nothing is saved unless the session allows saving and names at least one panel.
      if (currentSession != null && currentSession.saveEnabled && currentSession.savePanels.isNotEmpty()) {
         val panels = HashSet<String>()
         for (panel in currentSession.savePanels) {
            panels.add(panel)
         }
         val mergeNodes = ArrayList<LiveComposerNode>()
         // Restored nodes not yet used from composerNodes come first, then live nodes. Both are
         // filtered to the save panels and are not de-duplicated by resourceId.
         mergeNodes.addAll(composerNodes.filter {
            Logger.d("EffectMonitor#saveNode2", it.panel)
            panels.contains(it.panel)
         })
         mergeNodes.addAll(nodes.filter {
            Logger.d("EffectMonitor#saveNode3", it.panel)
            panels.contains(it.panel)
         })
         // A failing save is logged, and composerNodes is still reset below.
         try {
            Logger.d("EffectMonitor#saveNode4", mergeNodes.toString())
            bridgeLazy.value.saveNodes(mergeNodes)
         } catch (exception: Exception) {
            Logger.e("LiveComposerManagerB", exception.message, exception)
         }
         // needUpdateLast decides whether the merged list becomes the new composerNodes, so later
         // restores can match against it. Otherwise composerNodes stays empty, as it does for
         // refreshNodes.
         composerNodes.clear()
         if (needUpdateLast) {
            composerNodes.addAll(mergeNodes)
         }
      }
   }

   /**
    * Incremental pass with no new effect. It re-applies nodes whose updateTime differs from the
    * snapshot and, when the composer opt is on, removes nodes that are no longer shown.
    */
   override fun rollbackTags() {
      updateExistingNode(newEffect = null, panel = "", skipLog = true, needUpdateLast = false)
   }

   /**
    * Sets the engine and UI values of the effect's first config tag, then sends that one node to
    * the engine with updateNodes.
    */
   override fun updateTagValue(panel: String, effect: LiveEffect, value: Float, uiValue: Int) {
      val node = addOrUpdateNode(panel, effect, false, true, null) ?: return
      val key = EffectExt.firstComposerConfig(effect)?.tag
      val tagNode = node.tagList.firstOrNull { it.tag == key }
      if (tagNode != null) {
         tagNode.value = value
         tagNode.uiValue = uiValue
      }
      // skipLog false only re-snapshots here, which keeps the next pass from sending this node
      // again.
      updateExistingNode(effect, panel, false, false)
      addTagsForEffect(effect, panel)
      val newExistList = ComposerUtils.buildNodePaths(node, false)
      val panelAll = ComposerUtils.buildNodeTags(effectsByPanel, newExistList, false)
      applyNodesInsert(listOf(node))
      session?.composer?.updateNodes(newExistList, panelAll)
   }

   /**
    * Sets every tag of effect to intensity and marks the node modified or back at default. It then
    * starts a background sync and runs an incremental engine pass.
    */
   override fun updateOtherTags(intensity: Int, effect: LiveEffect, panel: String) {
      if (session == null) {
         return
      }
      EffectReport.onActionStart(effect, panel, ReportAction.UPDATE_TAG)

      val node = nodes.firstOrNull { it.resourceId == effect.resourceId }
      if (node == null) {
         addOrUpdateNode(panel, effect, false, true, null)
      } else {
         node.use = true
      }
      val newNode = nodes.firstOrNull { it.resourceId == effect.resourceId }
      if (newNode != null) {
         val config = EffectExt.firstComposerConfig(effect)
         // modified is 1 when intensity differs from the first config's default. Example: default
         // 50 and intensity 70 give 1; intensity 50 gives 0.
         newNode.modified = if (CommonUtils.isTrue((config?.defaultValue ?: 0) != intensity)) 1 else 0

         // Membership in activeResourceIds tells createTagList to keep current tag values instead
         // of resetting them to defaults.
         if (newNode.modified == 1) {
            activeResourceIds.add(newNode.resourceId)
         } else {
            activeResourceIds.remove(newNode.resourceId)
         }
         for (tag in effect.getComposerConfigs()) {
            // Configs already at intensity are skipped entirely, so their tag nodes are not
            // rewritten.
            if (tag.currentValue != intensity) {
               tag.currentValue = intensity
               val tagNode = newNode.tagList.firstOrNull { tag.tag == it.tag }
               if (tagNode != null) {
                  // When modified, the engine value follows intensity and state code 4 is recorded
                  // if originValue is not -999.0f. The write is skipped when the mapped value is
                  // already equal.
                  if (newNode.modified == 1) {
                     if (tagNode.originValue != -999.0f) {
                        EffectStateCache.stateByResourceId[effect.resourceId] = 4
                     }
                     val mapValue = ComposerUtils.toTagValue(tag, intensity)
                     if (tagNode.value != mapValue) {
                        tagNode.value = mapValue
                        tagNode.uiValue = intensity
                     }
                  } else {
                     // When back at default, state code 3 is recorded under the same originValue
                     // check, and the tag node returns to the mapped default.
                     if (tagNode.originValue != -999.0f) {
                        EffectStateCache.stateByResourceId[effect.resourceId] = 3
                     }
                     val mapValue = ComposerUtils.toTagValue(tag, tag.defaultValue)
                     if (tagNode.value != mapValue) {
                        tagNode.value = mapValue
                        tagNode.uiValue = tag.defaultValue
                     }
                  }
               }
            }
         }
         // The new timestamp makes the pass below send this node.
         newNode.updateTime = System.currentTimeMillis()
         Logger.d("EffectMonitor#resReq", "updateOtherTag")
         // The sync runs on a new IO-dispatcher scope and is not awaited, so it may finish after
         // this method returns.
         CoroutineScope(Dispatchers.IO).launch {
            BeautyTagSync.sync(effect, intensity)
         }
      }
      updateExistingNode(effect, panel, true, false)

      // Each observer is called once per tag node, as in updateIntensity.
      if (!LiveBeautyDownloadOptSetting.inExperiment()) {
         // 通知回调刷新特效信息
         for (observer in observers) {
            newNode?.tagList?.forEach {
               observer.onTagUpdated()
            }
         }
      }

      EffectReport.onActionEnd(effect.effectId, ReportAction.UPDATE_TAG)
   }

   /**
    * Merges existing tag nodes with the effect's configs, keyed by tag name. A later duplicate tag
    * overwrites an earlier one. Example: old list [A], configs A and B, resource not in
    * activeResourceIds: A is reset to its default and B is created at its default.
    */
   fun createTagList(effect: LiveEffect, tagList: List<LiveComposerTagNode>): List<LiveComposerTagNode> {
      Logger.d("EffectMonitor#taglist", "origin: ${tagList.size}, new: ${effect.getComposerConfigs().size}")
      val result = HashMap<String, LiveComposerTagNode>()
      for (tagNode in tagList) {
         Logger.d("EffectMonitor#taglist", "${tagNode.tag}:${tagNode.value}")
         result[tagNode.tag] = tagNode
      }
      // An existing tag node gets the config rebound to it. Its values go back to the default
      // unless updateOtherTags has put the resource into activeResourceIds.
      for (tag in effect.getComposerConfigs()) {
         val node = result[tag.tag]
         if (node != null) {
            node.config = tag
            if (!activeResourceIds.contains(effect.resourceId)) {
               node.value = ComposerUtils.toTagValue(tag, tag.defaultValue)
               node.uiValue = tag.defaultValue
               result[tag.tag] = node
            }
            continue
         }
         val key = tag.tag
         // The new tag node starts at the config default and records the resource it belongs to.
         val createdNode = LiveComposerTagNode(key)
         createdNode.value = ComposerUtils.toTagValue(tag, tag.defaultValue)
         createdNode.uiValue = tag.defaultValue
         createdNode.resourceId = effect.resourceId
         result[key] = createdNode
      }
      // Extra tags, such as those restoreNode registers from saved nodes, get a bare node only
      // when no config produced one. This keeps saved tags even when the effect no longer lists
      // them.
      for (extraTag in effect.getExtraTags()) {
         if (!result.containsKey(extraTag)) {
            result[extraTag] = LiveComposerTagNode(extraTag)
         }
      }
      // The order follows HashMap iteration, not the order of the input lists.
      return result.values.toList()
   }

   /**
    * Rebuilds a panel's nodes from saved nodes that match effects, and clears those saved entries
    * afterwards.
    */
   override fun restoreEffects(panel: String, effects: List<LiveEffect>) {
      var hasBeautyChange = false
      if (LiveBeautyFilterRestoreOpt.enable()) {
         // Example: panel nodes have paths p1 and p2 and the effects carry only p1. The p2 node is
         // dropped and hasBeautyChange becomes true.
         val resSet = effects.map { it.filePath }.toSet()
         Logger.d("EffectMonitor#restore", "res: ${JsonUtils.toJson(resSet)}")
         nodes.removeAll {
            val remove = it.panel == panel && it.path !in resSet
            if (remove) {
               hasBeautyChange = true
            }
            remove
         }
      }

      val pairs = acceptEffectsPairs(panel, effects)
      // No saved pairs: a refresh runs only if nodes were dropped above. refreshSticker clears the
      // snapshots and re-applies every shown node incrementally.
      if (pairs.isNullOrEmpty()) {
         if (hasBeautyChange) {
            refreshSticker(autoRefresh = false)
         }
         return
      }
      for (pair in pairs) {
         // With intensity true, each restored node whose saved tags are non-empty and whose saved
         // use is true runs its own engine pass.
         restoreNode(panel, pair.second, pair.first, true, LiveBeautyFilterRestoreOpt.enable())
      }
      // The restored panel's saved entries leave composerNodes, so acceptEffectsPairs cannot pair
      // them again.
      composerNodes.removeAll(composerNodes.filter { it.panel == panel })
   }

   /**
    * Restores saved beauty-panel nodes and adds missing beauty effects. It returns true when the
    * panel already had effects or new beauty effects were found.
    */
   override fun acceptEffects(effect: List<LiveEffect>): Boolean {
      if (effect.isEmpty()) {
         // An empty list removes the composer's extra nodes and reports false.
         session?.composer?.getExtraNodes()?.let { removeComposerNodes(it) }
         return false
      }

      val panel = PanelConstants.BEAUTY_PANEL
      val pairs = acceptEffectsPairs(panel, effect)
      pairs?.forEach {
         restoreNode(panel, it.second, it.first, false, LiveBeautyFilterRestoreOpt.enable())
      }
      composerNodes.removeAll(composerNodes.filter { it.panel == panel })

      var beauty = false
      // Beauty effects are added when the beauty switch experiment is off or beauty is currently
      // disabled. Under the experiment, updateExistingNode still hides beauty nodes while beauty
      // is disabled.
      if (!LiveBeautySwitchSetting.inExperiment() || !CommonUtils.orFalse(BeautyStateHolder.beautyEnabled.current())) {
         val beautyEffects = EffectExt.filterBeautyEffects(effect)
         val existList = listEffects(panel)
         val needAdd = beautyEffects.filterNot { existList.contains(it) }
         needAdd.forEach {
            // Each missing effect is stamped and added without its own pass; the single pass at
            // the end applies them.
            addOrUpdateNode(panel, it, false, true, System.currentTimeMillis())
         }
         if (CommonUtils.isNotNullOrEmpty(existList) || CommonUtils.isNotNullOrEmpty(beautyEffects)) {
            beauty = true
         }
      }
      // One full pass (needUpdateLast true) applies everything restored or added above.
      updateExistingNode(newEffect = null, panel = "", skipLog = true, needUpdateLast = true)
      return beauty
   }

   /**
    * Clearing both lists makes every in-use, coexisting node count as new, so the pass re-applies
    * all of them and hides none. The parameter shadows the field of the same name.
    */
   override fun refreshSticker(autoRefresh: Boolean) {
      ComposerTrace.log("refresh Sticker")
      snapshotNodes.clear()
      activeNodes.clear()
      updateExistingNode(newEffect = null, panel = "", skipLog = true, needUpdateLast = autoRefresh)
   }

   /**
    * Returns saved nodes in use that belong to beauty effects. Returns null when there is no
    * session or nothing is saved.
    */
   override fun collectBeautyNodes(beautyEffects: List<LiveEffect>): List<LiveComposerNode>? {
      if (session == null) {
         return null
      }
      if (composerNodes.isEmpty()) {
         return null
      }
      val beautyNodes = ArrayList<LiveComposerNode>()
      for (node in composerNodes) {
         if (node.use) {
            for (effect in beautyEffects) {
               if (node.resourceId == effect.resourceId) {
                  val panelKey = effect.getEffectPanelKey()
                  // Any panel key starting with "beauty" qualifies and is normalised to exactly
                  // "beauty" on the saved node. The inner break stops after the first matching
                  // effect.
                  if (panelKey != null && panelKey.startsWith("beauty")) {
                     node.effectPanelKey = "beauty"
                     beautyNodes += node
                     break
                  }
               }
            }
         }
      }
      return beautyNodes
   }

   /**
    * Stores the session that every engine call goes through. When restore is enabled, it also
    * loads saved nodes into composerNodes.
    */
   override fun initComposer(panel: ComposerSession) {
      this.session = panel
      if (panel.restoreEnabled) {
         val panelKey = panel.scene ?: "broadcast"
         val defaultPlayList = setOf(panelKey)
         // The nodes kept are those from the scene key ("broadcast" when the scene is null) plus
         // the session's save panels; others are dropped in the load callback.
         val compatPlayList = defaultPlayList + (session?.savePanels ?: emptySet())
         bridgeLazy.value.loadNodes(panelKey) { loadedNodes ->
            composerNodes.clear()
            composerNodes.addAll(loadedNodes.filter { compatPlayList.contains(it.panel) })
         }
      }
   }

   /**
    * Sent only when both the primary key and the primary value are set.
    */
   override fun applyRenderKeys() {
      val key = primaryKey ?: return
      val value = primaryValue ?: return
      session?.composer?.setComposerParam(key, value)
   }

   /**
    * Same rule for the pair held in RenderCacheKeys.
    */
   override fun applyRenderCache() {
      val key = RenderCacheKeys.key ?: return
      val value = RenderCacheKeys.value ?: return
      session?.composer?.setComposerParam(key, value)
   }

   override fun setRenderCacheString(key: String?, value: String?) {
      session?.composer?.setRenderCacheString(key, value)
   }

   /**
    * Pairs each leaf effect with its saved node by resourceId. Returns null when there is no
    * session, the panel is not a save panel, or nothing is saved. A duplicate resourceId among
    * saved nodes keeps the last one.
    */
   fun acceptEffectsPairs(panel: String, effect: List<LiveEffect>): List<Pair<LiveEffect, LiveComposerNode>>? {
      Logger.d("EffectMonitor#restore0", "${session?.savePanels}, $composerNodes")
      val currentSession = session ?: return null
      if (!(currentSession.savePanels ?: ArrayList()).contains(panel)) {
         return null
      }
      if (composerNodes.isEmpty()) {
         return null
      }
      Logger.d("EffectMonitor#restore1", "")
      val nodeMap = HashMap<String, LiveComposerNode>()
      for (node in composerNodes) {
         nodeMap[node.resourceId] = node
      }
      Logger.d("EffectMonitor#restore2", "${effect.size}, ${nodeMap.size}")
      val pairs = ArrayList<Pair<LiveEffect, LiveComposerNode>>()
      // Used as a FIFO queue: pop takes from the head and add appends, so group children are
      // visited after the effects already queued. Groups are never paired themselves, and only
      // children with a saved node are queued.
      val stack = LinkedList<LiveEffect>()
      stack.addAll(effect)
      while (stack.isNotEmpty()) {
         val fx = stack.pop()
         Logger.d("EffectMonitor#restore3", fx.resourceId)
         if (EffectExt.isEffectGroup(fx)) {
            fx.getChildren()?.forEach { child ->
               if (nodeMap.containsKey(child.resourceId)) {
                  stack.add(child)
               }
            }
         } else {
            // A leaf with no saved node is skipped.
            val composerNode = nodeMap[fx.resourceId] ?: continue
            // Each saved tag's engine value is recomputed from its saved UI value through the
            // effect's first config. For example, uiValue 60 becomes toTagValue(firstConfig, 60).
            // Tags with no uiValue keep their value.
            if (fx.shouldRecalcTagValues()) {
               composerNode.tagList.forEach { tagNode ->
                  tagNode.uiValue?.let {
                     tagNode.value = ComposerUtils.toTagValue(EffectExt.firstComposerConfig(fx), it)
                  }
               }
            }
            pairs.add(fx to composerNode)
         }
      }
      return pairs
   }

   /**
    * Rebuilds a live node from a saved one and copies the saved values back onto the effect's
    * configs. intensity controls whether engine passes run.
    */
   fun restoreNode(panel: String, node: LiveComposerNode, effect: LiveEffect, intensity: Boolean, use: Boolean) {
      EffectReport.onActionStart(effect, panel, ReportAction.RESTORE_EFFECT)
      node.tagList.forEach { tagNode ->
         Logger.d("EffectMonitor#taglist", "Origin: ${tagNode.tag}:${tagNode.value}")
         // Saved tags are registered as extra tags, so createTagList keeps them even when the
         // effect lacks a config for them.
         effect.addExtraTag(tagNode.tag)
      }
      if (node.tagList.isNotEmpty()) {
         // A pass inside creation runs only when intensity is requested and the saved node was in
         // use.
         val res = createNodeFromRestore(panel, node, effect, intensity && node.use, use)
         res?.tagList?.forEach { tagNode ->
            Logger.d("EffectMonitor#taglist2", "Origin: ${tagNode.tag}:${tagNode.value}")
            val value = tagNode.value
            val updateTime: Long? = node.updateTime
            if (session != null) {
               EffectReport.onActionStart(effect, panel, ReportAction.UPDATE_TAG)
               // Every config takes the UI value mapped from this tag node's value. With several
               // tag nodes, the last one processed wins.
               effect.getComposerConfigs().forEach { tag ->
                  val mapValue = ComposerUtils.toUiValue(tag, value)
                  if (tag.currentValue != mapValue || updateTime != null) {
                     tag.currentValue = mapValue
                  }
               }

               if (!LiveBeautyDownloadOptSetting.inExperiment()) {
                  // 通知回调刷新特效信息
                  for (observer in observers) {
                     observer.onTagUpdated()
                  }
               }

               EffectReport.onActionEnd(effect.effectId, ReportAction.UPDATE_TAG)
            }
         }
         // After all tags are copied, one incremental pass applies the node when intensity is set.
         if (intensity) updateExistingNode(newEffect = null, panel = "", skipLog = true, needUpdateLast = false)
      } else {
         createNodeFromRestore(panel, node, effect, intensity && node.use, use)
      }
      EffectReport.onActionEnd(effect.effectId, ReportAction.RESTORE_EFFECT)
   }

   /**
    * Like addOrUpdateNode, but use and updateTime come from the saved node. When no live node
    * exists, the saved node object itself is adopted.
    */
   fun createNodeFromRestore(panel: String, node: LiveComposerNode, effect: LiveEffect, updateList: Boolean, useEffects: Boolean): LiveComposerNode? {
      session ?: return null
      EffectReport.onActionStart(effect, panel, ReportAction.ADD_EFFECT)
      EffectDataFetcher.recordEffect(effect)
      if (node.use) addTagsForEffect(effect, panel)
      prepareEffect(effect, panel)
      val exist = nodes.firstOrNull { it.resourceId == effect.resourceId }
      val res = if (exist != null) {
         // With useEffects false, an existing node is removed and appended again at the end of
         // nodes (plain append, not insertNode). With useEffects true it keeps its position.
         if (!useEffects) nodes -= exist
         Logger.d("EffectMonitor#createTagList", node.toString())
         val tagNodeList = createTagList(effect, exist.tagList)
         Logger.d("EffectMonitor#createTagListEnd", node.toString())
         if (LiveBeautyFilterRestoreOpt.enable() && exist.path != effect.filePath) {
            exist.path = effect.filePath
         }
         exist.tagList.clear()
         exist.tagList.addAll(tagNodeList)
         // A saved timestamp that differs from the snapshot makes the next pass send this node.
         exist.updateTime = node.updateTime
         exist.use = node.use
         exist.bindEffect(effect)
         if (!useEffects) nodes += exist
         ComposerTrace.setTag("LiveComposerManagerOPT")
         ComposerTrace.log("update node: $exist")
         exist
      } else {
         // No live node: the saved node is filled in and appended. It is then the same object as
         // the entry still held in composerNodes until restoreEffects or acceptEffects removes
         // that panel's entries.
         node.path = effect.filePath
         node.isWithoutFace = effect.getWithoutFace() ?: false
         node.effectPanelKey = effect.getEffectPanelKey()
         node.setRequirements(effect.getRequirements())
         Logger.d("EffectMonitor#createTagList", node.toString())
         val tagNodeList = createTagList(effect, node.tagList)
         Logger.d("EffectMonitor#createTagListEnd", node.toString())
         node.bindEffect(effect)
         node.tagList.clear()
         node.tagList.addAll(tagNodeList)
         nodes += node
         ComposerTrace.setTag("LiveComposerManagerOPT")
         ComposerTrace.log("create node: $node")
         node
      }
      if (updateList) {
         updateExistingNode(effect, panel, true, false)
      }
      for (callback in callbacks) {
         callback.onComposerChanged(effect, panel, true)
      }
      EffectReport.onActionEnd(effect.effectId, ReportAction.ADD_EFFECT)
      return res
   }

   /**
    * Example: with the gift priority switch on and nodes [A], an effect_gift node becomes [gift,
    * A]. It is then checked first in updateExistingNode, and A must share bits with its flag. An
    * empty list or any other panel appends.
    */
   fun insertNode(node: LiveComposerNode) {
      if (LiveComposerGiftPrioritySwitch.isEnable() && node.panel == "effect_gift" && nodes.isNotEmpty()) {
         nodes.add(0, node)
      } else {
         nodes += node
      }
   }

   /**
    * Uses the fixed panel liveguestbeauty. The timestamp and updateList true make the node be
    * applied right away.
    */
   override fun addGuestBeautyEffect(effect: LiveEffect): LiveComposerNode? {
      return addOrUpdateNode("liveguestbeauty", effect, true, true, System.currentTimeMillis())
   }

   /**
    * Full teardown as in release, including dropping the session, but with false passed on to
    * persistNodes and saveNodes.
    */
   override fun releaseGuestLinkmic() {
      saveNodesAndRefresh("guest_linkmic", false)
   }

   /**
    * Lists the cached effects of this panel that have an in-use node, one per resourceId, resolved
    * to the node's variant.
    */
   override fun listUsedEffects(panel: String): List<LiveEffect> {
      val result = HashMap<String, LiveEffect>()
      if (!effectsByPanel.containsKey(panel)) return result.values.toList()
      nodes.filter { it.panel == panel && effectsByPanel.containsKey(it.panel) && it.use }.map {
         if (!result.containsKey(it.resourceId)) {
            effectsByPanel[panel]?.find { o -> o.resourceId == it.resourceId }?.let { effect ->
               result[effect.resourceId] = resolveEffect(panel, effect, it)
               // Each config's UI value comes from the matching tag node's engine value through
               // the effect's first config, and is 0f when the tag is missing. The write goes to
               // the cached effect, not to a variant that resolveEffect returns.
               effect.getComposerConfigs().forEach { tag ->
                  tag.currentValue = ComposerUtils.toUiValue(EffectExt.firstComposerConfig(effect), it.tagList.find { tn -> tag.tag == tn.tag }?.value ?: 0f)
               }
            }
         }
      }
      // The order follows HashMap iteration.
      return result.values.toList()
   }

   /**
    * Same lookup as listUsedEffects, but it includes nodes not in use and leaves config values
    * alone.
    */
   override fun listEffects(panel: String): List<LiveEffect> {
      val result = HashMap<String, LiveEffect>()
      if (!effectsByPanel.containsKey(panel)) return result.values.toList()
      nodes.filter { it.panel == panel && effectsByPanel.containsKey(it.panel) }.map {
         if (!result.containsKey(it.resourceId)) {
            effectsByPanel[panel]?.find { o -> o.resourceId == it.resourceId }?.let { effect ->
               result[effect.resourceId] = resolveEffect(panel, effect, it)
            }
         }
      }
      return result.values.toList()
   }

   /**
    * In-use nodes are ordered by variantId and de-duplicated by resourceId with a linear search,
    * so the sorted order is kept. Config values are synced as in listUsedEffects.
    */
   override fun listEffectsSorted(panel: String): List<LiveEffect> {
      if (!effectsByPanel.containsKey(panel)) return emptyList()
      val list = arrayListOf<LiveEffect>()
      nodes.filter {
         it.panel == panel && effectsByPanel.containsKey(it.panel) && it.use
      }.sortedBy {
         it.variantId
      }.map { liveComposerNode ->
         if (list.find { eff -> eff.resourceId == liveComposerNode.resourceId } == null) {
            effectsByPanel[panel]?.find { o -> o.resourceId == liveComposerNode.resourceId }?.let { effect ->
               effect.getComposerConfigs().forEach { tag ->
                  tag.currentValue = ComposerUtils.toUiValue(EffectExt.firstComposerConfig(effect), liveComposerNode.tagList.find { tn -> tag.tag == tn.tag }?.value ?: 0f)
               }
               list += resolveEffect(panel, effect, liveComposerNode)
            }
         }
      }
      return list
   }

   /**
    * With several used effects, which one gets replaced follows the HashMap order of
    * listUsedEffects. With none, replaceEffect appends.
    */
   override fun replaceAllInPanel(effect: LiveEffect, panel: String) {
      session ?: return
      replaceEffect(panel, listUsedEffects(panel).firstOrNull(), effect)
   }

   /**
    * Pushes tag values for several effects to the engine, then mirrors them onto the local nodes
    * by index.
    */
   override fun replaceTagValues(effects: List<LiveEffect>, itemTags: List<String>, itemsData: List<Float>) {
      val session = session ?: return
      if (session.composer == null) return
      // The engine gets the arrays even when the lengths differ. Only the local update below
      // requires all three lists to have equal length.
      val effectFilePathArray = effects.map { it.filePath }.toTypedArray()
      this.session?.composer?.updateTagValues(
         effectFilePathArray,
         itemTags.toTypedArray(),
         itemsData.toFloatArray()
      )
      // tag值不一致时不更新
      if (effects.size != itemTags.size || effects.size != itemsData.size) return
      effects.forEachIndexed { i, effect ->
         nodes.find { it.resourceId == effect.resourceId }?.let { node ->
            node.tagList?.find {
               it.tag == ListProtector.get(itemTags, i)
            }?.let {
               it.value = (ListProtector.get(itemsData, i) as Number).toFloat()
            }
         }
      }
   }

   /**
    * Resets the engine only; the node lists here are left as they are.
    */
   override fun resetComposer() {
      session?.composer?.reset()
   }

   /**
    * Saves state, empties and hides the engine, and clears local state. The composer calls are
    * wrapped so that a Throwable is logged and the local cleanup still runs.
    */
   fun saveNodesAndRefresh(panel: String, autoRefresh: Boolean) {
      session ?: return
      if (session?.composer != null) {
         try {
            persistNodes(autoRefresh)
            session?.composer?.setNodes(emptyArray())
            session?.composer?.hide()
         } catch (th: Throwable) {
            Logger.logException("LiveComposerManagerOPT", th)
         }
      }
      // The field decides whether saveNodes runs; the parameter becomes saveNodes' needUpdateLast.
      if (this@LiveComposerManagerImpl.autoRefresh) {
         saveNodes(autoRefresh)
      }
      // Everything except composerNodes is cleared and the session dropped, so later calls return
      // early until initComposer runs again.
      nodes.clear()
      effectsByPanel.clear()
      callbacks.clear()
      observers.clear()
      activeNodes.clear()
      snapshotNodes.clear()
      activeResourceIds.clear()
      session = null
   }

   /**
    * Removes the node for effect, or hides it when its panel is one the session keeps. It returns
    * the node, or null when deferred, there is no session, or there is no node.
    */
   fun restoreNodeSwitch(effect: LiveEffect, panel: String, updateList: Boolean, use: Boolean): LiveComposerNode? {
      showLastEffect(effect)
      val enable = LiveEffectStructureOptSetting.enable()
      // With the structure opt on, a call off the main thread is replayed there through
      // ComposerRemoveTask and returns null right away.
      if (enable && ThreadProxy.currentThread() != Looper.getMainLooper().thread) {
         MainScheduler.get().post(ComposerRemoveTask(this, panel, effect, updateList, use))
         return null
      }
      session ?: return null
      EffectReport.onActionStart(effect, panel, ReportAction.REMOVE_EFFECT)
      val node = nodes.firstOrNull {
         it.resourceId == effect.resourceId
      } ?: let { EffectReport.onActionEnd(effect.effectId, ReportAction.REMOVE_EFFECT);return null }
      nodes -= node
      // Computed before use may be flipped below, so it reflects whether the node was in use
      // before this call.
      var cache = node.use && use
      var unselectList = session?.keepNodePanels ?: arrayListOf()
      // Nodes on keep panels stay in the list with use false, appended at the end, so passes skip
      // them but lookups still find them.
      if (unselectList.contains(node.panel)) {
         node.use = false
         nodes += node
      }
      if (updateList) updateExistingNode(effect, panel, true, false)
      // The panel tag report runs only for union panels, and only when the node was in use and the
      // caller passed use true.
      if (isComposerUnionPanel(panel) && cache) {
         EffectReport.reportPanelTags(session?.composer?.getNodeInfo() ?: "", panelTagMap, session?.scene == "guest_linkmic")
      }
      removeTags(effect, panel)
      for (callback in callbacks) {
         callback.onComposerChanged(effect, panel, false)
      }
      EffectReport.onActionEnd(effect.effectId, ReportAction.REMOVE_EFFECT)
      return node
   }

   /**
    * Sends changed nodes to the engine one by one. The first goes through replaceNodes, which also
    * removes the extra nodes; the rest are appended. Hidden nodes are then removed together with
    * the extra nodes.
    */
   fun applyNodesWithSwitch(insertNodes: List<LiveComposerNode>, hideNodes: List<LiveComposerNode>, compatibility: Array<String>?) {
      if (insertNodes.isNotEmpty()) {
         insertNodes.forEachIndexed { i, node ->
            val cacheExist = ComposerUtils.buildNodePaths(node, false)
            val panelAll = ComposerUtils.buildNodeTags(effectsByPanel, cacheExist, false)
            // Example: insertNodes [A, B] leads to replaceNodes(compatibility, A's paths) and then
            // appendNodes(B's paths). With no insert nodes, the extra nodes are removed only
            // alongside hidden nodes.
            if (i == 0) {
               session?.composer?.replaceNodes(compatibility, cacheExist, panelAll, audioFlags.useOutput, audioFlags.useMic, audioFlags.useMusic)
            } else {
               session?.composer?.appendNodes(cacheExist, panelAll, audioFlags.useOutput, audioFlags.useMic, audioFlags.useMusic)
            }
         }
      }
      if (hideNodes.isNotEmpty()) {
         val removeList = ComposerUtils.collectNodePaths(hideNodes)
         removeComposerNodes(compatibility?.plus(removeList) ?: removeList)
      }
   }

   /**
    * Does the same in one replaceNodes call: it removes the extra and hidden paths and adds all
    * insert paths and tags. The call is made even when both lists are empty.
    */
   fun applyNodesToEngine(insertNodes: List<LiveComposerNode>, hideNodes: List<LiveComposerNode>, compatibility: Array<String>?) {
      val (resList, tagList) = ComposerUtils.buildPathsAndTags(insertNodes)
      val removeList = ComposerUtils.collectNodePaths(hideNodes)
      session?.composer?.replaceNodes(
         compatibility?.plus(removeList) ?: removeList,
         resList, tagList, audioFlags.useOutput, audioFlags.useMic, audioFlags.useMusic
      )
   }

   /**
    * Central pass that picks the nodes to show and records them in activeNodes and snapshotNodes.
    * With skipLog true it also updates the engine: a full replace when needUpdateLast is set,
    * otherwise incremental. Synchronized, because callers reach it from the main thread and from
    * posted tasks.
    */
   @Synchronized
   fun updateExistingNode(newEffect: LiveEffect?, panel: String, skipLog: Boolean, needUpdateLast: Boolean) {
      // The caller's stack is logged on every call, before the session check.
      val stackTrace = ThreadMethodProxy.getStackTrace(ThreadProxy.currentThread())
      for (element in stackTrace) {
         Logger.d("showStacktrace", element.toString())
      }
      ComposerTrace.log("show sticker: $nodes")
      session ?: return
      newEffect?.let { EffectReport.onActionStart(it, panel, ReportAction.SHOW_EFFECT) }
      val removeNodes = mutableListOf<LiveComposerNode>()
      val oldNodeMap = HashMap<String, LiveComposerNode>()
      for (node in snapshotNodes) {
         oldNodeMap[node.resourceId] = node
      }
      val updateNodes = mutableListOf<LiveComposerNode>()
      // With the audio graph setting on, all three flags start false and are rebuilt from the
      // accepted nodes in this pass.
      if (LiveEffectAudioGraphSetting.enable()) {
         audioFlags.useOutput = false
         audioFlags.useMic = false
         audioFlags.useMusic = false
      }
      // Coexistence mask; each accepted node's flag is ANDed into it.
      var flag = 0xFFFF
      var isWithoutFace = false
      for (node in nodes) {
         val effectPanelKey = node.effectPanelKey
         // Under the beauty switch experiment, beauty-keyed nodes on the beauty panel also need
         // beauty to be enabled. Other nodes need only use.
         if (LiveBeautySwitchSetting.inExperiment() && node.panel == PanelConstants.BEAUTY_PANEL
            && effectPanelKey != null && effectPanelKey.startsWith("beauty")) {
            if (!node.use || !BeautyStateHolder.beautyEnabled.current()) continue
         } else if (!node.use) {
            continue
         }
         // Example: with gift priority on and mask 0xFFFF, node A with flag 0x0003 is accepted and
         // the mask becomes 0x0003; node B with flag 0x0004 gives 0 and is skipped. With the
         // switch off, 0x0004 or 0x0003 is 7, so B is accepted.
         val canCoexist = if (LiveComposerGiftPrioritySwitch.isEnable()) {
            (node.flag and flag) > 0
         } else {
            (node.flag or flag) > 0
         }
         if (canCoexist) {
            insertNodeTags(node)
            flag = flag and node.flag
            if (!isWithoutFace && node.isWithoutFace) isWithoutFace = true
            removeNodes += node
            // Accepted nodes leave oldNodeMap. They count as updated when they were not in the
            // snapshot or their updateTime changed.
            val old = oldNodeMap.remove(node.resourceId)
            if (old == null || old.updateTime != node.updateTime) {
               updateNodes += node
            }
            continue
         }
         ComposerTrace.setTag("LiveComposerManagerOPT")
         ComposerTrace.method = "showSticker"
         ComposerTrace.log("$node is not coexist")
      }
      activeNodes.clear()
      activeNodes.addAll(removeNodes)
      ComposerTrace.setTag("LiveComposerManagerOPT")
      ComposerTrace.method = "showSticker"
      ComposerTrace.log(activeNodes.toString())
      // Snapshot entries not accepted this pass, including nodes removed from nodes, are the ones
      // to hide.
      val hideNodes = oldNodeMap.values.toList()

      // skipLog false only re-snapshots: mock face is not set and the engine is not touched.
      // Callers that do this update the engine themselves.
      if (!skipLog) {
         snapshotNodes.clear()
         activeNodes.forEach {
            snapshotNodes += LiveComposerNode(it)
         }
         newEffect?.let { EffectReport.onActionEnd(it.effectId, ReportAction.SHOW_EFFECT) }
         return
      }
      // Mock face is enabled when at least one accepted node works without a face.
      session?.composer?.enableMockFace(isWithoutFace)
      // A full pass replaces using the composer's extra nodes. An incremental pass applies changed
      // nodes and removes hidden ones only when the composer opt is on.
      if (needUpdateLast) {
         val enable = ReplaceCreativeEffectOptSetting.enable()
         val compatibility = session?.composer?.getExtraNodes()
         if (enable) {
            applyNodesWithSwitch(updateNodes, hideNodes, compatibility)
         } else {
            applyNodesToEngine(updateNodes, hideNodes, compatibility)
         }
      } else {
         if (updateNodes.isNotEmpty()) {
            applyUpdatedNodes(updateNodes)
         }
         if (hideNodes.isNotEmpty() && LiveEffectComposerOptSetting.enable()) {
            removeComposerNodes(ComposerUtils.collectNodePaths(hideNodes))
         }
      }
      // Copies are taken so the next pass can compare updateTime against this state.
      snapshotNodes.clear()
      activeNodes.forEach {
         snapshotNodes += LiveComposerNode(it)
      }
      newEffect?.let { EffectReport.onActionEnd(it.effectId, ReportAction.SHOW_EFFECT) }
   }

   override fun setAutoRefresh(autoRefresh: Boolean) {
      this.autoRefresh = autoRefresh
   }

   /**
    * Fills in defaults on effect from the session and caches it under panel. Returns without
    * changes when there is no session.
    */
   fun prepareEffect(effect: LiveEffect, panel: String) {
      session ?: return
      Logger.d("EffectMonitor#addCurrentSticker", effect.getRequirements().size.toString())
      if (effect.getRequirements().isEmpty()) {
         Logger.d("EffectMonitor#addCurrentSticker", "isEmpty")
         // Only an effect with no requirements inherits those configured for its panel; the
         // additions go into the effect's own list.
         session?.panelRequirements?.filter { it.panel == panel }?.forEach {
            Logger.d("EffectMonitor#addCurrentSticker", it.requirements.joinToString(","))
            effect.getRequirements().addAll(it.requirements)
         }
      }
      Logger.d("EffectMonitor#addCurrentSticker", effect.getRequirements().size.toString())
      // An unset without-face flag is taken from whether the session lists the panel.
      if (effect.getWithoutFace() == null) {
         effect.setWithoutFace(session?.withoutFacePanels?.contains(panel) ?: false)
      }
      if (!effectsByPanel.containsKey(panel)) {
         effectsByPanel[panel] = ArrayList()
      }
      // Removing before adding keeps a single entry per effect and moves it to the end of the
      // panel's list.
      effectsByPanel[panel]?.let {
         it.remove(effect)
         it.add(effect)
      }
      val pendingResourceId = PendingResource.pendingResourceId
      if (pendingResourceId != null) {
         if (pendingResourceId.isNotEmpty() && panel == PanelConstants.STICKER_PANEL) {
            if (pendingResourceId != effect.resourceId)
               CommonUtils.runOnMainDelayed(500L) {
                  EffectReportKeys.lastNotifyPanelSetId = EffectReportKeys.lastNotifyPanelSetId
               }
         }
      }
   }

   /**
    * Builds panel to resourceId to resolved effect for in-use nodes whose panel has cached
    * effects; the first node per resourceId wins.
    */
   override fun buildEffectMap(): Map<String, Map<String, LiveEffect>> {
      val map = HashMap<String, MutableMap<String, LiveEffect>>()
      nodes.filter { effectsByPanel.containsKey(it.panel) && it.use }.map {
         if (!map.containsKey(it.panel)) map[it.panel] = HashMap()
         if (map[it.panel]?.containsKey(it.resourceId) == false) {
            effectsByPanel[it.panel]?.find { o -> o.resourceId == it.resourceId }?.let { effect ->
               map[it.panel]?.set(effect.resourceId, resolveEffect(it.panel, effect, it))
            }
         }
      }
      return map
   }

   /**
    * Updates only the first node with the same resourceId and runs no engine pass.
    */
   override fun onEffectChanged(effect: LiveEffect) {
      nodes.find { it.resourceId == effect.resourceId }?.apply {
         this.path = effect.filePath
         this.effectId = effect.effectId
      }
   }

   override fun sendEffectMsg(type: Int, msgId: Int, durationMs: Int, config: String?) {
      session?.composer?.sendEffectMsg(type, msgId, durationMs, config)
   }

   /**
    * Tears down with the scene, or "broadcast" when there is none, and passes true on to
    * persistNodes and saveNodes.
    */
   override fun release() {
      val panel = session?.scene ?: "broadcast"
      saveNodesAndRefresh(panel, true)
   }

   /**
    * Duplicates are ignored.
    */
   override fun addCallback(callback: ComposerCallback) {
      if (!callbacks.contains(callback)) {
         callbacks += callback
      }
   }

   override fun removeCallback(callback: ComposerCallback) {
      callbacks -= callback
   }

   /**
    * Stored in the engine's render cache under the fixed key LiveViewArea.
    */
   override fun setLiveViewArea(viewArea: String?) {
      session?.composer?.setRenderCacheString("LiveViewArea", viewArea)
   }

   companion object {
      /**
       * Created once on first access, with synchronized initialization.
       */
      @JvmField
      val instanceLazy: Lazy<ILiveComposerManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LiveComposerManagerImpl() }

      // Picks the cached variant of a sticker that matches the node's variant id.
      @JvmStatic
      fun resolveEffect(panel: String?, effect: LiveEffect, node: LiveComposerNode): LiveEffect {
         // Falls back to effect itself when the panel is null, the effect has no variants, the
         // panel is not the sticker panel, no variants are cached, or none has the node's
         // variantId.
         if (panel == null) return effect
         if (!effect.hasVariants()) return effect
         if (panel == PanelConstants.STICKER_PANEL) {
            val variants = EffectCacheHolder.variantsByResourceId[effect.resourceId]
            if (variants != null) {
               return variants.firstOrNull { it.getVariantId() == node.variantId } ?: effect
            }
         }
         return effect
      }

      @JvmStatic
      fun showLastEffect(effect: LiveEffect?) {
         val panel = effect?.panel
         // Beauty and filter-experiment effects leave the stored last effect untouched.
         if (panel == PanelConstants.BEAUTY_PANEL || panel == "livefiltercomposerexperiment") return
         val effectId = effect?.effectId
         val resourceId = effect?.resourceId
         if (effectId == null) {
            ServiceLocator.getService(IHostConfig::class.java).putString("live_last_effect_id", null)
            ServiceLocator.getService(IHostConfig::class.java).putLocalString("live_last_effect_id", null)
         } else {
            ServiceLocator.getService(IHostConfig::class.java).putString("live_last_effect_id", effectId.toString())
            ServiceLocator.getService(IHostConfig::class.java).putLocalString("live_last_effect_id", effectId.toString())
         }
         if (resourceId != null) {
            ServiceLocator.getService(IHostConfig::class.java).putString("live_last_resource_id", resourceId)
            ServiceLocator.getService(IHostConfig::class.java).putLocalString("live_last_resource_id", resourceId)
         } else {
            ServiceLocator.getService(IHostConfig::class.java).putString("live_last_resource_id", null)
            ServiceLocator.getService(IHostConfig::class.java).putLocalString("live_last_resource_id", null)
         }
      }
   }
}
