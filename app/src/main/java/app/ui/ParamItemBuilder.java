package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type named by ParamItem2; build() makes an empty ParamItem2.
 */
public final class ParamItemBuilder extends Message.Builder<ParamItem2, ParamItemBuilder> {
    @Override
    public ParamItem2 build() {
        return new ParamItem2();
    }
}
