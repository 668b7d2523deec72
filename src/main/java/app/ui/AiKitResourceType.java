/*
 * A single shared CameoPreviewData, created once at class load, whose tag is always "ai_kit"; the
 * draft listener passes it as the download resource type.
 */
package app.ui;

public final class AiKitResourceType implements CameoPreviewData {
    public static final AiKitResourceType INSTANCE;

    static {
        AiKitResourceType aiKitResourceType = new AiKitResourceType();
        INSTANCE = aiKitResourceType;
    }

    @Override
    public final String getTag() {
        return "ai_kit";
    }
}
