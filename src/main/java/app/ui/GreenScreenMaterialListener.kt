package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.model.GreenScreenMaterial
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.greenscreen.RecordGreenScreenUIComponent
import kotlin.jvm.internal.AFwS191S0000000_15

class GreenScreenMaterialListener(val component: RecordGreenScreenUIComponent) : ItemClickCallback3 {
    // Keys of materials already reported as shown
    val selectedMaterialKeys: DeferredValue2<Any> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(319))

    companion object {
        @JvmStatic
        fun isGreenScreenEffect(effect: Effect?): Boolean {
            return if (effect != null) EffectUtils7.isGreenScreen(effect) else false
        }
    }

    override fun onItemShow(effect: Effect?, position: Int, item: StickerMediaItem?) {
        if (!isGreenScreenEffect(effect) || item == null) {
            return
        }

        val cacheKey = item.fileName
        if (cacheKey == null || cacheKey.length == 0) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        if (!(selectedMaterialKeys.value as MutableSet<String>).add(cacheKey)) {
            return
        }

        val shortVideoContext: ShortVideoContext = component.shortVideoContext
        val materialType = if (item.status == 1) "photo" else
            if (item.status == 2) "video" else
                if (item.status == 4) "live" else ""

        val materialRank = position + 1

        if (AnalyticsSwitch.isEnabled()) {
            val eventParams = GreenScreenUtil.createBaseParams(shortVideoContext)
            eventParams.putString("material_type", materialType)
            eventParams.putInt(materialRank, "material_rank")
            AnalyticsReporter.report("green_screen_material_show", eventParams.params)
        }
    }

    override fun onItemClick(effect: Effect?, position: Int, item: StickerMediaItem?) {
        if (!isGreenScreenEffect(effect) || item == null) {
            return
        }

        val shortVideoContext: ShortVideoContext = component.shortVideoContext
        val materialType = if (item.status == 1) "photo" else
            if (item.status == 2) "video" else
                if (item.status == 4) "live" else ""

        val materialRank = position + 1
        val videoDuration = item.duration.toInt()

        if (AnalyticsSwitch.isEnabled()) {
            val eventParams = GreenScreenUtil.createBaseParams(shortVideoContext)
            eventParams.putString("material_type", materialType)
            eventParams.putInt(materialRank, "material_rank")
            if (materialType == "video") {
                eventParams.putInt(videoDuration, "video_duration")
            }
            AnalyticsReporter.report("green_screen_material_click", eventParams.params)
        }
    }

    override fun onMaterialSourceSelected(effect: Effect?, isLive: Boolean, filePath: String?) {
        if (!isGreenScreenEffect(effect)) {
            return
        }

        component.shortVideoContext
            .creativeModel
            .newGreenScreenEffectModel
            .setGreenScreenMaterialType(if (isLive) GreenScreenMaterial.LIVE else GreenScreenMaterial.PHOTO)

        val shortVideoContext: ShortVideoContext = component.shortVideoContext
        val sourceType = if (isLive) "live" else "photo"

        GreenScreenUtil.reportGreenScreenSelect(shortVideoContext, sourceType, -1, filePath)
    }

    override fun onVideoMaterialSelected(effect: Effect?, filePath: String?, cacheKey: String?) {
        if (!isGreenScreenEffect(effect)) {
            return
        }

        component.shortVideoContext
            .creativeModel
            .newGreenScreenEffectModel
            .setGreenScreenMaterialType(GreenScreenMaterial.VIDEO)

        CommonExtensions2.launch(
            component.lifecycleScope,
            CoroutineDispatchers.background,
            null,
            VideoMaterialSelectTask(filePath, component, cacheKey, null),
            2
        )
    }

    override fun onDefaultSelected(effect: Effect?) {
        if (!isGreenScreenEffect(effect)) {
            return
        }

        component.shortVideoContext
            .creativeModel
            .newGreenScreenEffectModel
            .setGreenScreenMaterialType(GreenScreenMaterial.DEFAULT)
    }

    override fun onClearSelection(effect: Effect?) {
        (selectedMaterialKeys.value as MutableSet<*>).clear()
    }

    override fun onAlbumClick(effect: Effect?) {
        if (!isGreenScreenEffect(effect)) {
            return
        }

        val shortVideoContext: ShortVideoContext = component.shortVideoContext
        if (AnalyticsSwitch.isEnabled()) {
            AnalyticsReporter.report(
                "green_screen_album_entrance_click",
                GreenScreenUtil.createBaseParams(shortVideoContext).params
            )
        }
    }

    override fun onToolbarShow(effect: Effect?) {
        if (!isGreenScreenEffect(effect)) {
            return
        }

        val shortVideoContext: ShortVideoContext = component.shortVideoContext
        if (AnalyticsSwitch.isEnabled()) {
            AnalyticsReporter.report(
                "green_screen_toolbar_show",
                GreenScreenUtil.createBaseParams(shortVideoContext).params
            )
        }
    }
}
