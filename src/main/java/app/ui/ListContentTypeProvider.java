/*
 * Span size lookup over a list. For each item index it asks that item's content type resolver for
 * the span size at the stored position, and defaults to 1.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ListContentTypeProvider extends SpanSizeLookup3 {
    public final PowerList listSource;
    public final int position;

    @Override
    public final int getItemContentType(int index) {
        // A negative index returns 0 before the list is read.
        if (index < 0) {
            return 0;
        }
        // Items that are not ContentTypeItem, or that have no resolver, fall through to a span of
        // 1.
        Object item = ListProtector.get(this.listSource.getListItems(), index);
        if (item instanceof ContentTypeItem) {
            ContentTypeItem itemHolder = (ContentTypeItem) item;
            ContentTypeResolver resolver = itemHolder != null ? itemHolder.contentTypeResolver : null;
            if (resolver != null) {
                return resolver.getSpanSize(this.position);
            }
        }
        return 1;
    }

    public ListContentTypeProvider(int position, PowerList listSource) {
        this.listSource = listSource;
        this.position = position;
    }
}
