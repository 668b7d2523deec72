/*
 * Value key over a handle class, an annotation class and two flags; equals and hashCode cover all
 * four, while toString prints it as Key(...).
 */
package app.ui

data class AnnotationKey(
    val handleClass: Class<*>,
    val annotationClass: Class<*>,
    val mustAnnotate: Boolean,
    val mustCheckNotSaveDraftField: Boolean
) {
    override fun toString(): String =
        "Key(handleClass=$handleClass, annotationClass=$annotationClass, mustAnnotate=$mustAnnotate, mustCheckNotSaveDraftField=$mustCheckNotSaveDraftField)"
}
