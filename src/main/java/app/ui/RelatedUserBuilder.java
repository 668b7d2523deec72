/*
 * Stages a related_user id and builds a RelatedUserMessage only when the id is set; otherwise it
 * reports the missing field.
 */
package app.ui;

import com.squareup.wire.Message;

public final class RelatedUserBuilder extends Message.Builder<RelatedUserMessage, RelatedUserBuilder> {
    public Long related_user;

    @Override
    public RelatedUserMessage build() {
        Long l = this.related_user;
        if (l != null) {
            return new RelatedUserMessage(l, buildUnknownFields());
        }
        WireFieldUtils.missingRequiredField(l, "related_user");
        throw null;
    }
}
