/*
 * Holds a default config built once in the static block from the values 120 and 10 and two nulls.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.EComPdpConfig;

public final class EComPdpConfigHolder {
    public static final EComPdpConfig DEFAULT;

    static {
        new EComPdpConfigHolder();
        DEFAULT = new EComPdpConfig(120, 10, null, null);
    }
}
