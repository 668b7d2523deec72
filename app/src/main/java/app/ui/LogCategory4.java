/*
 * Log tag "Story", built with the SOCIAL tag as its second argument.
 */
package app.ui;

public final class LogCategory4 extends LogTag12 {
    public static final LogCategory4 STORY = new LogCategory4();

    public LogCategory4() {
        super("Story", SocialCreationType.SOCIAL);
    }
}
