/*
 * Logging contract that takes a level, a message and string extras, with a variant that also takes
 * a throwable.
 */
package app.ui;

import java.util.Map;

public interface Logger2 {

    void log(int level, String mes, Map<String, String> extra);

    void logWithThrowable(int level, String mes, Throwable t, Map<String, String> extra);
}
