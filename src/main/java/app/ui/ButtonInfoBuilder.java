/*
 * Wire builder type paired with ButtonInfo5 through Message's generic parameters.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ButtonInfoBuilder
extends Message.Builder<ButtonInfo5, ButtonInfoBuilder> {

    @Override
    public ButtonInfo5 build() {
        return null;
    }

}
