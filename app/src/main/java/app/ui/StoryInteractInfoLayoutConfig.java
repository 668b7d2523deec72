package app.ui;

/**
 * Margins in dp for the area built by {@link StoryInteractInfoAreaFactory}.
 */
public final class StoryInteractInfoLayoutConfig {
    public final int marginStart;
    public final int marginEnd;
    public final int marginTop;
    public final int marginBottom;

    /**
     * @param layoutKind bit flags choosing the margin values
     */
    public StoryInteractInfoLayoutConfig(int layoutKind) {

        // For example, layoutKind 11 (bits 1, 2 and 8) gives start 12, end 66, top 0 and bottom 8.
        this.marginStart = (layoutKind & 1) != 0 ? 12 : 0;
        this.marginEnd = (layoutKind & 2) != 0 ? 66 : 12;
        this.marginTop = 0;
        this.marginBottom = (layoutKind &= 8) != 0 ? 8 : 0;
    }
}
