/*
 * Immutable Wire protobuf message with four optional string fields, comment, tips, conditions and
 * auto_run_mode, on tags 1 to 4, plus any unknown-field bytes kept from decoding. The static
 * ADAPTER, a TipMessageAdapter, encodes and decodes it. newBuilder copies every field and the
 * unknown bytes into a TipMessageBuilder, so a changed copy can be built from it. equals, hashCode
 * and toString all cover the four fields, and equals and hashCode also cover the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class AutoRunFuncParams extends Message<AutoRunFuncParams, TipMessageBuilder> {
    public static final ProtoAdapter<AutoRunFuncParams> ADAPTER = new TipMessageAdapter();
    public static final long serialVersionUID = 0;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 4)
    public final String auto_run_mode;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    public final String comment;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3)
    public final String conditions;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 2)
    public final String tips;

    /**
     * Convenience constructor for a message with no unknown fields. Any of the four values may be
     * null, which marks that field as absent and leaves it out of toString.
     */
    public AutoRunFuncParams(String comment, String tips, String conditions, String auto_run_mode) {
        this(comment, tips, conditions, auto_run_mode, ByteString.EMPTY);
    }

    public AutoRunFuncParams(String comment, String tips, String conditions, String auto_run_mode, ByteString byteString) {
        super(ADAPTER, byteString);
        this.comment = comment;
        this.tips = tips;
        this.conditions = conditions;
        this.auto_run_mode = auto_run_mode;
    }

    @Override // com.squareup.wire.Message
    public String toString() {
        // Each present field adds a ", name=value" piece, and then the leading ", " of the first
        // piece is replaced by the fixed prefix and opening brace. With only comment="a" set, ",
        // comment=a" becomes the prefix followed by "comment=a}". With every field null the buffer
        // is empty, replace clamps its end to 0, and the result is just the prefix and "}".
        StringBuilder sb = new StringBuilder();
        if (this.comment != null) {
            sb.append(", comment=");
            sb.append(this.comment);
        }
        if (this.tips != null) {
            sb.append(", tips=");
            sb.append(this.tips);
        }
        if (this.conditions != null) {
            sb.append(", conditions=");
            sb.append(this.conditions);
        }
        if (this.auto_run_mode != null) {
            sb.append(", auto_run_mode=");
            sb.append(this.auto_run_mode);
        }
        sb.replace(0, 2, "FuncParamsX432d447b09782366{");
        sb.append('}');
        return sb.toString();
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AutoRunFuncParams)) {
            return false;
        }
        AutoRunFuncParams autoRunFuncParams = (AutoRunFuncParams) obj;
        // Unknown bytes are compared first, then each field in tag order through
        // ListUtils15.equals. The first mismatch ends the check.
        if (!unknownFields().equals(autoRunFuncParams.unknownFields()) || !ListUtils15.equals(this.comment, autoRunFuncParams.comment) || !ListUtils15.equals(this.tips, autoRunFuncParams.tips) || !ListUtils15.equals(this.conditions, autoRunFuncParams.conditions) || !ListUtils15.equals(this.auto_run_mode, autoRunFuncParams.auto_run_mode)) {
            return false;
        }
        return true;
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        // A cached value of 0 is read as not yet computed, so a message whose hash really is 0
        // recomputes it on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Folds the unknown bytes and then the fields in tag order, multiplying by 37 before each
        // addition and counting a null field as 0. For example, with unknown-bytes hash u and only
        // tips set to t, the result is (u*37*37 + t.hashCode())*37*37, wrapping as int arithmetic.
        int hashCode = (unknownFields().hashCode() * 37) + (this.comment != null ? this.comment.hashCode() : 0);
        String str = this.tips;
        int hashCode2 = (hashCode * 37) + (str != null ? str.hashCode() : 0);
        String str2 = this.conditions;
        int hashCode3 = (hashCode2 * 37) + (str2 != null ? str2.hashCode() : 0);
        String str3 = this.auto_run_mode;
        if (str3 != null) {
            i2 = str3.hashCode();
        }
        this.hashCode = (hashCode3 * 37) + i2;
        return this.hashCode;
    }

    @Override // com.squareup.wire.Message
    public TipMessageBuilder newBuilder() {
        TipMessageBuilder tipMessageBuilder = new TipMessageBuilder();
        tipMessageBuilder.comment = this.comment;
        tipMessageBuilder.tips = this.tips;
        tipMessageBuilder.conditions = this.conditions;
        // The builder names this field autoRunMode, while the message calls it auto_run_mode.
        tipMessageBuilder.autoRunMode = this.auto_run_mode;
        // Carrying the unknown bytes over lets a rebuilt copy re-encode fields that this class
        // does not model.
        tipMessageBuilder.addUnknownFields(unknownFields());
        return tipMessageBuilder;
    }
}
