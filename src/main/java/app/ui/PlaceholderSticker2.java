/*
 * Implements StickerDataSource without working data. Each data, size, span, hashCode and state
 * method runs `throw null`, which raises a NullPointerException. Only clone and some equals calls
 * return normally: identity comparison and comparison against other types.
 */
package app.ui;

/**
 * Data source without usable members: every call throws.
 */
public final class PlaceholderSticker2 implements Cloneable, StickerDataSource {
    public boolean enabled;

    static {
        ViewVisibility4.dpToPx(44.0f, ServiceLocator30.context);
        ViewVisibility4.dpToPx(12.0f, ServiceLocator30.context);
    }

    @Override
    public final EmptyStickerMarker getCurrentData() {
        throw null;
    }

    @Override
    public final int getTotalSize() {
        throw null;
    }

    @Override
    public final int getSpanAt(int indexOffset) {
        throw null;
    }

    @Override
    public final void fillPayload(EmptyStickerMarker data, int startIndex, int endIndex) {
        throw null;
    }

    @Override
    public final int getSpanOffset(int indexOffset) {
        throw null;
    }

    @Override
    public final int getSpanLength(int indexOffset) {
        throw null;
    }

    /**
     * Returns Object.clone's shallow field copy. On CloneNotSupportedException the exception is
     * logged and null is returned.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            ViewUtils5.logException(e);
            return null;
        }
    }

    /**
     * The same reference gives true and objects of other types give false. A distinct
     * PlaceholderSticker2 reaches throw null.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other)
        {
            return true;
        }
        if (other instanceof PlaceholderSticker2) {
            throw null;
        } else {
        return false;
    } }

    @Override
    public final int hashCode() {
        throw null;
    }

    /**
     * Both branches throw, so the argument does not change the outcome.
     */
    @Override
    public final void setAlpha(boolean alpha) {
        if (alpha) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void setHighlightState(StickerLayer layer) {
        if (layer != StickerLayer.IGNORED) {
            throw null;
        }
        throw null;
    }
}
