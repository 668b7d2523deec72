package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.longpress.LPPProtocol
import com.ss.android.ugc.aweme.longpress.LongPressStructure
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.AFwS210S0000000_29

object LongPressConfigHelper {
    @JvmField
    val debugRepo: Keva = Keva.getRepo("long_press_pane_debug")
    @JvmField
    var cachedProtocol: LPPProtocol? = null

    init {
        ServiceLocator31.initialize()
        ServiceLocator31
            .instance
            .register(ProtocolResetListener)
    }

    @JvmField
    val deviceConfig = LazyFactory2
        .createLazy(
            AFwS210S0000000_29.`get$arr$`(138)
        )

    @JvmStatic
    fun getProtocol(): LPPProtocol? {
        if (cachedProtocol == null) {
            cachedProtocol = try {
                (SettingsManager2
                    .getPrimaryProvider()
                    .getObject(
                        true,
                        "long_press_panel_config",
                        31744,
                        LPPProtocol::class.java,
                        null,
                        2
                    ))
            } catch (e: Exception) {
                null
            }
        }
        return cachedProtocol
    }

    @JvmStatic
    fun isLongPress(scene: String?): Boolean {
        val enterFrom = scene ?: ""
        return enterFrom == "long_press"
    }

    @JvmStatic
    fun canShowPanel(aweme: Aweme?, scene: String?): Boolean {
        if (aweme == null) {
            return false
        } else if (aweme.isAdTraffic || aweme.isTikTokStory) {
            return false
        } else if (aweme.awemeType !in
            intArrayOf(0, 51, 53, 54, 55, 58, 61, 160)
        ) {
            return false
        } else {
            val protocol = getProtocol() ?: return false
            val originScenes = protocol.originScenes
            if (originScenes == null || originScenes.isEmpty()) {
                return false
            }
            val componentMap = protocol.componentMap
            if (componentMap == null || componentMap.isEmpty()) {
                return false
            }
            val rootKey = protocol.rootKey
            if (rootKey == null || rootKey.isEmpty()) {
                return false
            }
            val sceneStructures =
                (protocol.structures.value as HashMap<*, *>)[scene] as Map<*, *>?
            if (sceneStructures == null || sceneStructures.isEmpty()) {
                return false
            }
            val structure =
                sceneStructures[protocol.rootKey] as LongPressStructure? ?: return false
            val children = structure.children
            if (children == null || children.isEmpty()) {
                return false
            }
            if ((deviceConfig.value as DeviceConfig4)
                    .getDeviceInfo()
                    .isPad() == 1
            ) {
                return false
            }
            return if (LongPressMapUtils.isEnabled()) {
                debugRepo.getBoolean("lpp_switch", true)
            } else {
                true
            }
        }
    }

    @JvmStatic
    fun isCommonShare(sp: SharePackage?, scene: String?): Boolean {
        return if (sp == null
            || sp.extras?.getBoolean("use_common_share", false) != true
        ) {
            false
        } else {
            canShowPanel(ShareServiceHolder.instance.getAweme(sp), scene)
        }
    }
}
