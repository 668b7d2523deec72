package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

/**
 * Mutable collector filled by decode and newBuilder. Every field stays null until set.
 */
public final class LinkMicLayoutParentContainerInfoBuilder extends Message.Builder<LinkMicLayoutParentContainerInfo2, LinkMicLayoutParentContainerInfoBuilder> {
    public Long id;
    public Double width;
    public Double height;

    public LinkMicLayoutParentContainerInfoBuilder() {
    }

    public LinkMicLayoutParentContainerInfo2 build() {
        // All three fields are required. If any is null, no message is returned and the missing
        // names go to Internal.missingRequiredFields.
        if (this.id != null && this.width != null && this.height != null) {
            return new LinkMicLayoutParentContainerInfo2(this.id, this.width, this.height, this.buildUnknownFields());
        } else {
            Internal.missingRequiredFields(this.id, "id", this.width, "width", this.height, "height");
            throw null;
        }
    }

}
