/*
 * Keeps scene state out of the host bundle: saveState writes only a scene key and a verify token
 * there, caches a copy of the state in BundleCache.map and writes it to disk asynchronously. On
 * restore the pair is looked up in memory first, then on disk. When the creative SAA service
 * reports no creative tool container scene, the state goes straight into the bundle instead, and
 * restore returns that first.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import java.util.UUID

class LargeTransactionStateSaveStrategy(val classLoader: ClassLoader) : StateSaveStrategy {

    var currentSceneKey: String? = null
    var currentVerifyToken: String? = null

    /**
     * Fixed for the lifetime of this instance, so every save from it reuses the same cache key and
     * token.
     */
    val generatedSceneKey = UUID.randomUUID().toString()
    val generatedVerifyToken = UUID.randomUUID().toString()

    override fun clearState() {
        val map = BundleCache.map
        val sceneKey = currentSceneKey
        // Both the restored pair and this instance's own pair are cleared, because a restored
        // instance saves under its new generated keys.
        map.remove(sceneKey)
        map.remove(generatedSceneKey)

        StateStoreHolder.executor.execute(
            StateSaveTask(currentSceneKey, currentVerifyToken)
        )
        StateStoreHolder.executor.execute(
            StateSaveTask(generatedSceneKey, generatedVerifyToken)
        )
    }

    fun fixClassLoader(bundle: Bundle) {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt == 29 || sdkInt == 28) {
            val bundleClassLoader = bundle.classLoader
            val name = (bundleClassLoader as? Object)?.javaClass?.name
            if (name == "java.lang.BootClassLoader") {
                bundle.classLoader = this.classLoader
            }
        }
    }

    override fun onRestoreInstanceState(bundle: Bundle): Bundle? {

        val directRestoredBundle = bundle.getBundle("saf_state_save_directly")
        if (directRestoredBundle != null) {
            fixClassLoader(directRestoredBundle)
            return directRestoredBundle
        }

        // A restore needs both strings; a bundle missing either one yields null.
        val sceneKey = bundle.getString("Key_SAFStateSaveStrategy_Scene") ?: return null
        val verifyToken = bundle.getString("Key_SAFStateSaveStrategy_Verify") ?: return null

        // Remembered so that clearState can drop the restored entry as well.
        currentSceneKey = sceneKey
        currentVerifyToken = verifyToken

        val map = BundleCache.map
        val mapBundle = map[sceneKey]
        if (mapBundle != null) {
            // A cache hit is consumed once; a later restore of the same key falls back to disk.
            map.remove(sceneKey)
            return mapBundle
        } else {
            val loadBundle = StateStoreHolder.load(sceneKey, verifyToken)
            // An empty loaded bundle counts as nothing restored.
            if (loadBundle != null && loadBundle.size() > 0) {
                fixClassLoader(loadBundle)
                return loadBundle
            }

            return null
        }
    }

    override fun saveState(bundle: Bundle, bundleToSave: Bundle) {
        val service = pluggableSpi(ICreativeSAAService::class.java)
        if (service != null && !service.hasCreativeToolContainerScene()) {
            saveBundle(bundle, bundleToSave, "saf_state_save_directly")
            return
        }

        // Only one such strategy may write its keys into a given bundle; a second writer fails
        // here.
        if(bundle.containsKey("Key_SAFStateSaveStrategy_Scene")||bundle.containsKey("Key_SAFStateSaveStrategy_Verify")){
            throw IllegalStateException("Host have multi scene environment")
        }
        saveString(
            "Key_SAFStateSaveStrategy_Scene", generatedSceneKey, bundle
        )
        saveString(
            "Key_SAFStateSaveStrategy_Verify", generatedVerifyToken, bundle
        )

        val map = BundleCache.map
        val value = bundleToSave.copy()
        map.put(generatedSceneKey, value)

        try {
            StateStoreHolder.writeBundleToDiskAsync(
                generatedSceneKey,
                generatedVerifyToken,
                bundleToSave,
                StateSaveSettings.value.value
            )
        } catch (e: RuntimeException) {
            val map1 = hashMapOf<String, String>()
            val activity = ActivityStack.top()
            map1["root_page"] = activity?.toString() ?: ""
            // A failed disk write is reported with the top activity as root_page and doesn't stop
            // the save, since the cached copy is already stored.
            Npth.reportBizException("SAFStateSaveLargeTransactionStrategy", e,
                "writeBundleToDiskAsync fail ", map1)
        }
    }

}
