/*
 * Marker interface that types a context key by the element type it finds.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public interface ContextKey<E extends CoroutineContext.Element> {
}
