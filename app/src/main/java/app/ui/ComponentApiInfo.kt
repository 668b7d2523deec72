/*
 * Groups an ApiComponent class with two lists of related ApiComponent classes.
 */
package app.ui

data class ComponentApiInfo(
    val apiComponentClass: Class<out ApiComponent>,
    val parentApiComponentClassList: List<Class<out ApiComponent>>,
    val totalTrackClassList: List<Class<out ApiComponent>>,
)
