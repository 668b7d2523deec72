package app.ui

import com.ss.android.ugc.aweme.experiment.PhotoModeNewFeedConfigModel
import com.ss.android.ugc.aweme.experiment.PhotoModePhotoBackgroundGradientConfig
import kotlin.jvm.internal.AFwS186S0000000_11

val config = PhotoModeNewFeedConfigModel(
    false,
    false,
    true,
    true,
    true,
    1500L,
    true,
    true,
    -1.0f,
    true,
    true,
    true,
    28L,
    23L,
    30L,
    0,
    ListUtils16.fromArray(arrayOf("homepage_hot", "personal_homepage", "publish_preview")),
    null,
    false,
    false,
    0,
    "#FFD4D4D4",
    PhotoModePhotoBackgroundGradientConfig(true, 0, 1.0f, 0.0f, 0.0f, 0.0f, 0.01f, 0.87f, 1.0f, 0.0f)
)

val configValue = LazyFactory2.create(LazyMode.PUBLICATION, AFwS186S0000000_11.`get$arr$`(53))

val configAlt = LazyFactory2.create(LazyMode.PUBLICATION, AFwS186S0000000_11.`get$arr$`(52))

fun isEnabled(): Boolean {
    return getConfig().enable
}

fun isNewFeedLayoutEnabled(): Boolean {
    val c = getConfig()
    val enabled = c.enable && (c.enableNewFeedLayoutStyle || c.enableScaling)
    return enabled
}

fun isBackgroundColorPerfOnly(): Boolean {
    val c = getConfig()
    return !c.enable && c.enablePerf && c.backgroundColorStyle == 1
}

fun isScalingEnabled(): Boolean {
    val c = getConfig()
    return c.enable && c.enableScaling
}

fun isBackgroundColorEnabled(): Boolean {
    return isBackgroundColorStyleOne() || isBackgroundColorStyleTwo()
}

fun isBackgroundColorStyleOne(): Boolean {
    val c = getConfig()
    val enabled = c.enable && c.enableScaling && c.backgroundColorStyle == 1
    return enabled
}

fun isBackgroundColorStyleTwo(): Boolean {
    val c = getConfig()
    val enabled = c.enable && c.enableScaling && c.backgroundColorStyle == 2
    return enabled
}

fun getBgUpdateInterval(): Long {
    val c = getConfig()
    return if (c.enable && c.bgUpdateInterval > 0L) c.bgUpdateInterval else 17L
}

fun getConfig(): PhotoModeNewFeedConfigModel {
    return configValue.value as PhotoModeNewFeedConfigModel
}

fun isClientFilterScene(scene: String): Boolean {
    val c = getConfig()
    val contains = if (!c.enable) {
        false
    } else {
        val comp = c.clientFilterComponentScene
        if (comp != null) comp.contains(scene) else false
    }
    return contains
}
