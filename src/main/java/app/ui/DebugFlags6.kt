/*
 * isLevelOne is fixed at object initialization to whether AsLynx.getBiz() returned 1.
 */
package app.ui

object DebugFlags6 {
    private val levelLazy by lazy {
        AsLynx.getBiz()
    }

    @JvmField
    val isLevelOne: Boolean = levelLazy == 1
}
