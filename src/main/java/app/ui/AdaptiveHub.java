/*
 * Holds the one shared EventReporter11 whose tracker the reporter checks.
 */
package app.ui;

public final class AdaptiveHub {

    public static final EventReporter11 instance = new EventReporter11();
}
