/*
 * Holds a fixed landing config model and reads the tab landing array from MediaConfig lazily, on
 * first access.
 */
package app.ui

import com.ss.android.ugc.aweme.minidrama.ab.DramaNewTabLandingConfigModel

internal object LandingConfigs {
    val config = DramaNewTabLandingConfigModel(1)

    val landingArray: Lazy<Array<String>> = lazy {
        MediaConfig.getDramaNewTabLandingConfig().tabLandingArray()
    }
}
