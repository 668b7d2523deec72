package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to PageHeader; it declares no members itself.
 */
public final class PageHeaderBuilder extends Message.Builder<PageHeader, PageHeaderBuilder> {
}
