/*
 * Pairs an aid with a flag saying whether lazy loading really happens.
 */
package app.ui

data class CaptionLazyLoadTriggerData(val aid: String, val realLazyLoad: Boolean)
