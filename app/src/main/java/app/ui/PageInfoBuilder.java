/*
 * Wire builder type paired with PageInfo6 through Message.Builder's type parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PageInfoBuilder extends Message.Builder<PageInfo6, PageInfoBuilder> {
    public PageInfo6 build() {
        return null;
    }
}
