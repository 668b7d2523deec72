/*
 * Keeps one ShopMallMixAssem in a final field, so the reference cannot be swapped after
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixAssem;

public final class AssemHolder {
    public final ShopMallMixAssem assem;

    public AssemHolder(ShopMallMixAssem assem) {
        this.assem = assem;
    }
}
