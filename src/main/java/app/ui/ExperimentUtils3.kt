/*
 * isLevelOne reports whether the cached TelContactsLynx.getControlOnlyContent() value equals 1.
 */
package app.ui

object ExperimentUtils3 {
    @JvmStatic
    fun isLevelOne(): Boolean {
        return levelLazy == 1
    }

    private val levelLazy by lazy {
        TelContactsLynx.getControlOnlyContent()
    }
}
