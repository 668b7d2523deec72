/*
 * Singleton ContentTypeTag whose value and toString are "ai_image".
 */
package app.ui;

public final class AiImageType extends ContentTypeTag {
    public static final AiImageType INSTANCE = new AiImageType();

    public AiImageType() {
        super("ai_image");
    }
}
