/*
 * Reads "bd_btm_sdk_switch_v3" through ColdBootPrefs2 with the application context, passing 3
 * where most siblings pass 0.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class BtmSdkSwitchFactory extends _0mlQ implements Function0<Integer> {

    public BtmSdkSwitchFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return ColdBootPrefs2.getInt(ApplicationProvider.getApplication(), 3, "bd_btm_sdk_switch_v3");
    }
}
