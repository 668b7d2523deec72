/*
 * Connects the beauty and effect panels to a composer engine reached through composerHost. It
 * turns gift effects and composer node batches into engine calls, and reads or writes beauty
 * intensities as JSON for node prefixes on a whitelist from settings. It also records which effect
 * ids and resource ids are active per panel, so they can be reported. applyBeautyConfig saves a
 * tag's earlier value in rollbackValue, using -999f to mean nothing is saved, and rollbackTags
 * restores that value and clears the mark. When composerHost or its engine is null, engine calls
 * do nothing and return false or an empty string.
 */
package app.ui

import com.bytedance.android.live.effect.model.composer.LiveComposerNode
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAIBeautyWhiteList
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectErrorInfoReportSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectMessageBlockSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAudioGraphSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import org.json.JSONObject

abstract class AbstractComposerManager : BeautyEffectManager {

    /**
     * Every engine access goes through safe calls, so anything called before a host is set does
     * nothing.
     */
    var composerHost: ComposerHost? = null

    /**
     * Keys come from getPanelKeys. Values hold effect ids as strings or resource ids, and
     * addEffectMapping keeps them free of duplicates. The whole map is passed to EffectReporter.
     */
    val panelEffectMap = hashMapOf<String, ArrayList<String>>()

    /**
     * Only updateQuizCache reads this. It flattens all the lists to look for quiz effects.
     */
    val effectMap: MutableMap<String, List<LiveEffect>> = HashMap()

    /**
     * updateAudioFlags only ORs values into these fields, so a flag that becomes true stays true
     * here.
     */
    val audioFlags = AudioFlags()

    val composerNodes = mutableListOf<LiveComposerNode>()

    /**
     * Gathers the resource id of each beauty node that applyBeautyConfig writes to. Because it is
     * a set, repeats collapse.
     */
    val resourceIds = mutableSetOf<String>()

    override fun reset() {
        composerHost?.engine?.reset()
    }

    /**
     * Wraps the effect in an "effect_gift" node stamped with the current time. Its serialized
     * buffer is sent with the file path as one-element arrays, and a null isPreview counts as
     * false.
     */
    override fun addEffect(effect: LiveEffect): Boolean {
        val preview = effect.isPreview() ?: false
        val node = LiveComposerNode("effect_gift",
            effect.resourceId, effect.filePath, preview, System.currentTimeMillis())
        node.setEffect(effect)
        val buffer = ComposerNodeUtils.serialize(node)
        return composerHost?.engine?.addEffects(arrayOf(effect.filePath), arrayOf(buffer)) ?: false
    }

    override fun getResourcePath(): String {
        return composerHost?.engine?.getResourcePath().orEmpty()
    }

    /**
     * For each whitelisted prefix, looks at beauty-panel nodes with that prefix. It picks the tag
     * whose name matches the gender suffix, ignoring case, falls back to the first tag, and skips
     * nodes with no tags. Example: for a male user with tags "_female"=0.3 and "_MALE"=0.6, the
     * entry is {value:0.6, min:0, max:1}. If several nodes share a prefix, the last one wins,
     * because put overwrites.
     */
    override fun getBeautyConfig(): JSONObject {
        val config = JSONObject()
        // only send beauty effect
        val whiteList = getWhiteList()
        Logger26.log("AIBeauty#whiteList", whiteList.joinToString(separator = ","))
        // Any gender value other than male picks "_female".
        val suffix = if (BeautyPreferences.abSettings.getGender() == Gender.MALE.value) {
            "_male"
        } else {
            "_female"
        }
        whiteList.forEach {
            getAllComposerNodes().filter {
                    node -> node.panel == EffectConstants.BEAUTY_PANEL && node.prefix == it
            }.forEach br@{ node ->
                val tag = node.tagList.firstOrNull {
                    tag -> suffix.equals(tag.tagName, ignoreCase = true)
                } ?: node.tagList.firstOrNull() ?: return@br
                val obj = JSONObject()
                obj.put("value", tag.value)
                obj.put("min", 0)
                obj.put("max", 1)
                config.put(it, obj)
            }
        }
        notifyChanged(false)
        return config
    }

    override fun onEffectChanged(effect: LiveEffect) {

    }

