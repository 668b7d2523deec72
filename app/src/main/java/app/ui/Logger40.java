/*
 * Logging contract used by the storage code, with plain, level-based, tagged and
 * throwable-carrying variants that each take a message followed by varargs arguments.
 */
package app.ui;

import java.util.List;

public interface Logger40 {
    public void debug(String message, Object ... args);

    /**
     * DbHelper calls this with level 5 and a message with {} placeholders, passing the matching
     * values as trailing arguments.
     */
    public void log(int level, String message, Object ... args);

    public void debugTags(List<String> tags, String message, Object ... args);

    public void infoTags(List<String> tags, String message, Object ... args);

    public void logTags(int level, List<String> tags, String message, Object ... args);

    public void logTagsWithLevel(int level, List<String> tags, String message, Object ... args);

    public void warnTags(List<String> tags, String message, Object ... args);

    public void info(String message, Object ... args);

    public void warn(String message, Object ... args);

    public void logTagsAt(int level, List<String> tags, String message, Object ... args);

    public void error(String message, Object ... args);

    public void logAt(int level, String message, Object ... args);

    /**
     * Unlike the other methods, this takes a raw list and no separate message string.
     */
    public void logList(List tags, Object ... args);

    /**
     * The throwable comes after the message and before the format arguments; DbHelper reports its
     * checkpoint, create and upgrade failures through this at level 5.
     */
    public void logThrowable(int level, String message, Throwable throwable, Object ... args);

    public void logTagsSimple(int level, List<String> tags, String message, Object ... args);

    public void errorThrowable(String message, Throwable throwable, Object ... args);

    public void logTagsThrowable(int level, List<String> tags, String message, Throwable throwable, Object ... args);

    public void errorTags(List<String> tags, String message, Throwable throwable, Object ... args);
}
