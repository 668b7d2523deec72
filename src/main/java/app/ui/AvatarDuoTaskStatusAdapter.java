/*
 * Wire enum adapter for AvatarDuoTaskStatus that turns an integer wire value into its constant
 * through AvatarDuoTaskStatus.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class AvatarDuoTaskStatusAdapter extends EnumAdapter {
    public AvatarDuoTaskStatusAdapter() {
        super(AvatarDuoTaskStatus.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return AvatarDuoTaskStatus.fromValue(i);
    }
}
