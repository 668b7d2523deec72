/*
 * Star projection lets the list mix AnimationParams of any type argument, alongside an isDetached
 * flag.
 */
package app.ui

data class AnimationsInfo(val animations:List<AnimationParams<*>>,val isDetached:Boolean)
