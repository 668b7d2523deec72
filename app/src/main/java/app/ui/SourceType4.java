/*
 * Four source types: render, pusher, RTC and live core.
 */
package app.ui;

public enum SourceType4 {
    TYPE_RENDER,
    TYPE_PUSHER,
    TYPE_RTC,
    TYPE_LIVECORE
}
