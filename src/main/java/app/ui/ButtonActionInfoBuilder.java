package app.ui;

import com.squareup.wire.Message;

/**
 * Decode-time holder. build() adds the unknown fields collected with addUnknownField.
 */
public final class ButtonActionInfoBuilder extends Message.Builder<ButtonActionInfo2, ButtonActionInfoBuilder> {

    public String schema;
    public FetchInfo2 fetchInfo;
    public ModuleInfo2 locationInfo;


    @Override
    public final ButtonActionInfo2 build() {
        return new ButtonActionInfo2(this.schema, this.fetchInfo, this.locationInfo, buildUnknownFields());
    }

}
