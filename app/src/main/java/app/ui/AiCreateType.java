/*
 * Singleton ContentTypeTag whose value and toString are "ai_create".
 */
package app.ui;

public final class AiCreateType extends ContentTypeTag {
    public static final AiCreateType INSTANCE = new AiCreateType();

    public AiCreateType() {
        super("ai_create");
    }
}
