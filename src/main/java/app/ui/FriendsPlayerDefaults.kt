/*
 * Holds a fixed player configuration, also exposed through a lazy wrapper returning it.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3PlayerConfig

object FriendsPlayerDefaults {
    val playerConfig = FriendsV3PlayerConfig(1f, 0.5f, 0.9f, 20)

    val lazyConfig = lazy { playerConfig }
}
