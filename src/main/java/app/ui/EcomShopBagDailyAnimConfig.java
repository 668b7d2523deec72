/*
 * Holds a shared default animation model, built at class load with a null first argument, the
 * boxed integer 0, and a fixed zip archive address as its source.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.config.EcomShopBagDailyAnimModel;

public final class EcomShopBagDailyAnimConfig {

    public static final EcomShopBagDailyAnimModel defaultAnimModel;

    static {
        defaultAnimModel = new EcomShopBagDailyAnimModel(null, Integer.valueOf(0),"https://cdn.example/obj/eden-sg/nuptbzuvj_aulauvj_ljylttvjl/ljhwZthlaukjlkulzlp/ec_shop_bag_lottie_urls/anim_new_bag/anim_daily.zip" );
    }
}
