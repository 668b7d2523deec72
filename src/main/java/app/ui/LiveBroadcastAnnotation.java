/*
 * Annotation type exposing LiveModeDefault.DEFAULT as its COMPANION constant.
 */
package app.ui;

public @interface LiveBroadcastAnnotation {
    LiveModeDefault COMPANION = LiveModeDefault.DEFAULT;
}
