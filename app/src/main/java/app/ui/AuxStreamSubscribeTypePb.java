/*
 * Wire-encodable enum of three aux-stream subscribe modes, each holding the number 0, 1 or 2 that
 * goes on the wire. ADAPTER lets Wire read and write fields of this type, and its decode path
 * calls the static fromValue to map numbers back to constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

import org.jetbrains.annotations.Nullable;

public enum AuxStreamSubscribeTypePb implements WireEnum{
    VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ALL(0),
    VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_VIDEO(1),
    VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_AUDIO(2);

    public static final ProtoAdapter<AuxStreamSubscribeTypePb> ADAPTER = new AuxStreamSubscribeTypeAdapter();

    public final int value;

    AuxStreamSubscribeTypePb(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Nullable
    public static AuxStreamSubscribeTypePb fromValue(int value) {
        switch(value){
            case 0:{
                return AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ALL;
            }
            case 1:{
                return AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_VIDEO;
            }
            case 2:{
                return AuxStreamSubscribeTypePb.VAR_LINK_MIC_AUX_STREAM_SUBSCRIBE_TYPE_ONLY_AUDIO;
            }
            default:{
                // Any number other than 0, 1 or 2 yields null, so callers must handle an unmapped
                // value.
                return null;
            }
        }
    }
}
