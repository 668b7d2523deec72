/*
 * Shared singleton that supplies the fixed tag "ai_theater" as preview data.
 */
package app.ui;

public final class AITheaterResourceTag implements CameoPreviewData {
    public static final AITheaterResourceTag INSTANCE = new AITheaterResourceTag();

    @Override
	public String getTag() {
        return "ai_theater";
    }
}
