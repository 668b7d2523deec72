/*
 * Builds popup log text from a fixed "DynamicPopupLog" prefix, a " : " separator and the message,
 * and turns a null message into an empty string. The two methods build identical text.
 */
package app.ui;

public final class PopupLog {
    public static final int DEFAULT_LEVEL = 0;

    public static void log(String message) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DynamicPopupLog");
        newBuilder.append(" : ");
        // A null message still yields the bare prefix, e.g. "DynamicPopupLog : ".
        if (message == null) {
            message = "";
        }
        newBuilder.append(message);
        StringBuilderUtils.build(newBuilder);
    }

    /**
     * Only this method hands the text to Logger, under the FeedPopupLog tag.
     */
    public static void logInfo(String message) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DynamicPopupLog");
        newBuilder.append(" : ");
        if (message == null) {
            message = "";
        }
        newBuilder.append(message);
        Logger.info("FeedPopupLog", StringBuilderUtils.build(newBuilder));
    }
}
