/*
 * Lists three adaptation workaround modes: never, same resolution, or always.
 */
package app.ui;

public enum AdaptationWorkaroundMode {
   ADAPTATION_WORKAROUND_MODE_NEVER,
   ADAPTATION_WORKAROUND_MODE_SAME_RESOLUTION,
   ADAPTATION_WORKAROUND_MODE_ALWAYS;
}
