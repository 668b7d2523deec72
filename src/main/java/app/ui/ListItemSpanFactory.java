/*
 * Builds either a bullet span or a numbered span for a markdown list item, using margins, widths
 * and colours from a ListItemConfig. Each metric has a normal value and a value used inside a
 * quote, chosen by the IN_QUOTE prop. Bullet and ordered margins that are not positive fall back
 * to the general block and text margins.
 */
package app.ui;

import com.larus.business.markdown.api.model.ListItemConfig;

public final class ListItemSpanFactory implements SpanFactory2 {
    public final ListItemConfig config;

    @Override
    public Object create(RenderContext3 context, PropStore props) {
        // A missing IN_QUOTE prop counts as not in a quote.
        boolean inQuote = props.getOrDefault(ListItemKeys.IN_QUOTE, Boolean.FALSE).booleanValue();
        ListItemConfig cfg = config;

        // These general values serve only as fallbacks for the type-specific margins and as the
        // shared colour.
        int blockLeadingMargin = inQuote ? cfg.getBlockLeadingMarginInQuote() : cfg.getBlockLeadingMargin();
        int textMargin = inQuote ? cfg.getTextMarginInQuote() : cfg.getTextMargin();
        int color = inQuote ? cfg.getListItemColorInQuote() : cfg.getListItemColor();

        Object type = ListItemKeys.TYPE.resolve(props);
        // Any type other than BULLET, null included, takes the ordered branch.
        if (ListItemType2.BULLET == type) {
            int bulletBlockMargin = inQuote ? cfg.getBulletBlockLeadingMarginInQuote() : cfg.getBulletBlockLeadingMargin();
            int bulletTextMargin = inQuote ? cfg.getBulletTextMarginInQuote() : cfg.getBulletTextMargin();
            int bulletWidth = inQuote ? cfg.getBulletWidthInQuote() : cfg.getBulletWidth();
            // A margin of zero or less falls back: a bullet margin of 0 with a block margin of 24
            // gives 24. The bullet width has no fallback.
            if (bulletBlockMargin <= 0) {
                bulletBlockMargin = blockLeadingMargin;
            }
            if (bulletTextMargin <= 0) {
                bulletTextMargin = textMargin;
            }
            // The bullet index prop must resolve to a Number, or the cast throws.
            return new BulletSpan2(((Number) ListItemKeys.BULLET_INDEX.resolve(props)).intValue(),
                    bulletBlockMargin, bulletTextMargin, bulletWidth, color, cfg.getBulletStyleUnify());
        } else {
            int orderedBlockMargin = inQuote ? cfg.getOrderedBlockLeadingMarginInQuote() : cfg.getOrderedBlockLeadingMargin();
            int orderedTextMargin = inQuote ? cfg.getOrderedTextMarginInQuote() : cfg.getOrderedTextMargin();
            if (orderedBlockMargin <= 0) {
                orderedBlockMargin = blockLeadingMargin;
            }
            if (orderedTextMargin <= 0) {
                orderedTextMargin = textMargin;
            }
            int index = ((Number) ListItemKeys.ORDERED_INDEX.resolve(props)).intValue();
            // The label is the index followed by a dot, e.g. index 3 gives "3.".
            String label = StringBuilders.build(StringBuilders.create().append(index).append('.'));
            return new OrderedSpan(label, orderedBlockMargin, orderedTextMargin, color);
        }
    }

    public ListItemSpanFactory(ListItemConfig config) {
        this.config = config;
    }
}
