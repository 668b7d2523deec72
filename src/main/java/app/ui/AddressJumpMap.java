/*
 * Maps AddressJumpType ordinals to case numbers, with ADDRESS_EDIT as 1 and ADDRESS_LIST as 2,
 * while any other constant stays 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AddressJumpType;

public final class AddressJumpMap {
    // Switch case indices by AddressJumpType ordinal
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$auction$AddressJumpType;

    static {
        int[] map = new int[AddressJumpType.values().length];
        // Catching NoSuchFieldError lets initialization finish if this constant is absent, so
        // nothing is written for it.
        try {
            map[AddressJumpType.ADDRESS_EDIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[AddressJumpType.ADDRESS_LIST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$auction$AddressJumpType = map;
    }
}
