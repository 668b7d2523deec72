/*
 * Immutable protobuf message holding a required pair of double coordinates, x at tag 1 and y at
 * tag 2, plus any unknown fields kept as raw bytes. The shared ADAPTER reads and writes the wire
 * form. newBuilder copies the state into a LinkMicPointBuilder, whose build rejects a missing
 * value. equals and hashCode include the unknown bytes, so two points with the same x and y but
 * different extra fields are not equal.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicPoint2 extends Message<LinkMicPoint2, LinkMicPointBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<LinkMicPoint2> ADAPTER = new LinkMicPointAdapter();

    /**
     * Both defaults are 0.0, and DEFAULT_Y reuses the same boxed instance.
     */
    public static final Double DEFAULT_X = Double.valueOf(0.0d);

    public static final Double DEFAULT_Y = DEFAULT_X;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.REQUIRED
    )
    public final Double x;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
        label = WireField.Label.REQUIRED
    )
    public final Double y;

    public LinkMicPoint2(Double x, Double y) {
        this(x, y, ByteString.EMPTY);
    }

    public LinkMicPoint2(Double x, Double y, ByteString byteString) {
        super(ADAPTER, byteString);
        this.x = x;
        this.y = y;
    }

    @Override
    public LinkMicPointBuilder newBuilder() {
        LinkMicPointBuilder linkMicPointBuilder = new LinkMicPointBuilder();
        linkMicPointBuilder.x = this.x;
        linkMicPointBuilder.y = this.y;
        linkMicPointBuilder.addUnknownFields(unknownFields());
        return linkMicPointBuilder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicPoint2)) {
            return false;
        }
        LinkMicPoint2 linkMicPoint2 = (LinkMicPoint2) obj;
        // Uses Double.equals, so 0.0 and -0.0 differ and NaN equals NaN. Both fields are
        // dereferenced without a null check.
        return unknownFields().equals(linkMicPoint2.unknownFields()) && this.x.equals(linkMicPoint2.x) && this.y.equals(linkMicPoint2.y);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // With u as the unknown-field hash, the result is (u*37 + hash(x))*37 + hash(y). For
        // x=y=0.0 both Double hashes are 0, which gives u*1369. A result of 0 is not cached, so it
        // is recomputed on each call.
        int hashCode = ((unknownFields().hashCode() * 37) + this.x.hashCode()) * 37;
        int hashCode2 = hashCode + this.y.hashCode();
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", x=");
        sb.append(this.x);
        sb.append(", y=");
        sb.append(this.y);
        // Swaps the leading ", " for the label, so x=1.0 and y=2.0 print as LinkMicPoint{x=1.0,
        // y=2.0}.
        sb.replace(0, 2, "LinkMicPoint{");
        sb.append('}');
        return sb.toString();
    }
}
