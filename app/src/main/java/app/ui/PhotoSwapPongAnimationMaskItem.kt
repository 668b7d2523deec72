/*
 * Mask marker that carries a message uuid for the pong animation mask.
 */
package app.ui

data class PhotoSwapPongAnimationMaskItem(
	val uuid: String
) : CtaMarker {

	override fun toString(): String = "PhotoSwapPongAnimationMask(uuid=$uuid)"
}
