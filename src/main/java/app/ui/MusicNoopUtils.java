/*
 * The consume method takes a log builder and does nothing with it.
 */
package app.ui;

public final class MusicNoopUtils {
    public static final void consume(BaseLogBuilder baseLogBuilder) {
    }
}
