package app.ui;

/**
 * Logging utility for AI-related features.
 */
public final class AiLogUtils {

  public static final int DEFAULT_VALUE = 0;

  /**
   * Builds the AI log tag.
   */
  public static void buildTag() {
    StringBuilderUtils.releaseToString(StringBuilderUtils.newBuilder()
        .append("IMAI-")
        .append("IM_AI"));
  }

  /**
   * Builds the AI log tag and a message line with the specified tag.
   */
  public static void log(String tag, String message) {
    // For example, log("a", "b") builds "IMAI-IM_AI" and "a - b".
    StringBuilderUtils.releaseToString(StringBuilderUtils.newBuilder()
        .append("IMAI-")
        .append("IM_AI"));

    StringBuilderUtils.releaseToString(StringBuilderUtils.newBuilder()
        .append(tag)
        .append(" - ")
        .append(message));
  }
}
