/*
 * Maps the two link-mic encoding choices, JSON and protobuf, to the fixed wire integers 0 and 1
 * for Wire messages. getValue converts a constant to its integer, fromValue converts back, and
 * ADAPTER is the shared ProtoAdapter instance for this enum.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EncodeType implements WireEnum {
    VAR_LINK_MIC_ENCODE_TYPE_JSON(0),
    VAR_LINK_MIC_ENCODE_TYPE_PROTOBUF(1);

    public static final ProtoAdapter<EncodeType> ADAPTER = new FeatureEnumAdapterP();

    public final int value;

    EncodeType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * An unknown integer, for example 2, yields null rather than throwing, so callers must check
     * the result.
     */
    public static EncodeType fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_ENCODE_TYPE_JSON;
            case 1:
                return VAR_LINK_MIC_ENCODE_TYPE_PROTOBUF;
            default:
                return null;
        }
    }
}
