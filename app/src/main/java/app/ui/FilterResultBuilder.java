/*
 * Wire builder type paired with FilterResult through Message's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FilterResultBuilder
extends Message.Builder<FilterResult, FilterResultBuilder> {

    @Override
    public FilterResult build() {
        return null;
    }

}
