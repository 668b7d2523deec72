package app.ui

/**
 * Marks a call that needs the main root fragment to stand as the root, or it throws.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class RequiresMainRoot
