/*
 * Singleton ContentTypeTag whose value and toString are "ai_video".
 */
package app.ui;

public final class AiVideoType extends ContentTypeTag {
    public static final AiVideoType INSTANCE = new AiVideoType();

    public AiVideoType() {
        super("ai_video");
    }
}
