/*
 * Provider contract for formatting a timestamp with a pattern into time data; as an EventMarker it
 * can be registered among the kit's providers.
 */
package app.ui;

public interface FormattedTimeProvider extends EventMarker {
    GetFormattedTimeData formatTime(long j, String str);
}
