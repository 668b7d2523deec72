/*
 * Holds five lazy scene values, each built by its own function through LazyFactory2.createLazy,
 * and a fixed ProGuidePublishConfig. No accessor methods are declared, so callers read the
 * properties directly. The four scene configs inside the publish config each start with false.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.ProGuidePublishConfig
import com.ss.android.ugc.aweme.experiment.Scene1Config
import com.ss.android.ugc.aweme.experiment.Scene2Config
import com.ss.android.ugc.aweme.experiment.Scene3Config
import com.ss.android.ugc.aweme.experiment.Scene4Config

object ProGuideConfigs {

    val sceneLazyA = LazyFactory2.createLazy { proGuideSceneA() }
    val sceneLazyB = LazyFactory2.createLazy { proGuideSceneB() }
    val sceneLazyC = LazyFactory2.createLazy { proGuideSceneC() }
    val sceneLazyD = LazyFactory2.createLazy { proGuideSceneD() }
    val sceneLazyE = LazyFactory2.createLazy { proGuideSceneE() }

    /**
     * Built once from literals when the object initialises, so its values never follow the lazy
     * scene values above.
     */
    val proGuidePublishConfig =
        ProGuidePublishConfig(
            Scene1Config(false, 1),
            Scene2Config(false, 1, 6),
            Scene3Config(false, 3, 3, 3, 300L),
            Scene4Config(false, 3, 3)
        )
}