    /**
     * Reads config[prefix].value for each whitelisted prefix and writes it to every tag of each
     * matching beauty node. The gender suffix is only logged here and is never used to choose
     * tags.
     */
    override fun applyBeautyConfig(config: JSONObject) {
        val whiteList = getWhiteList()
        val opt = BeautyPreferences.abSettings.getGender()
        val suffix = if (opt == Gender.MALE.value) {
            "_male"
        } else {
            "_female"
        }
        whiteList.forEach {
            // Prefixes missing from config keep their current tag values.
            if (!config.has(it)) return@forEach
            val value = JSONObjectProtectorUtils.getDouble(
                JSONObjectProtectorUtils.getJSONObject(config, it), "value")
            getAllComposerNodes().filter {
                    node -> node.panel == EffectConstants.BEAUTY_PANEL && node.prefix == it
            }.forEach { node ->
                node.tagList.forEach {tag ->
                    Logger26.log("AIBeauty#applyTag",
                        buildString {
                            append("value: ").append(value)
                            append(", tag: ").append(tag.tagName)
                            append(", suffix: ").append(suffix)
                            append(", prefix: ").append(it)
                            append(", rollback: ").append(tag.rollbackValue)
                        })
                    resourceIds.add(node.resourceId)
                    // Saves the earlier value only when no value is stored yet. Repeated applies
                    // therefore keep the value from before the first apply, ready for
                    // rollbackTags.
                    if (tag.rollbackValue == -999f) {
                        tag.rollbackValue = tag.value
                    }
                    val uiValue = ComposerNodeUtils.toUiValue(tag.composerConfig, value.toFloat())
                    // A null composerConfig counts as not being at its default. Because modified
                    // belongs to the node and is rewritten for each tag, the node's last tag
                    // decides it.
                    val isRollback = tag.composerConfig?.run {
                        defaultUiValue == uiValue
                    } ?: false
                    node.modified = if (ComposerStateUtils.toModifiedState(isRollback)) 1 else 0
                    // The double from the JSON is narrowed to a float.
                    tag.value = value.toFloat()
                    tag.uiValue = uiValue
                }
            }
        }
        notifyChanged(false)
    }

    /**
     * Sets value back to the saved value and resets the mark to -999f, so a second call changes
     * nothing. This method does not touch uiValue.
     */
    override fun rollbackTags() {
        getAllComposerNodes().forEach { node ->
            node.tagList.forEach { tag ->
                val rollback = tag.rollbackValue
                if (rollback != -999f) {
                    tag.value = rollback
                    tag.rollbackValue = -999f
                }
            }
        }
        notifyChanged(false)
    }

    override fun isWhiteListed(resourceId: String): Boolean {
        // An exact match against the split setting entries. The entries are not trimmed, so spaces
        // around commas count.
        return getWhiteList().contains(resourceId)
    }

    /**
     * Reports the current mapping without clearing it. A failure is logged rather than thrown, and
     * the "guest_linkmic" scene is sent as a boolean flag.
     */
    override fun persistEffects() {
        if (!LiveEffectErrorInfoReportSetting.enable()) return
        try {
            EffectReporter.reportErrorInfo(composerHost?.engine?.getSessionId().orEmpty(),
                panelEffectMap, composerHost?.sceneName == "guest_linkmic")
        } catch (e: Exception) {
            Logger26.log("errorInfo", e.message)
        }
    }

    fun clearEffectMapping(report: Boolean) {
        // With reporting turned off, this returns before the clear, so the mapping stays as it is.
        if (!LiveEffectErrorInfoReportSetting.enable()) return
        if (report) {
            try {
                EffectReporter.reportErrorInfo(composerHost?.engine?.getSessionId().orEmpty(),
                    panelEffectMap, composerHost?.sceneName == "guest_linkmic")
            } catch (e: Exception) {
                Logger26.log("errorInfo", e.message)
            }
        }
        panelEffectMap.clear()
    }

    override fun acceptEffects(effects: List<LiveEffect>): Boolean {
        return true
    }

    /**
     * Panels for which getPanelKeys returns empty keys are ignored. Example: effect 123 on
     * "livebackground" adds "123" under "matting_effect_id" and its resourceId under
     * "matting_resource_id". The lists are stored back because one of them may have just been
     * created.
     */
    fun addEffectMapping(effect: LiveEffect, panel: String) {
        val keys = getPanelKeys(panel)
        if (keys.first.isEmpty()) return
        val effectList = panelEffectMap[keys.first] ?: arrayListOf()
        val effectId = "${effect.effectId}"
        if (!effectList.contains(effectId)) {
            effectList.add(effectId)
        }
        panelEffectMap[keys.first] = effectList

        val resList = panelEffectMap[keys.second] ?: arrayListOf()
        if (!resList.contains(effect.resourceId)) {
            resList.add(effect.resourceId)
        }
        panelEffectMap[keys.second] = resList
    }

    fun removeEffectMapping(effect: LiveEffect, panel: String) {
        // The C2PA report runs before the panel check, so it also runs for panels that are not
        // mapped.
        if (effect.isC2paPicture()) {
            C2PAManager.reportUseC2PAPicture(null, "", null, null, true)
        }
        val keys = getPanelKeys(panel)
        if (keys.first.isEmpty()) return
        val effectList = panelEffectMap[keys.first] ?: arrayListOf()
        // Removes one occurrence. The entry stays in the map even when its list becomes empty.
        effectList.remove("${effect.effectId}")
        panelEffectMap[keys.first] = effectList

        val resList = panelEffectMap[keys.second] ?: arrayListOf()
        resList.remove(effect.resourceId)
        panelEffectMap[keys.second] = resList
    }

