/*
 * Answers every MarkdownOptions query with a fixed value, except getItems, which hands back the
 * span factory list of the ItemList4 given to the constructor. Selection and wrapping are on,
 * while editing, links, copying, highlighting and collapsing are off.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** @noinspection SpellCheckingInspection*/
public final class MarkdownRenderConfig implements MarkdownOptions {
    public final ItemList4 itemList;

    public MarkdownRenderConfig(ItemList4 config) {
        this.itemList = config;
    }

    @Override
    public final boolean isEditable() {
        return false;
    }

    @Override
    public final boolean isSelectable() {
        return true;
    }

    @Override
    public final boolean isLinkEnabled() {
        return false;
    }

    @Override
    public final boolean isCopyable() {
        return false;
    }

    @Override
    public final boolean isWrapping() {
        return true;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final int getMode() {
        return 0;
    }

    /**
     * Title, extra tags and text callback all return null, so callers reading them must handle
     * null.
     */
    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final int getMaxLength() {
        return 50;
    }

    @Override
    public final List<String> getExtraTags() {
        return null;
    }

    @Override
    public final Function2<String, Object, Unit> getTextCallback() {
        return null;
    }

    @Override
    public final boolean isCollapsible() {
        return false;
    }

    /**
     * Returns the wrapped list itself; a null ItemList4 passed to the constructor makes this throw
     * NullPointerException.
     */
    @Override
    public final List<SpanFactory2> getItems() {
        List<SpanFactory2> spanList = this.itemList.items;
        return spanList;
    }

}
