/*
 * Reads the popup config array from settings under a fixed key and answers which businesses and
 * scenes may show a location popup. Every lookup rereads the settings and passes each config
 * through isBlockedByRegion, which compares the config's region source with the login state.
 * isSceneEnabled and isScenesEmpty depend on a migration flag. When it is off, they answer from
 * the config. When it is on, they ask the lazily built service, return its answer, and report that
 * answer next to the config-based one.
 */
package app.ui

import com.bytedance.bpea.basics.Cert
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.location_api.service.Config

object LocationPopupManager {

    /**
     * Built once through LazyFactory2 and read through the service getter, which casts its value
     * to DefaultLocationPopup.
     */
    val lazyService = LazyFactory2.create(DefaultLocationPopupFactory())

    fun getBusinessScenes(): Map<String, List<String>> {
        val result = mutableMapOf<String, List<String>>()
        // A missing or unreadable config gives an empty map rather than null.
        val configs = getConfigs() ?: return result

        for (config in configs) {
            val business = config.business
            if (business.isNullOrBlank()) continue
            val scenes = config.popupSceneV2
            if (scenes.isNullOrEmpty()) continue

            val blocked = isBlockedByRegion(config)
            if (!blocked) {
                // A later config with the same business overwrites an earlier one, and scenes with
                // a null name are dropped from the list.
                result[business] = scenes.mapNotNull { it.scene }
            }
        }
        return result
    }

    fun getFypBusinesses(): List<String> {
        val result = mutableListOf<String>()
        val configs = getConfigs() ?: return result

        for (config in configs) {
            val scenes = config.popupSceneV2 ?: continue
            // Only configs that list a scene named exactly "fyp" qualify; a config with a null
            // business passes this check but adds nothing.
            if (!scenes.any { it.scene == "fyp" }) continue

            if (isBlockedByRegion(config)) continue
            config.business?.let { result.add(it) }
        }
        return result
    }

    fun findConfig(business: String?): Config? {
        val configs = getConfigs() ?: return null
        for (config in configs) {
            // The first config with this business that is not region-blocked wins. A null business
            // matches a config whose business is also null.
            if (config.business == business) {
                if (!isBlockedByRegion(config)) return config
            }
        }
        return null
    }

    fun getConfigs(): Array<Config>? {
        // Any exception while reading settings becomes null, so callers treat a failure the same
        // as having no config.
        return try {
            SettingsManager.LIZLLL().LJIIIIZZ("location_popup_config", Array<Config>::class.java, null) as Array<Config>?
        } catch (e: Exception) {
            null
        }
    }

    val service: DefaultLocationPopup
        get() = lazyService.value as DefaultLocationPopup

    fun getPopupText(business: String?, scene: String?): String? {
        val config = findConfig(business) ?: return null
        val scenes = config.popupSceneV2 ?: return null
        // The scene is matched by exact name, and the first match supplies the text.
        val matchScene = PopupSceneFinder.findScene(scene, scenes)
        return matchScene?.popupText
    }

    fun getPoiScenes(): List<String> {
        // Region blocking is applied through findConfig, and null scene names are skipped; with no
        // usable config the list is empty.
        val config = findConfig("poi")
        val scenes = mutableListOf<String>()
        val popupScenes = config?.popupSceneV2
        if (popupScenes != null) {
            for (scene in popupScenes) {
                scene.scene?.let { scenes.add(it) }
            }
        }
        return scenes
    }

    fun isSceneEnabled(business: String?, scene: String?): Boolean {
        if (!LocationPopupMigration.isLocationPopupMigrationEnabled()) {
            return hasScene(business, scene)
        }
        // With the migration on, the service decides, and the config-based hasScene answer is only
        // reported next to it.
        val result = service.matches(business, scene)
        service.report(business, scene, "isEnabled", hasScene(business, scene), result)
        return result
    }

    fun isPrePopup(business: String?, scene: String?): Boolean {
        val config = findConfig(business)
        // findConfig already leaves out blocked configs, so this check only repeats that filter.
        if (config == null || isBlockedByRegion(config)) return false

        val match = config.popupSceneV2?.let { PopupSceneFinder.findScene(scene, it) }
        // showPreInstruction equal to 1 is enough on its own; otherwise the scene's popupUIType
        // must equal the PRE type.
        if (match?.showPreInstruction == 1) return true

        val match2 = config.popupSceneV2?.let { PopupSceneFinder.findScene(scene, it) }
        return match2?.popupUIType == PopupUiType.PRE.type
    }

    fun hasScene(business: String?, scene: String?): Boolean {
        val config = findConfig(business) ?: return false
        val scenes = config.popupSceneV2 ?: return false
        // The scene must be listed and the config must not be region-blocked for the result to be
        // true.
        if (!scenes.any { it.scene == scene }) return false
        if (isBlockedByRegion(config)) return false
        return true
    }

    fun checkCertAllowed(certToken: Cert): Boolean {
        return service.isCertValid(certToken)
    }

    fun checkCertBlocked(certToken: Cert): Boolean {
        return service.isCertGranted(certToken)
    }

    fun isScenesEmpty(): Boolean {
        if (!LocationPopupMigration.isLocationPopupMigrationEnabled()) {
            return isAllDisabled()
        }
        val result = service.isShowable()
        // The report order is the reverse of isSceneEnabled: the service result comes first and
        // the config-based isAllDisabled second.
        service.report("", "", "isScenesEmpty", result, isAllDisabled())
        return result
    }

    fun isAllDisabled(): Boolean {
        // No config counts as all disabled. Configs without scenes are ignored, so with one empty
        // config and one blocked config that has scenes, the result is still true.
        val configs = getConfigs() ?: return true
        var allDisabled = true
        for (config in configs) {
            val scenes = config.popupSceneV2
            if (scenes.isNullOrEmpty()) continue
            if (!isBlockedByRegion(config)) {
                allDisabled = false
            }
        }
        return allDisabled
    }

    // A "did" region source hides the config for logged-in users; any other source hides it for logged-out users.
    fun isBlockedByRegion(config: Config): Boolean {
        System.currentTimeMillis()

        // A config with no region source is never blocked.
        val source = config.regionSource ?: return false
        return if (source == "did") {
            ServiceManager.get().getService(IAccountService::class.java).LJIIL().isLogin
        } else {
            val isLogin = ServiceManager.get().getService(IAccountService::class.java).LJIIL().isLogin

            !isLogin
        }
    }
}
