package app.ui;

public final class ActionButtonStyle
{
    public final float viewMoreWidth;
    public final float buttonHeight;
    public final String viewMoreText;
    public final String noInterestedText;

    /**
     * Arguments are width, height, view-more text, then not-interested text, in that order.
     */
    public ActionButtonStyle(float paramFloat1, float paramFloat2, String paramString1, String paramString2)
    {
        this.viewMoreWidth = paramFloat1;
        this.buttonHeight = paramFloat2;
        this.viewMoreText = paramString1;
        this.noInterestedText = paramString2;
    }
}
