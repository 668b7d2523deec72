/*
 * Mutable holder with no required fields: layout_id may stay null and ui_pos starts from
 * ListUtils15.newMutableList(). build therefore has no required-field check and passes the values
 * straight to the constructor.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class LinkMicLayoutContextBuilder extends Message.Builder<LinkMicLayoutContext2, LinkMicLayoutContextBuilder> {
    public String layout_id;
    public List<LinkMicPosIdentity> ui_pos = ListUtils15.newMutableList();

    @Override
    public LinkMicLayoutContext2 build() {
        return new LinkMicLayoutContext2(this.layout_id, this.ui_pos, buildUnknownFields());
    }
}
