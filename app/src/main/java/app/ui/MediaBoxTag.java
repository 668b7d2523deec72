/*
 * Builds log tags by putting a fixed MediaBox label in front of a simple name.
 */
package app.ui;

public final class MediaBoxTag {
    public static final int INDEX_ZERO = 0;

    /**
     * For example, "SeekbarPresenter" yields "MediaBox: tag = SeekbarPresenter".
     */
    public static String buildTag(String simpleName) {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("MediaBox: tag = ");
        builder.append(simpleName);
        return StringBuilderUtils.build(builder);
    }
}
