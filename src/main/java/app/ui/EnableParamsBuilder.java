package app.ui;

import com.squareup.wire.Message;

public final class EnableParamsBuilder extends Message.Builder<EnableParams, EnableParamsBuilder> {
    public Boolean enable;

    public EnableParamsBuilder() {
    }

    public EnableParams build() {
        // If the helper returns, throw null still raises a NullPointerException, so enable is
        // never null.
        if(enable == null) {
            ListUtils15.missingRequiredFields(enable,"enable");
            throw null;
        }
        return new EnableParams(enable, buildUnknownFields());
    }
}
