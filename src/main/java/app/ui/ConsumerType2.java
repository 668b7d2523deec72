/*
 * Wire enum for the link-mic consumer types none, render, SEI and streamer, numbered 0 to 3.
 * getValue gives the number written to the wire, and fromValue recovers the constant when reading.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum ConsumerType2 implements WireEnum {
    VAR_LINK_MIC_CONSUMER_TYPE_NONE(0),
    VAR_LINK_MIC_CONSUMER_TYPE_RENDER(1),
    VAR_LINK_MIC_CONSUMER_TYPE_SEI(2),
    VAR_LINK_MIC_CONSUMER_TYPE_STREAMER(3);

    public static final ProtoAdapter<ConsumerType2> ADAPTER = new ProtoEnumAdapter25();

    public final int value;

    ConsumerType2(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns null for any integer outside 0 to 3, for example 4, so an unrecognised consumer type
     * read from the wire arrives as null.
     */
    public static ConsumerType2 fromValue(int value) {
        switch (value) {
            case 0:
                return VAR_LINK_MIC_CONSUMER_TYPE_NONE;
            case 1:
                return VAR_LINK_MIC_CONSUMER_TYPE_RENDER;
            case 2:
                return VAR_LINK_MIC_CONSUMER_TYPE_SEI;
            case 3:
                return VAR_LINK_MIC_CONSUMER_TYPE_STREAMER;
            default:
                return null;
        }
    }
}
