/*
 * Records the selected tab, option and annotation, each as a name plus an index.
 */
package app.ui

data class AnnotationSelection(
    var tabCategory: String = "",
    var tabIndex: Int = 0,
    val optionItem: String = "",
    var optionIndex: Int = 0,
    var annotationItem: String = "",
    var annotationIndex: Int = 0
)
