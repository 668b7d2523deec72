/*
 * Builds a bullet or numbered span for a markdown list item from one set of config values, with no
 * quote variants. The numbered label puts either the dot or a non-breaking space after the number,
 * depending on dotBeforeNumber. isLast is passed through to either span.
 */
package app.ui;

import com.larus.business.markdown.api.model.ListItemConfig;

public final class ListItemSpanFactoryAlt implements SpanFactory2 {
    public final ListItemConfig config;
    public final boolean dotBeforeNumber;
    public final boolean isLast;

    @Override
    public Object create(RenderContext3 context, PropStore props) {
        int textMargin = config.getTextMargin();
        int bulletWidth = config.getBulletWidth();
        int startMargin = config.getStartMargin();
        int marginPace = config.getMarginPace();
        // The combined lead, e.g. width 6, start 10 and text 8 gives 24. The ordered span gets
        // only this sum.
        int totalLead = bulletWidth + startMargin + textMargin;

        Object type = ListItemKeys.TYPE.resolve(props);
        // Any type other than BULLET takes the ordered branch.
        if (ListItemType2.BULLET == type) {
            return new BulletSpanPlain(((Number) ListItemKeys.BULLET_INDEX.resolve(props)).intValue(),
                    startMargin, textMargin, bulletWidth, totalLead, marginPace, isLast);
        } else {
            // The marker is joined to the number by a non-breaking space
            String label;
            // With the dot first, index 3 gives a non-breaking space, then ".3". Otherwise it
            // gives "3." and then a non-breaking space.
            if (dotBeforeNumber) {
                String number = StringBuilders.build(StringBuilders.create().append('.').append(((Number) ListItemKeys.ORDERED_INDEX.resolve(props)).intValue()));
                label = StringBuilders.build(StringBuilders.create().append(String.valueOf('\u00a0')).append(number));
            } else {
                label = StringBuilders.build(StringBuilders.create().append(((Number) ListItemKeys.ORDERED_INDEX.resolve(props)).intValue()).append(".\u00a0"));
            }
            return new OrderedSpanPlain(label, totalLead, marginPace, isLast);
        }
    }

    public ListItemSpanFactoryAlt(ListItemConfig config, boolean dotBeforeNumber, boolean isLast) {
        this.config = config;
        this.dotBeforeNumber = dotBeforeNumber;
        this.isLast = isLast;
    }
}
