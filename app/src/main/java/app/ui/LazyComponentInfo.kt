/*
 * Pairs any class with a list of ApiComponent classes.
 */
package app.ui

data class LazyComponentInfo(
    val componentClass: Class<*>,
    val totalApiClassList: List<Class<out ApiComponent>>,
)
