/*
 * Immutable holder for the action-button settings that AddSongEntranceContent.render builds: a
 * width value, the button height, and the two button labels.
 */
package app.ui;

public final class ActionButtonStyle
{
    public final float viewMoreWidth;
    public final float buttonHeight;
    public final String viewMoreText;
    public final String noInterestedText;

    public ActionButtonStyle(float viewMoreWidth, float buttonHeight, String viewMoreText, String noInterestedText)
    {
        this.viewMoreWidth = viewMoreWidth;
        this.buttonHeight = buttonHeight;
        this.viewMoreText = viewMoreText;
        this.noInterestedText = noInterestedText;
    }
}
