/*
 * Resolver contract that reports a content type and a span size for each position, and is itself a
 * filter.
 */
package app.ui;

public interface ContentTypeResolver extends ContentTypeFilter {
    int getSpanSize(int position);

    int getContentType();
}
