/*
 * instance is a fixed empty list; lazyValue reads TtKvSettings.instance.setting1 once on first
 * use.
 */
package app.ui

object ConfigHolderThree2 {
    @JvmField
    val instance: List<String> = emptyList()

    @JvmField
    val lazyValue: Lazy<List<String>> = lazy {
        TtKvSettings.instance.setting1
    }
}
