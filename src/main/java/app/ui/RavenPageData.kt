/*
 * Holds string-keyed component nodes, string-keyed component model lists and body group layouts.
 */
package app.ui

data class RavenPageData(
    val treeMap: Map<String, ComponentNode3>,
    val containerComponentMap: Map<String, List<ComponentModel>>,
    val bodyGroupLayoutList: List<BodyGroupLayout>
)
