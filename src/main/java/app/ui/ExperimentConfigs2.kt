/*
 * Groups experiment settings: nine lazy flags, one lazy int and one lazy ComponentConfig, all made
 * through LazyFactory2.createLazy. It also holds a fixed ComponentConfig built from literals. Each
 * accessor reads one lazy value and casts it to the expected type, so a value of another type
 * fails at the cast. The lazy values that are not read by any accessor are used directly as
 * properties.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.ComponentConfig
import com.ss.android.ugc.aweme.experiment.FYPComponentConfig
import com.ss.android.ugc.aweme.experiment.ProfileComponentConfig

object ExperimentConfigs2 {

    val flagLazyA = LazyFactory2.createLazy { experimentFlagA() }

    val flagLazyB = LazyFactory2.createLazy { experimentFlagB() }

    val flagLazyC = LazyFactory2.createLazy { experimentFlagC() }

    val intLazyA = LazyFactory2.createLazy { experimentIntA() }

    val flagLazyD = LazyFactory2.createLazy { experimentFlagD() }

    val flagLazyE = LazyFactory2.createLazy { experimentFlagE() }

    val flagLazyF = LazyFactory2.createLazy { experimentFlagF() }

    val flagLazyG = LazyFactory2.createLazy { experimentFlagG() }

    val flagLazyH = LazyFactory2.createLazy { experimentFlagH() }

    val flagLazyI = LazyFactory2.createLazy { experimentFlagI() }

    val componentConfigLazy = LazyFactory2.createLazy { experimentComponentConfig() }

    /**
     * Built from literals when the object initialises, and separate from componentConfigLazy,
     * which getComponentConfigA reads.
     */
    val componentConfig =
        ComponentConfig(
            false, false, false,
            ProfileComponentConfig(20, 30),
            FYPComponentConfig(1, 0),
            259200,
            3,
            1209600
        )

    /**
     * Reads flagLazyB, so the method name and the property name do not match letter for letter.
     */
    fun isFlagAEnabled(): Boolean =
        flagLazyB.value as Boolean

    fun isFlagCEnabled(): Boolean =
        flagLazyC.value as Boolean

    /**
     * Reads flagLazyA.
     */
    fun isFlagDEnabled(): Boolean =
        flagLazyA.value as Boolean

    /**
     * The cast goes through Number, so a Long or other numeric value also works; toInt keeps only
     * the low 32 bits of a Long.
     */
    fun intValueA(): Int =
        (intLazyA.value as Number).toInt()

    fun getComponentConfigA(): ComponentConfig =
        componentConfigLazy.value as ComponentConfig

}
