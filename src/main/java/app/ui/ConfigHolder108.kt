/*
 * Holds one GuideConfig108 value built through LazyFactory2.createValue for shared use.
 */
package app.ui

object ConfigHolder108 {
    val sharedConfig = LazyFactory2.createValue { GuideConfig108() }
}
