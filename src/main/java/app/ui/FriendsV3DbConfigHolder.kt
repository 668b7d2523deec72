/*
 * Provides one fixed feeds DB config, both directly and through a lazy holder that returns the
 * same instance.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedsDBConfig

object FriendsV3DbConfigHolder {
    val config = FriendsV3FeedsDBConfig(true, 5, 14400)
    val configLazy = createLazy {
        config
    }
}
