/*
 * Builds and logs analytics events for a game detail mix page. Each report method gets the mix
 * handle from the host, or null when there is no host. It merges the MixDataHelper base data,
 * converted to a string map, adds its own fields and calls eventLogger. The registration flag is
 * read from the shared data map under "is_registered_user" and counts only when it is a Boolean
 * true. getCtaStatus and storeName need no event; they map CTA info and store type codes to the
 * strings that callers report.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.GameStationGameInfo
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object GameCtaReporter {

    const val NONE = 0

    @JvmStatic
    fun reportTabClick(
        host: GameDetailMixPageHostView?,
        index: Int,
        type: String?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        val tabData = host?.getContentView()?.getTabAt(index)
        // A missing host, content view or tab gives an empty tab name rather than null.
        val tabName = tabData?.name ?: ""
        // The clicked tab is reported as default when its name equals the default tab's name; for
        // example, "Videos" against a default of "Videos" gives 1.
        val defaultTab = host?.getContentView()?.getDefaultTab()
        val defaultName = defaultTab?.name
        // reported as 1/0 rather than as a boolean
        val isDefault = if (defaultName == tabName) 1 else 0
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_tab_click")
        config0.putValue(isDefault, "is_default")
        config0.putValue(tabName, "tab_name")
        config0.putValue(type, "tab_enter_method")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportGameInfoCardClick(
        host: GameDetailMixPageHostView?,
        btnName: String?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_game_info_card_click")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        config0.putValue(btnName, "btn_name")
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportDownloadClick(
        host: GameDetailMixPageHostView?,
        greyFlag: Int?,
        gameId: String?,
        version: String?,
        success: Boolean,
        params: String?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        // Only a flag of exactly 1 reports grey; null, 0 or any other value reports "0".
        val isGray = if (greyFlag != null && greyFlag == 1) "1" else "0"
        val result = if (!success) "0" else "1"
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_btn_click")
        config0.putValue("download", "btn_name")
        config0.putValue(gameId, "host_id")
        config0.putValue(isGray, "is_grey")
        config0.putValue(version, "game_task_id")
        config0.putValue(result, "is_success")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)

        // Extra params are parsed only when non-empty; if they fail to parse as JSON, the event is
        // still logged without them.
        if (params != null && params.length != 0) {
            try {
                config0.putOrgJsonObject(JSONObject(params))
            } catch (e: Throwable) {
                // malformed extra params are ignored
            }
        }
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportInstallClick(
        host: GameDetailMixPageHostView?,
        isInstall: Boolean
    ) {
        val handle1 = if (host != null) MixDataHelper.getShareHandle(host) else null
        val map = handle1?.let { h -> h.host?.let { it.getAdapter().getData(h.key) } } as? ConcurrentHashMap<*, *>
        val registered = map?.get("is_registered_user")
        val isRegistered = registered as? Boolean
        val isReg = isRegistered == true
        // An install click takes precedence, so isInstall true always reports "pre_install"
        // whatever the registration flag holds.
        val name = if (isInstall) "pre_install" else if (isReg) "registered" else "pre_register"
        val handle0 = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_btn_click")
        val baseData = MixDataHelper.getBaseData(handle0)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        config0.putValue(name, "btn_name")
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportPageDuration(
        duration: Long,
        host: GameDetailMixPageHostView?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_page_duration")
        // The duration is divided by 1000 before it is sent; for example, 2500 is reported as 2.5.
        config0.putFloat(duration.toFloat() / 1000, "duration")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportIntroModuleClick(
        host: GameDetailMixPageHostView?,
        btnName: String?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_game_intro_module_click")
        // This event uses the key "button_name", whereas the other click events use "btn_name".
        config0.putValue(btnName, "button_name")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportSeeAllClick(
        host: GameDetailMixPageHostView?,
        moduleName: String?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_btn_see_all_click")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        config0.putValue(moduleName, "module_name")
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportVideosSubTabClick(
        host: GameDetailMixPageHostView?,
        isDefault: Int?
    ) {
        val handle0 = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_videos_sub_tab_click")
        val baseData = MixDataHelper.getBaseData(handle0)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        config0.putValue(isDefault, "is_default")
        // The sub tab name comes from the share handle's data, not the mix handle; a null name is
        // sent as an empty string.
        val sHandle = if (host != null) MixDataHelper.getShareHandle(host) else null
        val name = MixDataHelper.getDataString(sHandle, "sub_tab_name")
        config0.putValue(name ?: "", "sub_tab_name")
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportPreRegisterShow(
        host: GameDetailMixPageHostView?,
        pageName: String?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_pre_register_show")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        config0.putValue(pageName, "page_name")
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun reportPreRegisterClick(
        host: GameDetailMixPageHostView?,
        pageName: String?,
        btnName: String?,
        extra: Map<String, Any?>?
    ) {
        val handle = if (host != null) MixDataHelper.getMixHandle(host) else null
        val config0 = LiveEventFactory.createEvent("livesdk_gamepad_pre_register_click")
        val baseData = MixDataHelper.getBaseData(handle)
        val convert = ViewJsonUtils.toStringMap(baseData)
        config0.putAllParams(convert)
        config0.putValue(btnName, "btn_name")
        config0.putValue(pageName, "page_name")
        // The caller's extra map is merged last, after btn_name and page_name have been set.
        config0.putAllParams(extra)
        val event = config0
        event.eventLogger()
    }

    @JvmStatic
    fun getCtaStatus(
        host: GameDetailMixPageHostView?,
        info: GameStationGameInfo?
    ): String {
        // Unlike the report methods, this passes host to getShareHandle even when it is null.
        val handle = MixDataHelper.getShareHandle(host)
        var isRegistered: Boolean? = null
        val map = handle?.let { h -> h.host?.let { it.getAdapter().getData(h.key) } } as? ConcurrentHashMap<*, *>
        val value = map?.get("is_registered_user")
        if (value is Boolean) {
            isRegistered = value
        }
        val isRegisteredBool = isRegistered == true
        // Missing game info or CTA info both give "no_cta", before the source or type is looked
        // at.
        if (info == null) {
            return "no_cta"
        }
        val cta = info.gameCtaInfo
        if (cta == null) {
            return "no_cta"
        }
        // Grey here means gameCtaStatus equals 1; this differs from the close-reason test that
        // CardShowReporter applies.
        val isGray = cta.gameCtaStatus == 1
        // Any non-zero game source returns "third_party", whether or not the CTA is grey and
        // whatever its type.
        if (info.gameSource != 0) {
            return "third_party"
        }
        // For example, ctaType 1 with status 0 for a registered user gives "registered", ctaType 0
        // with status 1 gives "grey_download", and an unlisted type gives an empty string.
        return when (cta.ctaType) {
            1 -> if (isGray) "grey_register" else {
                if (isRegisteredBool) "registered" else "pre_register"
            }
            0 -> if (isGray) "grey_download" else "normal"
            2 -> if (isGray) "grey_intervene" else "intervene"
            else -> ""
        }
    }

    @JvmStatic
    fun storeName(type: Int): String {
        // Codes not listed, such as 3, 4 or 8, map to an empty string.
        return when (type) {
            1 -> "google_play"
            2 -> "apple_app_store"
            5 -> "microsoft_store"
            6 -> "playstation_store"
            7 -> "nintendo_store"
            9 -> "epic_games_store"
            10 -> "steam"
            else -> ""
        }
    }
}
