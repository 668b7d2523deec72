/*
 * Holds an immutable protobuf message of three required values: a signed 64-bit effective_seconds
 * at tag 1, a boolean notice_confirmed at tag 2 and a MultiGuestPermitType permit_type at tag 3,
 * plus any unknown field bytes kept from decoding. LinkMicMultiLiveBizPermitParamsAdapter converts
 * it to and from bytes, and LinkMicMultiLiveBizPermitParamsBuilder assembles it. newBuilder copies
 * an instance back into a builder for edits. LinkMicPermitParam2 carries it as its optional tag 6.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicMultiLiveBizPermitParams extends Message<LinkMicMultiLiveBizPermitParams, LinkMicMultiLiveBizPermitParamsBuilder> {

    /**
     * The static block creates this one shared codec. Each constructor passes it to the base
     * class, so it must exist before any instance does, and class initialization guarantees that.
     */
    public static final ProtoAdapter<LinkMicMultiLiveBizPermitParams> ADAPTER;

    /**
     * These hold the proto defaults: zero, false and the enum's UNKNOWN constant. The shown
     * build() never falls back to them, so a missing value still fails the build.
     */
    public static final Long DEFAULT_EFFECTIVE_SECONDS;

    public static final Boolean DEFAULT_NOTICE_CONFIRMED;

    public static final MultiGuestPermitType DEFAULT_PERMIT_TYPE;

    public static final long serialVersionUID = 0L;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED, tag = 1)
    public final Long effective_seconds;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.REQUIRED, tag = 2)
    public final Boolean notice_confirmed;

    @WireField(adapter = "link_mic_sdk.proto.MultiGuestPermitType#ADAPTER", label = WireField.Label.REQUIRED, tag = 3)
    public final MultiGuestPermitType permit_type;

    static {
        final ProtoAdapter<LinkMicMultiLiveBizPermitParams> protoAdapter = new LinkMicMultiLiveBizPermitParamsAdapter();
        ADAPTER = protoAdapter;
        DEFAULT_EFFECTIVE_SECONDS = 0L;
        DEFAULT_NOTICE_CONFIRMED = Boolean.FALSE;
        DEFAULT_PERMIT_TYPE = MultiGuestPermitType.VAR_MULTI_GUEST_PERMIT_TYPE_PERMIT_TYPE_UNKNOWN;
    }

    public LinkMicMultiLiveBizPermitParams(Long l, Boolean bool, MultiGuestPermitType multiGuestPermitType) {
        this(l, bool, multiGuestPermitType, ByteString.EMPTY);
    }

    public LinkMicMultiLiveBizPermitParams(Long l, Boolean bool, MultiGuestPermitType multiGuestPermitType, ByteString byteString) {
        // The base class keeps the unknown bytes, so fields this class does not model survive a
        // decode followed by a re-encode.
        super(ADAPTER, byteString);
        this.effective_seconds = l;
        this.notice_confirmed = bool;
        this.permit_type = multiGuestPermitType;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else {
            if (!(obj instanceof LinkMicMultiLiveBizPermitParams)) {
                equals = false;
            } else {
                LinkMicMultiLiveBizPermitParams linkMicMultiLiveBizPermitParams = (LinkMicMultiLiveBizPermitParams) obj;
                // Unknown bytes are compared first, so equal values with different leftover bytes
                // are unequal. Required fields are dereferenced without null checks, so they must
                // be non-null, as build() ensures.
                if (unknownFields().equals(linkMicMultiLiveBizPermitParams.unknownFields())) {
                    if (!this.effective_seconds.equals(linkMicMultiLiveBizPermitParams.effective_seconds)) {
                        equals = false;
                    } else {
                        if (!this.notice_confirmed.equals(linkMicMultiLiveBizPermitParams.notice_confirmed)) {
                            equals = false;
                        } else if (this.permit_type.equals(linkMicMultiLiveBizPermitParams.permit_type)) {
                            equals = true;
                        } else {
                            equals = false;
                        }
                    }
                } else {
                    equals = false;
                }
            }
        }
        return equals;
    }

    @Override
    public int hashCode() {
        int i;
        // The base class caches the hash, and 0 means it has not been computed yet. A hash that
        // really is 0 is recomputed on every call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            i = i2;
        } else {
            // Take unknown-field hash u, effective_seconds 5, notice_confirmed false (Boolean hash
            // 1237) and permit hash p. The result is ((u*37+5)*37+1237)*37+p, and it wraps on int
            // overflow.
            i = (((((unknownFields().hashCode() * 37) + this.effective_seconds.hashCode()) * 37) + this.notice_confirmed.hashCode()) * 37) + this.permit_type.hashCode();
            this.hashCode = i;
        }
        return i;
    }

    @Override
    public LinkMicMultiLiveBizPermitParamsBuilder newBuilder() {
        LinkMicMultiLiveBizPermitParamsBuilder builder = new LinkMicMultiLiveBizPermitParamsBuilder();
        builder.effective_seconds = this.effective_seconds;
        builder.notice_confirmed = this.notice_confirmed;
        builder.permit_type = this.permit_type;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(", effective_seconds=").append(this.effective_seconds);
        builder.append(", notice_confirmed=").append(this.notice_confirmed);
        builder.append(", permit_type=").append(this.permit_type);
        // Each field is appended behind ", ", and replacing the first two characters turns that
        // leading separator into the label, e.g.
        // LinkMicMultiLiveBizPermitParams{effective_seconds=5, notice_confirmed=false,
        // permit_type=...}.
        builder.replace(0, 2, "LinkMicMultiLiveBizPermitParams{");
        builder.append('}');
        return builder.toString();
    }
}
