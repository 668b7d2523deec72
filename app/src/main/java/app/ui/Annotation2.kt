package app.ui

/**
 * Marks a type for the app's annotation processing.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class Annotation2
