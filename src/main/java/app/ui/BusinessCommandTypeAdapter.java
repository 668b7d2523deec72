/*
 * Wire adapter that decodes BusinessCommandType codes through the enum's fromValue, which gives
 * null for unknown codes.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class BusinessCommandTypeAdapter extends EnumAdapter<BusinessCommandType> {
    public BusinessCommandTypeAdapter() {
        super(BusinessCommandType.class);
    }

    @Override
    public final BusinessCommandType fromValue(int i) {
        return BusinessCommandType.fromValue(i);
    }
}
