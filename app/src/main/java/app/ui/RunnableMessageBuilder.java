/*
 * Holds the pending value for a RunnableMessage. build succeeds only when runnable is non-null;
 * otherwise Wire's missingRequiredFields throws an IllegalStateException naming runnable before
 * the throw null line.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class RunnableMessageBuilder extends Message.Builder<RunnableMessage, RunnableMessageBuilder> {
    public Long runnable;

    @Override
    public RunnableMessage build() {
        Long l = runnable;
        if (l != null) {
            return new RunnableMessage(runnable, super.buildUnknownFields());
        }
        Internal.missingRequiredFields(runnable, "runnable");
        throw null;
    }
}
