/*
 * Exposes one feature flag as a top-level boolean.
 */
package app.ui

/**
 * Read once on first access; later flag changes aren't seen.
 */
val DEFAULT by lazy { ToolbarFeatureFlags.isEnabled(ToolbarFeatureFlags.PANEL_DEFAULTS_ENABLED) }
