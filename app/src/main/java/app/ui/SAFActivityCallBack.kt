package app.ui

/**
 * The callback object that a SafActivity hands to its pages.
 */
interface SAFActivityCallBack
