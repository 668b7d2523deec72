/*
 * Pairs the corner settings and the solid-fill settings that make up one background.
 */
package app.ui

data class BackgroundConfig(val cornerConfig: CornersConfig, val solidConfig: SolidConfig)
