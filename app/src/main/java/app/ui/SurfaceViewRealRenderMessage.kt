/*
 * Module-internal value holding one linkMicId, compared by value.
 */
package app.ui

internal data class SurfaceViewRealRenderMessage(val linkMicId: String)
