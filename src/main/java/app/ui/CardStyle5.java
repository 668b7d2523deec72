/*
 * Immutable style for the card body: a packed background color value, the corner shape, the text
 * width, and the author, description, label and view-more styles.
 */
package app.ui;

public final class CardStyle5
{
    public final long backgroundColor;
    public final CornerShape cornerRadii;
    public final float textWidth;
    public final AuthorStyle author;
    public final DescriptionStyle description;
    public final LabelStyle4 label;
    public final ViewMoreStyle buttonsStyle;

    /**
     * The corner argument is typed CornerRadii and is stored in a field declared as CornerShape.
     */
    public CardStyle5(long paramLong, CornerRadii paramCornerRadii, float paramFloat, AuthorStyle paramAuthorStyle, DescriptionStyle paramDescriptionStyle, LabelStyle4 paramLabelStyle, ViewMoreStyle paramViewMoreStyle)
    {
        this.backgroundColor = paramLong;
        this.cornerRadii = paramCornerRadii;
        this.textWidth = paramFloat;
        this.author = paramAuthorStyle;
        this.description = paramDescriptionStyle;
        this.label = paramLabelStyle;
        this.buttonsStyle = paramViewMoreStyle;
    }
}
