/*
 * Exposes a lazy handle whose block constructs a new ResourceHolder.
 */
package app.ui

object ResourceHolder7 {
    val resourceHolder: Lazy<ResourceHolder> = createDeferred { ResourceHolder() }
}
