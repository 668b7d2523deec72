/*
 * Prepares the editor's bottom function bar as a launch task. It may first rebuild the dynamic
 * item order model from a JSON setting. Then it waits for the edit model and NLE model from the
 * pro load task and derives the effect, filter, music sync and sticker flags. From these it builds
 * an EditorConfig carrying the recorder's state and sorts the root items. Finally it drops hidden
 * items, attaches a panel listener to each remaining item and returns them in a TrackSnapshot.
 */
package app.ui

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.shortvideo.edit.v4
import com.ss.ugc.android.editor.base.bottombar.DynamicBottomOrderModel

class EditorModelLoader(val context: ServiceLocator13) : LaunchTask<TrackSnapshot>() {
    /**
     * These dependencies are resolved from the locator when the task is constructed, before
     * execute runs.
     */
    val editorProLoadTask = context.get<EditorProLoadTask>(EditorProLoadTask::class.java)
    val hostActivity = context.get<HostActivity>(HostActivity::class.java)
    val recorder = context.get<EditModelRecorder>(EditModelRecorder::class.java)
    val session = context.get<EditorSession>(EditorSession::class.java)

    override suspend fun execute(): TrackSnapshot {
        val settings = SettingsManager2.getPrimaryProvider().getValue(
            JsonObject::class.java,
            null as JsonObject?,
            "studio_editor_pro_bottom_item_sort_settings",
            true
        ) as JsonObject?
        try {
            // The order model is rebuilt from settings only when this flag reads false.
            if (!SettingsManager2.getPrimaryProvider().getBoolean(31744, "ep_func_bar_enable_dynamic_sort", true, false)) {
                if (settings == null) {
                    Logger7.log("FuncBarSettingsManager", "initDynamicBottomOrderModel::jsonObj is null")
                } else {
                    val enableDynamicSort = settings.get("enable_dynamic_sort").asBoolean
                    val targetMap = settings.get("bottom_item_dynamic_order_map").LJIILIIL()
                    val mapType = object : TypeToken<Map<String, ItemCheck>>() {}.type
                    // The map's values become the order list, and a null map yields a null list.
                    val orderMap = BottomOrderSorter.gson.fromJson<Map<String, ItemCheck>?>(targetMap.toString(), mapType)
                    val dynamicBottomOrderModel = DynamicBottomOrderModel()
                    dynamicBottomOrderModel.setOrderList(orderMap?.values?.toList())
                    dynamicBottomOrderModel.setEnable(enableDynamicSort)
                    BottomOrderSorter.dynamicOrderModel = dynamicBottomOrderModel
                }
            }
        } catch (exception: Exception) {
            // Malformed sort settings leave the current order model unchanged
        }

        // This suspends until the load task's result is ready and destructures it into the two
        // models.
        val (videoPublishEditModel, nleModel) = editorProLoadTask.awaitResult()
        val enableBottomTabBarStyleChange = BottomBarSizes.isDeviceTypeEnabled()
        SettingsManager3.store.set(SettingKey.ENABLE_CHANGE_BTM_BAR_STYLE, enableBottomTabBarStyleChange)
        val enableEffect = SettingsManager3.get(SettingKey.ENABLE_EFFECT, false) as Boolean
        val enableFilter = FilterTrackChecker.shouldEnableFilter(videoPublishEditModel, nleModel)
        val enableLyrics = StickerSlotUtils2.isStickerEnabled(videoPublishEditModel, nleModel)
        // The sticker check result is both stored here and passed to the function settings in the
        // lyrics position.
        SettingsManager3.store.set(SettingKey.ENABLE_STICKER, enableLyrics)

        // Edits created from a template read a different music flag.
        val enableMusic = if (v4.isFromCreateTemplate(videoPublishEditModel)) {
            PdpViewModelHolder.getValue() as Boolean
        } else {
            CouponStyleColors.getValue() as Boolean
        }
        // Music sync is also enabled when the model already has a sound sync track.
        val enableMusicSync = enableMusic || BeatSyncUtils.hasSoundSyncTrack(nleModel)
        val functionEnableSetting: FunctionEnableSetting = FunctionEnableSetting(enableEffect, enableFilter, enableMusicSync, enableLyrics)
        val editorConfig: EditorConfig = EditorConfig(hostActivity, nleModel, videoPublishEditModel, functionEnableSetting, session)
        editorConfig.retouchMode = recorder.retouchMode
        editorConfig.filterOnlyMode = recorder.cachedRootItems
        editorConfig.actionListener = recorder.actionListener

        val allItems = editorConfig.buildRootItemList(true)
        // placeLeftOf is applied twice to the full item list before filtering.
        val enableLyricsPosition = BottomOrderSorter.placeLeftOf(
            BottomOrderSorter.placeLeftOf(allItems)
        )

        val items = ArrayList(enableLyricsPosition)
        // Hidden items are removed from a copy, so the sorted list itself is untouched.
        items.removeAll { item -> shouldHideItem(item, videoPublishEditModel, nleModel) }
        items.forEach { item ->
            val panelType = item.callOptions
            // Each remaining item gets a listener created from its own callOptions panel type.
            val createPanel = SoundSyncHelper.createPanel(panelType, nleModel, context.hostContext)
            item.itemListener = createPanel
        }
        return TrackSnapshot(editorConfig, items)
    }
}
