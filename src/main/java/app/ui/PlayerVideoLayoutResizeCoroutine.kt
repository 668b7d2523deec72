/*
 * Emits the video texture's bounds as a Rect on the player channel, with every edge 0 when
 * videoTexture is null, inside a trace span.
 */
package app.ui

import android.graphics.Rect

internal suspend fun PlayerVideoLayout.emitVideoTextureRect() {
	TraceLogger.begin("PlayerVideoLayout@b176.tryResizeView\$1\$onGlobalLayout\$1\$1")
	playerChannel.rectSubject.emit(Rect(
		videoTexture?.left ?: 0,
		videoTexture?.top ?: 0,
		videoTexture?.right ?: 0,
		videoTexture?.bottom ?: 0
	))
	TraceLogger.end("PlayerVideoLayout@b176.tryResizeView\$1\$onGlobalLayout\$1\$1")
}
