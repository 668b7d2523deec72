/*
 * Mask event recording which index was clicked, with equality based on that index alone.
 */
package app.ui;

public final class StoryMaskClicked extends MaskEvent {
    public final int index;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof StoryMaskClicked) {
                if (this.index == ((StoryMaskClicked) other).index) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The index serves as its own hash, which stays consistent with equals comparing only the
        // index.
        return this.index;
    }

    @Override
    public final String toString() {
        // The builder comes from StringBuilderPool and returns through build; for index 3 the text
        // is StoryMaskClicked(index=3).
        StringBuilder builder = StringBuilderPool.obtain();
        builder.append("StoryMaskClicked(index=").append(this.index);
        builder.append(')');
        return StringBuilderPool.build(builder);
    }

    public StoryMaskClicked(int index) {
        super();

        this.index = index;
    }
}
