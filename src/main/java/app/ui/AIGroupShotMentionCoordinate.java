/*
 * Immutable protobuf message for an optional pair of double coordinates, x at tag 1 and y at tag
 * 2, plus unknown fields kept as raw bytes. Either value may be null, and equals, hashCode and
 * toString each allow for a missing value. The static ADAPTER does the wire encoding. newBuilder
 * copies every field into an AIGroupShotMentionCoordinateBuilder for edits or redaction.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AIGroupShotMentionCoordinate extends Message<AIGroupShotMentionCoordinate, AIGroupShotMentionCoordinateBuilder> {

    public static final long serialVersionUID = 0L;

    public static final ProtoAdapter<AIGroupShotMentionCoordinate> ADAPTER = new AIGroupShotMentionCoordinateAdapter();

    /**
     * Both defaults are 0.0, and DEFAULT_Y shares the boxed instance of DEFAULT_X. Nothing here
     * substitutes them for null fields, so a missing coordinate stays null.
     */
    public static final Double DEFAULT_X = Double.valueOf(0.0d);

    public static final Double DEFAULT_Y = DEFAULT_X;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double x;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double y;

    public AIGroupShotMentionCoordinate(Double d, Double d2) {
        this(d, d2, ByteString.EMPTY);
    }

    public AIGroupShotMentionCoordinate(Double d, Double d2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.x = d;
        this.y = d2;
    }

    @Override
    public AIGroupShotMentionCoordinateBuilder newBuilder() {
        AIGroupShotMentionCoordinateBuilder aIGroupShotMentionCoordinateBuilder = new AIGroupShotMentionCoordinateBuilder();
        aIGroupShotMentionCoordinateBuilder.x = this.x;
        aIGroupShotMentionCoordinateBuilder.y = this.y;
        aIGroupShotMentionCoordinateBuilder.addUnknownFields(unknownFields());
        return aIGroupShotMentionCoordinateBuilder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AIGroupShotMentionCoordinate)) {
            return false;
        }
        AIGroupShotMentionCoordinate aIGroupShotMentionCoordinate = (AIGroupShotMentionCoordinate) obj;
        return unknownFields().equals(aIGroupShotMentionCoordinate.unknownFields()) && ListUtils15.nullSafeEquals(this.x, aIGroupShotMentionCoordinate.x) && ListUtils15.nullSafeEquals(this.y, aIGroupShotMentionCoordinate.y);
    }

    @Override
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // A null coordinate adds 0, the same amount as 0.0, whose Double hash is 0. The result is
        // stored in the inherited hashCode field unless it is 0, in which case it is recomputed on
        // the next call.
        int hashCode = ((unknownFields().hashCode() * 37) + (this.x != null ? this.x.hashCode() : 0)) * 37;
        int hashCode2 = hashCode + (this.y != null ? this.y.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Only present values are printed. With both values null the buffer is empty, replace
        // clamps its end to the length, and the output is AIGroupShotMentionCoordinate{}.
        if (this.x != null) {
            sb.append(", x=");
            sb.append(this.x);
        }
        if (this.y != null) {
            sb.append(", y=");
            sb.append(this.y);
        }
        sb.replace(0, 2, "AIGroupShotMentionCoordinate{");
        sb.append('}');
        return sb.toString();
    }
}
