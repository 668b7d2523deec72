/*
 * Holds the selection state for one beauty effect panel and keeps a level adjust bar in step with
 * the selected effect's composer config. updatePanelGroups supplies the panel's groups. When the
 * list of group keys changes, it moves to the first group, asks the subclass's findSelectedEffect
 * for a starting effect and raises BeautyPanelFetchSuccess. A user tap reaches onSelect, which
 * does one of three things: hands the effect to showPanel, swaps one exclusive effect for another
 * in the repository, or selects the effect and commits it through updateSeekBarStyle.
 * setSelectedEffect is the shared write path: selectedEffect gets the resolved effect, and
 * effectsByName gets the unresolved one, which refreshEffects later falls back to.
 */
package app.ui

import android.widget.TextView
import com.bytedance.android.live.effect.BeautyPanelFetchSuccess
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel

// 美颜效果面板基类，管理 effect 选择、值同步和 UI 更新
// 子类需实现 findSelectedEffect() 和 showPanel()
open class BeautyEffectPanel2(
    val dataChannel: DataChannel?,
    val seekBar: LevelAdjustBar,
    val debugTextView: TextView,
    val panelNameEnum: String?,
    val repository: BeautyEffectManager
) {
    /**
     * Group keys last applied by updatePanelGroups. They are compared by list equality, so the
     * same keys in a new order also count as new groups.
     */
    val selectedIds: MutableList<String?> = ArrayList<String?>()
    /**
     * Groups are kept in the order received; effectsForPanel searches them by key against
     * currentPanelName.
     */
    val panelGroups: MutableList<EffectGroup<LiveEffect?>> = ArrayList<EffectGroup<LiveEffect?>>()
    @JvmField
    var selectedEffect: LiveEffect? = null // 当前选中效果
    /**
     * The key is currentPanelName at the moment setSelectedEffect runs, so a later selection on
     * the same panel replaces the older entry. refreshEffects reads the entry back when
     * selectedEffect is no longer among the values.
     */
    val effectsByName: MutableMap<String?, LiveEffect?> = LinkedHashMap<String?, LiveEffect?>() // 面板内保存每个scene上次选的effect
    var currentPanelName: String? = null // 当前面板名
    var sceneName: String? = null // 子面板名

    val effectsForPanel: MutableList<LiveEffect?>?
        // 获取当前面板的所有 effect
        get() {
            // The first group whose key equals currentPanelName wins. If no key matches, the
            // property is null.
            val find: EffectGroup<LiveEffect?>? = panelGroups.find { group -> group.key == this.currentPanelName }
            return (find?.effects) as MutableList<LiveEffect?>?
        }

    // 获取效果的当前值，优先从 repository 读取
    fun getEffectValue(effect: LiveEffect): Float {
        val getPosition: String? = effect.resourceId
        val tag: String? = EffectUtils2.getComposerConfig(effect)?.tag ?: ""
        // The saved value is looked up by resource id and composer tag; an effect without a config
        // is looked up with an empty tag.
        var value: Float? = repository.getSavedValue(getPosition, tag)
        Logger26.log("kk", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BeautySwitch#getEffectValue, value: ").append(value)))
        if (value == null) {
            // With nothing saved, the config's uiDefault (0 when there is no config) is converted
            // to an effect value, so the result is always in effect units, not UI units.
            val i: Int = EffectUtils2.getComposerConfig(effect)?.uiDefault ?: 0
            value = ComposerNodeUtils.toEffectValue(EffectUtils2.getComposerConfig(effect), i)
        }
        return value
    }

    // 由子类实现，查找当前面板中选中的 effect
    open fun findSelectedEffect(): LiveEffect? {
        throw NullPointerException()
    }

    // 更新面板分组数据，并根据需要重置选中状态
    fun updatePanelGroups(newGroups: List<EffectGroup<LiveEffect?>>) {
        panelGroups.clear()
        panelGroups.addAll(newGroups)
        val groupKeys: MutableList<String?> = ArrayList<String?>(CollectionUtils2.collectionSizeOrDefault(newGroups, 10))
        for (group in newGroups) {
            groupKeys.add(group.key)
        }

        // A reset happens only when the key list differs. Example: keys [a, b] followed by [a, b]
        // change nothing; [b, a] resets to panel b and its title.
        if (this.selectedIds != groupKeys) {
            val newPanelName: String? = ListUtils17.firstOrNull(newGroups)?.key
            this.currentPanelName = newPanelName
            this.sceneName = ListUtils17.firstOrNull(newGroups)?.title
            // Runs after currentPanelName is set, because subclasses read effectsForPanel, which
            // depends on it.
            val selected: LiveEffect? = findSelectedEffect()
            var resolvedEffect: LiveEffect? = null
            if (selected != null) {
                // false: the bar is shown and ranged but nothing is reported or committed.
                updateSeekBarStyle(selected, false)
                resolvedEffect = selected
            } else {
                resolvedEffect = null
            }
            this.setSelectedEffect(resolvedEffect)
            selectedIds.clear()
            // Keys are stored after the selection is set, so a throwing findSelectedEffect leaves
            // the old keys and the next call retries the reset.
            selectedIds.addAll(groupKeys)
            if (dataChannel != null) {
                // Listeners are notified only on the reset path, never when the same keys arrive
                // again.
                dataChannel.notifyEvent(BeautyPanelFetchSuccess::class.java)
            }
        }
    }

    // 用户点击某个 effect 后的处理逻辑
    fun onSelect(effect: LiveEffect) {
        Logger26.log("BeautySwitch#onSelect", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("effect: ").append(effect)))
        // A direct effect hands control to the subclass's showPanel; the bar is not updated here.
        if (EffectUtils2.isDirectEffect(effect)) {
            // 分支1：直接 effect，直接显示面板
            Logger26.log("BeautySwitch#onSelect", "branch1")
            showPanel(effect)
            setSelectedEffect(effect)
            return
        }
        // Applies only when both the tapped and the current effect are exclusive and share a
        // panelName. replaceEffect runs before setSelectedEffect, so it still receives the
        // previous selection as the effect to replace.
        if (effect.isExclusive && this.selectedEffect?.isExclusive.isTrue()) {
            // 分支2：同一面板内的 effect 切换
            if (effect.panelName == this.selectedEffect?.panelName) {
                Logger26.log("BeautySwitch#onSelect", "branch2")
                // The guest flag is true only when sceneName is exactly "liveguestbeauty"; a null
                // sceneName is reported as an empty string.
                EffectReporter.reportBeautyEvent(dataChannel, sceneName == "liveguestbeauty", effect, sceneName ?: "")
                EffectMonitor.startRender(effect, 0, sceneName == "liveguestbeauty", sceneName ?: "")
                repository.replaceEffect(panelNameEnum, selectedEffect, effect)
                setSelectedEffect(effect)
                // false, so no second report or commitEffect follows the replaceEffect call above.
                updateSeekBarStyle(effect, false)
                return
            }
        }

        // 分支3：普通 effect，直接设置并更新 SeekBar
        Logger26.log("BeautySwitch#onSelect", "branch3")
        // Every other case passes true, so updateSeekBarStyle reports, starts rendering and
        // commits the effect under panelNameEnum.
        setSelectedEffect(effect)
        updateSeekBarStyle(effect, true)
    }

    // 刷新面板 effect 列表，处理新增、删除、替换 effect
    open fun refreshEffects() {
        val effects: List<LiveEffect> = repository.getEffectsByPanel(this.panelNameEnum)
        val filteredEffects: MutableList<LiveEffect> = ArrayList<LiveEffect>()

        // 只保留当前面板下的 effect
        for (element in effects) {
            // Only effects whose panelName equals currentPanelName are kept; with a null
            // currentPanelName, only effects with a null panelName pass.
            if (element.panelName == currentPanelName) {
                filteredEffects.add(element)
            }
        }

        // 遍历 effect，同步状态
        for (effect in filteredEffects) {
            val config: LiveEffect.ComposerConfig? = EffectUtils2.getComposerConfig(effect)

            // UI 值与默认值不一致时重置为默认值
            if (config == null || (EffectUtils2.getComposerConfig(effect)?.uiValue ?: 0) != config.uiDefault) {
                val config: LiveEffect.ComposerConfig? = EffectUtils2.getComposerConfig(effect)
                repository.setEffectValue(config?.uiDefault ?: 0, effect, this.panelNameEnum)
                EffectUtils2.getComposerConfig(effect)?.uiValue = EffectUtils2.getComposerConfig(effect)?.uiDefault ?: 0
            }

            // 替换或移除 effect
            if (effect.isExclusive) {
                // Exclusive effects with neither a parent id nor a parent group are removed.
                // Non-default children are swapped for their parent's default child. They are
                // removed instead when a sibling is active, there is no default child, or no
                // parent is found.
                if (effect.parentResourceId != null || effect.parentGroup != null) {
                    if (!effect.isDefault) {
                        val effectsForPanel: MutableList<LiveEffect?>? = this.effectsForPanel
                        // 找到父 effect（包含子 effect）
                        val parent: LiveEffect? = if (effectsForPanel != null && !effectsForPanel.isNullOrEmpty())
                            // The parent is matched only by parentResourceId among the current
                            // panel's effects, so an effect that has only parentGroup set finds no
                            // parent and is removed.
                            effectsForPanel.firstOrNull { it?.resourceId == effect.parentResourceId }
                        else
                            null

                        val effDetails: List<LiveEffect?>? = parent?.childEffects
                        if (effDetails != null) {
                            // Any active child blocks the swap and leads to removal.
                            val anyNotSelected: Boolean = effDetails.any { effD -> effD?.isActive == true }
                            val firstSelected: LiveEffect? = effDetails.firstOrNull { effD -> effD?.isDefault == true }
                            // 更新或移除
                            if (anyNotSelected || firstSelected == null) {
                                repository.removeEffect(effect, this.panelNameEnum)
                            } else {
                                repository.replaceEffect(this.panelNameEnum, effect, firstSelected)
                            }
                        } else {
                            repository.removeEffect(effect, this.panelNameEnum)
                        }
                    } else if (!effect.isDefault) {
                        repository.removeEffect(effect, this.panelNameEnum)
                    }
                } else {
                    repository.removeEffect(effect, this.panelNameEnum)
                }
            }

            // 更新 SeekBar
            if (effect.resourceId == selectedEffect?.resourceId) {
                val progress: Int = EffectUtils2.getComposerConfig(effect)?.uiDefault ?: 0
                seekBar.setPercent(progress)
            }
        }

        // 如果滤镜列表为空，应用第一个 makeup effect
        if (repository.getEffectsByScene("livefiltercomposerexperiment").isEmpty()) {
            val firstEffect: LiveEffect? = repository.getEffectsByScene(this.sceneName)
                .firstOrNull { it.panelKey?.contains("makeup").isTrue() }
            if (firstEffect != null) {
                repository.commitEffect(firstEffect, this.sceneName)
            }
        }

        // 如果 selectedEffect 已不存在，重新设置
        if (!effectsByName.values.contains(selectedEffect)) {
            selectedEffect = effectsByName[currentPanelName]
        }
    }

    // 显示面板的入口方法，由子类实现
    open fun showPanel(effect: LiveEffect) {
        throw NullPointerException()
    }

    // 设置 selected effect，并保存引用
    fun setSelectedEffect(effect: LiveEffect?) {
        // resolveEffect may map the tapped effect to another effect; when it yields null, the
        // tapped effect itself is kept.
        val resolvedEffect: LiveEffect? = if (effect == null) null else EffectUtils2.resolveEffect(effect, this.panelNameEnum, repository)
        this.selectedEffect = resolvedEffect ?: effect
        if (effect?.isTemporary.isFalse()) {
            // The map stores the unresolved effect, so the check in refreshEffects compares
            // selectedEffect against unresolved effects.
            effectsByName.put(this.currentPanelName, effect)
        }
    }

    // 显示调试信息（本地测试环境）
    fun showDebugInfo(NSLog: Int, effect: LiveEffect?) {
        if (effect == null)
            return
        else if (!ServiceLocator26.getService(IHostAppContext::class.java).isLocalTest)
            return

        // Each loop pass appends to the previous text, so the view lists every composer config in
        // order. The same UI value NSLog is converted with each config's own range.
        var text: String? = ""
        for (config: LiveEffect.ComposerConfig in effect.composerConfigs) {
            val sb: StringBuilder? = StringBuilderUtils.newBuilder()
            val append: StringBuilder? = sb?.append(text)?.append("name: ")?.append(config.tag)?.append("\nbeauty_restore_by_ui_value: ")?.append(effect.beautyRestoreByUiValue)?.append("lokiMax: ")?.append(config.maxValue)
            text = StringBuilderUtils.toText(append?.append("\nlokiMin: ")?.append(config.minValue)?.append("\nlokiDefault: ")?.append(config.defaultValue)?.append("\nuiMax:")?.append(config.uiMax)?.append("\nuiMin: ")?.append(config.uiMin)?.append("\nuiDefault: ")?.append(config.uiDefault)?.append("\ncurrentUIValue: ")?.append(NSLog)?.append("\ncurrentEffectValue: ")?.append(ComposerNodeUtils.toEffectValue(config, NSLog))?.append('\n'))
        }

        debugTextView.text = text
    }

    // 根据 effect 更新 SeekBar（显示、范围和 debug 信息）
    fun updateSeekBarStyle(effect: LiveEffect?, z: Boolean) {
        // Without a config, the bar is hidden and the method returns before showing debug text,
        // reporting or committing, even when z is true.
        if (effect == null || EffectUtils2.getComposerConfig(effect) == null) {
            seekBar.gone()
            return
        }

        // 是否无需 SeekBar
        if (EffectUtils2.isNoSliderEffect(effect, repository)) {
            seekBar.gone()
        } else {
            seekBar.visible()
            Logger26.log("kk", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("BeautySwitch#updateSeekBarStyle， config: ").append(EffectUtils2.getComposerConfig(effect)?.describe())))

            val value: Float = getEffectValue(effect)

            // The stored effect value is converted back to UI units for the bar.
            seekBar.setPercent(ComposerNodeUtils.toUiValue(EffectUtils2.getComposerConfig(effect), value))
            // Double-direction configs get a 50 to -50 range and the others 100 to 0; in both
            // cases the config's uiDefault is passed along.
            if (EffectUtils2.getComposerConfig(effect)?.doubleDirection ?: false) {
                seekBar.updateRange(50, -50, EffectUtils2.getComposerConfig(effect)?.uiDefault ?: 0, false)
            } else {
                seekBar.updateRange(100, 0, EffectUtils2.getComposerConfig(effect)?.uiDefault ?: 0, true)
            }

            // 美妆子面板特殊处理
            if (sceneName?.contains("makeup").isTrue()) {
                val firstMakeup = repository.getEffectsByScene(this.sceneName)
                    .firstOrNull { it.panelKey?.contains("makeup").isTrue() }
                if (firstMakeup != null && EffectUtils2.isNoSliderEffect(firstMakeup, repository)) {
                    seekBar.gone()
                } else {
                    seekBar.visible()
                }
            }
        }

        // 计算 UI 值并显示 debug 信息
        val value: Float = getEffectValue(effect)
        showDebugInfo(ComposerNodeUtils.toUiValue(EffectUtils2.getComposerConfig(effect), value), effect)

        // Only the third branch of onSelect passes true. The report uses DEFAULT_PANEL_NAME,
        // whereas the exclusive swap in onSelect reports sceneName.
        if (z) {
            // 上报埋点和启动渲染
            EffectReporter.reportBeautyEvent(dataChannel, sceneName == "liveguestbeauty", effect, PanelConstants.DEFAULT_PANEL_NAME)
            EffectMonitor.startRender(effect, 0, sceneName == "liveguestbeauty", PanelConstants.DEFAULT_PANEL_NAME)
            repository.commitEffect(effect, this.panelNameEnum)
        }
    }
}
