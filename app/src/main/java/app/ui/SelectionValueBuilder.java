package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of SelectionValue; it declares no fields, so build() makes an empty SelectionValue.
 */
public final class SelectionValueBuilder extends Message.Builder<SelectionValue, SelectionValueBuilder> {
    @Override
    public SelectionValue build() {
        return new SelectionValue();
    }
}
