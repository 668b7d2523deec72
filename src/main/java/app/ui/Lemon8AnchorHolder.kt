/*
 * A singleton that builds one Lemon8AnchorConfig eagerly. Reading anchorLazy returns that same
 * instance.
 */
package app.ui

import com.ss.android.ugc.aweme.lemon8.Lemon8AnchorConfig

object Lemon8AnchorHolder {
    val anchorConfig = Lemon8AnchorConfig()

    val anchorLazy = lazy { anchorConfig }
}
