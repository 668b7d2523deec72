/*
 * Wire builder type paired with FallbackVtag through Message's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FallbackVtagBuilder
extends Message.Builder<FallbackVtag, FallbackVtagBuilder> {

    @Override
    public FallbackVtag build() {
        return null;
    }

}
