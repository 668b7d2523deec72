/*
 * Maps each ButtonStyle constant, by its ordinal, to a fixed case number: PRIMARY 1, SECONDARY 2,
 * GHOST 3, TOKO_STYLE 4, and 0 for any other constant.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle;

public final class ButtonStyleIndexMapC {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$repository$dto$ButtonStyle;

    static {
        int[] is = new int[ButtonStyle.values().length];
        try {
            // A constant missing at runtime raises NoSuchFieldError, and its slot keeps 0.
            is[ButtonStyle.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ButtonStyle.SECONDARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ButtonStyle.GHOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ButtonStyle.TOKO_STYLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$base$osp$repository$dto$ButtonStyle = is;
    }
}
