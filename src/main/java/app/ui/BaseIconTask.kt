/*
 * Shared base for icon tasks. Subclasses decide which icon slots exist, restore icons from a draft
 * and validate source images. This class turns the effect's publish objects and a remote setting
 * into a frame delay count for the recorder strategy, and pushes loading or add states to the
 * adapter. Subclasses do nothing when effectData or context is null.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.effectcreator.experiments.AutoGenIconConfig
import com.ss.android.ugc.aweme.prop.mobileefffect.EditImage
import com.ss.android.ugc.aweme.publish.EffectMobilePublishVM
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.MobileEffectData

/**
 * BaseIconTask: Base class for icon synchronization tasks.
 * 基础图标同步任务基类，封装共同方法，供各类型任务继承实现。
 */
abstract class BaseIconTask {
    /**
     * Starts publishes, and subclasses also use it to load edit images; when it is null, items
     * still switch to loading but nothing is started.
     */
    @JvmField
    var publishVM: EffectMobilePublishVM? = null

    /**
     * Supplies the draft info that subclasses restore and the publish objects that set the frame
     * delay count.
     */
    @JvmField
    var effectData: MobileEffectData? = null
    @JvmField
    var context: Context? = null
    /**
     * Optional: state updates are dropped when it is null.
     */
    @JvmField
    var adapter: EffectIconAdapter? = null

    /**
     * 根据模型，创建对应的 UI 展示数据 (Icon Items)
     */
    abstract fun createIconItems(): MutableList<EffectIconItem?>?

    /**
     * 从草稿信息中解析并恢复图标配置
     */
    abstract fun resolveDraftIcons()

    abstract fun validateImages(image: EditImage?, image2: EditImage?): Boolean

    /**
     * Builds the VERecorderStrategy for the given effect, using the configured frame delay count.
     */
    fun buildRecorderStrategy(base: BaseEffect?): VERecorderStrategy {
        val objects = this.effectData?.publishData?.objectDataList

        // 使用默认配置 + 远端配置，缺失值回退到默认配置
        val defaultConfig = DefaultAutoGenIconConfig.defaultConfig
        val remoteConfig = SettingsManager.getInstance().getValue(
            "ame_auto_gen_icon_config",
            AutoGenIconConfig::class.java,
            defaultConfig
        ) ?: defaultConfig
        val frameDelayCountMap = remoteConfig.getFrameDelayCountConfig

        // Stays 1 when there are no objects, when nothing matches, or when any face fusion object
        // is non-real-time.
        var frameDelayCount = 1
        var containsNonRealTimeFusion = false

        if (!objects.isNullOrEmpty()) {
            val disabledMakeupMap: MutableList<Int> = ArrayList()

            // Values are collected in object order. A configured feature type adds its mapped
            // value, or 1 if that is null. An unmapped face fusion type adds 15 for real-time
            // tracking, and non-real-time tracking forces the default.
            for (e in objects) {
                val type = e.featureType
                if (frameDelayCountMap.containsKey(type)) {
                    disabledMakeupMap.add(frameDelayCountMap[type] ?: 1)
                } else if (type == "ame_gan_face_fusion") {
                    if (e.trackingType == TrackingType.REAL_TIME_TRACKING_TYPE_FUSION.typeName) {
                        disabledMakeupMap.add(frameDelayCountMap[type] ?: 15)
                    } else if (e.trackingType == TrackingType.NON_REAL_TIME_TRACKING_TYPE_FUSION.typeName) {
                        containsNonRealTimeFusion = true
                    }
                }
            }

            if (!containsNonRealTimeFusion && disabledMakeupMap.size > 0) {
                // For example, an unmapped real-time fusion object followed by a feature mapped to
                // 3 gives the list [15, 3] passed to ListUtils17.firstElement.
                frameDelayCount = ListUtils17.firstElement(disabledMakeupMap)
            }
        }

        return VERecorderStrategy(base, frameDelayCount)
    }

    /**
     * 统一更新 UI 上的图标状态 (加载中/添加)
     */
    fun updateItemState(
        type: EffectIconType?,
        isLoading: Boolean,
        needApplyEffect: Boolean
    ) {
        // Both branches build a fresh item with no image: loading while a publish runs, add when
        // the slot is empty again.
        if (isLoading) {
            if (this.adapter != null) {
                this.adapter!!.updateItem(
                    EffectIconItem(
                        type,
                        EffectIconState.LOADING,
                        null,
                        needApplyEffect
                    )
                )
            }
        } else if (this.adapter != null) {
            this.adapter!!.updateItem(
                EffectIconItem(
                    type,
                    EffectIconState.ADD,
                    null,
                    needApplyEffect
                )
            )
        }
    }
}
