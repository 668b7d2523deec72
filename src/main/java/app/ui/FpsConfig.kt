/*
 * Serves scroll-jank settings from a default model that is read lazily; a scene counts only while
 * the model's enable value equals 1.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fps.EComFpsScrollMonitorModel

object FpsConfig {

    private val modelHolder = lazy {
        defaultModel
    }

    private val defaultModel = EComFpsScrollMonitorModel()

    fun getModel()=modelHolder.value

    fun isEnabled()=getModel().enable==1

    fun isNativeScene(scene: String) =isEnabled() &&getModel().nativeScenes.contains(scene)

}
