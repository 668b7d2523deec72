/*
 * Mutable staging object for LinkArchInfo; build refuses to create a message unless both uid and
 * link_arch_type are set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkArchInfoBuilder extends Message.Builder<LinkArchInfo, LinkArchInfoBuilder> {
    public ArchType linkArchType;
    public Long uid;

    @Override
    public final LinkArchInfo build() {
        // A missing field causes a throw: checkRequired gets each value with its wire name, and
        // throw null raises a NullPointerException if it returns.
        if (this.uid == null || this.linkArchType == null) {
            ListUtils15.checkRequired(this.uid, "uid", this.linkArchType, "link_arch_type");
            throw null;
        }
        return new LinkArchInfo(this.uid, this.linkArchType, buildUnknownFields());
    }
}