    fun addComposerNodes(nodes: List<LiveComposerNode>) {
        val composerBundle = ComposerNodeUtils.toResourceArrays(nodes)
        val paths = composerBundle.first
        val extras = composerBundle.second
        // Loads the quiz render cache before the engine applies the nodes.
        updateQuizCache(nodes)
        // Blocking turns on only when the batch contains a gift node, but it is turned off again
        // whenever newOPT is set.
        if (LiveEffectMessageBlockSetting.newOPT()) {
            if (nodes.any { it.panel == "effect_gift" }) {
                composerHost?.messageBlocker?.setBlocking(true)
            }
        }
        // With the audio graph on, the flags come from the accumulated audioFlags. Otherwise each
        // flag is true if any node in this batch sets it.
        if (LiveEffectAudioGraphSetting.enable()) {
            composerHost?.engine?.applyNodes(
                paths, extras,
                audioFlags.inMic,
                audioFlags.inMusic,
                audioFlags.useOutput
            )
        } else {
            composerHost?.engine?.applyNodes(paths, extras, nodes.any { it.inMic },
                nodes.any { it.inMusic }, nodes.any { it.useOutput })
        }
        if (LiveEffectMessageBlockSetting.newOPT()) {
            composerHost?.messageBlocker?.setBlocking(false)
        }
        Logger26.log("LiveComposerManagerOPT",
            "add composer node with extra: ${paths.joinToString(",")}, ${extras.joinToString(",")}")
    }

    /**
     * Uses the same setting as addComposerNodes to choose between the call with flags and the
     * plain call.
     */
    fun removeComposerNodes(paths: Array<String>) {
        if (LiveEffectAudioGraphSetting.enable()) {
            composerHost?.engine?.removeNodesWithFlags(
                paths,
                audioFlags.inMic,
                audioFlags.inMusic,
                audioFlags.useOutput
            )
        } else {
            composerHost?.engine?.removeNodes(paths)
        }
    }

    fun updateAudioFlags(composerNode: LiveComposerNode) {
        // With the audio graph setting off, the flags are left unchanged.
        if (!LiveEffectAudioGraphSetting.enable()) return
        audioFlags.inMic = audioFlags.inMic or composerNode.inMic
        audioFlags.inMusic = audioFlags.inMusic or composerNode.inMusic
        audioFlags.useOutput = composerNode.useOutput or audioFlags.useOutput
    }

    /**
     * Quiz effects are the entries across all effectMap lists that have non-empty quiz info. The
     * method stops unless one of them shares a resourceId with a new node.
     */
    fun updateQuizCache(newNodes: List<LiveComposerNode>) {
        val quizEffects = effectMap.values.flatten().filter {
            it.getQuizInfo().isNotEmpty()
        }
        val effect = quizEffects.firstOrNull {
            newNodes.any { node -> it.resourceId == node.resourceId }
        } ?: return
        newNodes.forEach { node ->
            val newEffect = quizEffects.firstOrNull { it.resourceId == node.resourceId }
            // The first new node that matches a quiz effect triggers one cache load, and the
            // method then returns. The cache path is built from `effect`, the first matching quiz
            // effect found above, not from newEffect. A missing cache file gives an empty render
            // cache string.
            if (newEffect != null) {
                val cachePath = CachePathUtil.getCachePath(QuizEffectFactory.createQuizEffect(effect, ""))
                // Registers "quizKey-cachePath" under "sticker_quiz" with LiveCacheCleaner.
                LiveCacheCleaner.putRecord("sticker_quiz", "${effect.getQuizKey()}-$cachePath")
                val quizCacheFile = LocalFile(cachePath)
                val cacheInfo =
                    if (quizCacheFile.exists()) FileContentUtils.readContent(quizCacheFile) else ""
                if (cacheInfo.isEmpty()) {
                    EffectRepository.getInstance().setRenderCacheString("quiz", "")
                } else {
                    EffectRepository.getInstance().setRenderCacheString("quiz", cacheInfo)
                }
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun getWhiteList(): List<String> {
            // Splits the setting on commas without trimming.
            return LiveAIBeautyWhiteList.getValue().split(",")
        }

        @JvmStatic
        fun getPanelKeys(panel: String): Pair<String, String> {
            return when(panel) {
                "livefiltercomposerexperiment" -> {
                    Pair("filter_effect_id", "filter_resource_id")
                }
                EffectConstants.EFFECT_PANEL, EffectConstants.EFFECT_PANEL_V2 -> {
                    Pair("effect_effect_id", "effect_resource_id")
                }
                "livebackground" -> {
                    Pair("matting_effect_id", "matting_resource_id")
                }
                EffectConstants.BEAUTY_PANEL -> {
                    Pair("beauty_effect_list", "beauty_resource_list")
                }
                else -> {
                    if (panel.startsWith("beauty") || panel.startsWith("makeup")) {
                        Pair("beauty_effect_list", "beauty_resource_list")
                    } else {
                        Pair("", "")
                    }
                }
            }
        }

        @JvmStatic
        fun shouldReportPanel(panel: String): Boolean {
            // Returns false for every panel when error reporting is turned off.
            if (!LiveEffectErrorInfoReportSetting.enable()) return false
            return panel == "livefiltercomposerexperiment"
                    || panel == EffectConstants.BEAUTY_PANEL
                    || panel == EffectConstants.EFFECT_PANEL
                    || panel == EffectConstants.EFFECT_PANEL_V2
                    || panel == "livehorizontaleffects"
                    || panel == "livebackground"
        }
    }
}
