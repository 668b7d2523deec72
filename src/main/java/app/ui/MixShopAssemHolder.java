/*
 * Holds the two mix-shop assem class references that AssemSelector chooses between, both created
 * once in the static block.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopContainerVerticalAssem;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.MixShopVerticalAssem;

public final class MixShopAssemHolder {
    public static final KClassRef2 mixShopVerticalAssem;
    public static final KClassRef2 mixShopContainerVerticalAssem;
    static {
        Object current = MixShopAssemHolder.mixShopVerticalAssem;
        // Each reference comes from KClassRefFactory.create on the Java class and is assigned
        // once, so every reader gets the same object.
        KClassRef2 kClass = KClassRefFactory.create(MixShopVerticalAssem.class);
        mixShopVerticalAssem = kClass;
        KClassRef2 kClass2 = KClassRefFactory.create(MixShopContainerVerticalAssem.class);
        mixShopContainerVerticalAssem = kClass2;
    }
}
