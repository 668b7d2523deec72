/*
 * Decides whether template music should be prepared. This requires the tools switch to be on, the
 * template to be CUT_SAME, and both music id and URL to be non-empty.
 */
package app.ui;

public final class MusicPrepareChecker {

    public static final boolean shouldPrepareMusic(
            TemplateType templateType,
            Boolean musicPostUnavailable,
            String musicId,
            String musicUrl
    ) {
        if (!ToolsSwitch.isEnabled()) {
            return false;
        }
        if (templateType != TemplateType.CUT_SAME) {
            return false;
        }
        if (musicId == null || musicId.length() == 0 || musicUrl == null || musicUrl.length() == 0) {
            return false;
        }
        // A null availability flag accepts either value; false requires musicId and true requires
        // musicUrl, each checked through StringParser.
        if (musicPostUnavailable == null) {
            return StringParser.isNotEmpty(musicId) || StringParser.isNotEmpty(musicUrl);
        }
        if (!musicPostUnavailable.booleanValue() && StringParser.isNotEmpty(musicId)) {
            return true;
        }
        if (musicPostUnavailable.booleanValue() && StringParser.isNotEmpty(musicUrl)) {
            return true;
        }
        return false;
    }
}
