/*
 * Wraps a no-argument action that a keyframe panel can invoke later.
 */
package app.ui

class KeyFrameCallback(val callback: () -> Unit)
