package app.ui

import com.ss.android.ugc.aweme.exp.game.GameChallengeConfig
import kotlin.jvm.internal.AFwS184S0000000_10

object GameChallengeConfigHolder {
    val DEFAULT_CHALLENGE_CONFIG = GameChallengeConfig(true, 3, 5, 5, 3, 0, 60)

    val challengeLazy = LazyFactory2.create (AFwS184S0000000_10.`get$arr$`(636))
}
