/*
 * Wire-encodable enum of three outside update sources, with wire numbers 0, 1 and 2. ADAPTER
 * supplies Wire's codec and decodes through fromValue, and OutsideUpdateSource.into maps onto
 * these constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

import org.jetbrains.annotations.Nullable;

public enum OutsideUpdateSourcePb implements WireEnum{
    VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_UNKNOWN(0),
    VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_ROOM_MODEL(1),
    VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_SEI(2);

    public static final ProtoAdapter<OutsideUpdateSourcePb> ADAPTER = new OutsideUpdateSourceAdapter();

    public final int value;

    OutsideUpdateSourcePb(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Nullable
    public static OutsideUpdateSourcePb fromValue(int value) {
        switch(value){
            case 0:{
                return OutsideUpdateSourcePb.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_UNKNOWN;
            }
            case 1:{
                return OutsideUpdateSourcePb.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_ROOM_MODEL;
            }
            case 2:{
                return OutsideUpdateSourcePb.VAR_LINK_MIC_OUTSIDE_UPDATE_SOURCE_SEI;
            }
            default:{
                // Any number outside 0 to 2 gives null rather than the UNKNOWN constant, so an
                // unmapped number and an explicit 0 stay distinguishable.
                return null;
            }
        }
    }
}
