/*
 * Mutable holder for a PriorityMessage. build returns one only when priority is non-null,
 * otherwise reporting it as missing and throwing, and attaches the collected unknown fields.
 */
package app.ui;

import com.squareup.wire.Message;

public final class PriorityMessageBuilder extends Message.Builder<PriorityMessage, PriorityMessageBuilder> {
    public Long priority;

    @Override
    public final PriorityMessage build() {
        Long value = priority;
        if (value == null) {
            RequiredFieldCheck.missingRequiredFields(value, "priority");
            throw null;
        }
        return new PriorityMessage(priority, buildUnknownFields());
    }
}
