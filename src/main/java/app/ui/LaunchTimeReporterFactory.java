/*
 * Returns the shared LaunchTimeReporter, creating one with fresh LaunchTimeState when the static
 * slot is empty; report clears the slot again.
 */
package app.ui;

public final class LaunchTimeReporterFactory {
    public static LaunchTimeReporter getInstance() {
        LaunchTimeReporter launchTimeReporter = LaunchTimeState.reporter;
        if (launchTimeReporter != null) {
            return launchTimeReporter;
        }
        LaunchTimeReporter newReporter = new LaunchTimeReporter(new LaunchTimeState());
        LaunchTimeState.reporter = newReporter;
        return newReporter;
    }
}
