package app.ui;

/**
 * Every message gets the "DynamicPopupLog : " prefix. A null message becomes an empty string.
 */
public final class PopupLog {
    public static final int DEFAULT_LEVEL = 0;

    public static void log(String str) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DynamicPopupLog");
        newBuilder.append(" : ");
        if (str == null) {
            str = "";
        }
        newBuilder.append(str);
        StringBuilderUtils.build(newBuilder);
    }

    /**
     * Only this method hands the text to Logger, under the FeedPopupLog tag.
     */
    public static void logInfo(String str) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DynamicPopupLog");
        newBuilder.append(" : ");
        if (str == null) {
            str = "";
        }
        newBuilder.append(str);
        Logger.info("FeedPopupLog", StringBuilderUtils.build(newBuilder));
    }
}
