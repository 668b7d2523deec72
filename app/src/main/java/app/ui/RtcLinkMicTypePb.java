/*
 * Wire-encodable enum of four RTC link-mic types with wire numbers 0 through 3. ADAPTER supplies
 * Wire's codec and decodes through the static fromValue, and RtcLinkMicType.into yields these
 * constants.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

import org.jetbrains.annotations.Nullable;

public enum RtcLinkMicTypePb implements WireEnum{
    VAR_RTC_LINK_MIC_TYPE_NONE(0),
    VAR_RTC_LINK_MIC_TYPE_CO_HOST(1),
    VAR_RTC_LINK_MIC_TYPE_MULTI_GUEST(2),
    VAR_RTC_LINK_MIC_TYPE_GAME_LINK(3);

    /**
     * Created during enum initialization, after the four constants; its fromValue calls back into
     * this enum.
     */
    public static final ProtoAdapter<RtcLinkMicTypePb> ADAPTER = new RtcLinkMicTypeAdapter();

    public final int value;

    RtcLinkMicTypePb(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Nullable
    public static RtcLinkMicTypePb fromValue(int value) {
        switch(value){
            case 0:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_NONE;
            }
            case 1:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_CO_HOST;
            }
            case 2:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_MULTI_GUEST;
            }
            case 3:{
                return RtcLinkMicTypePb.VAR_RTC_LINK_MIC_TYPE_GAME_LINK;
            }
            default:{
                // Numbers below 0 or above 3 return null, so decoded values need a null check.
                return null;
            }
        }
    }
}
