/*
 * isLevelOne tests a cached AccountLynx value for 1; levelOverride is a separate mutable flag that
 * isLevelOne does not consult.
 */
package app.ui

object ExperimentFlags12 {
    private val levelLazy by lazy {
        AccountLynx.getFollowNonePrimaryContent()
    }

    @JvmField
    var levelOverride: Boolean = false

    val isLevelOne: Boolean
        @JvmStatic get() = levelLazy == 1
}
