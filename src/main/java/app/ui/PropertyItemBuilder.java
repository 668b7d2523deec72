/*
 * Mutable holder for the six PropertyItem fields. build passes them, any of which may be null, in
 * tag order along with the buffered unknown fields.
 */
package app.ui;

import com.bytedance.im.core.proto.status_message.PropertyItem;
import com.squareup.wire.Message;

public final class PropertyItemBuilder extends Message.Builder<PropertyItem, PropertyItemBuilder> {
    public Long create_time;
    public Long create_time_micro;
    public String idempotent_id;
    public String sec_uid;
    public Long uid;
    public String value;

    @Override
    public final PropertyItem build() {
        return new PropertyItem(this.uid, this.sec_uid, this.create_time, this.idempotent_id, this.value, this.create_time_micro, buildUnknownFields());
    }
}
