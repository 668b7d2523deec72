/*
 * Shared Keva store, opened once at class load; the big card rule reads its not-interested
 * timestamp here.
 */
package app.ui;

import com.bytedance.keva.Keva;

/**
 * 存储业务相关数据
 */
public final class BusinessDataKeva {

    public static final Keva repo = Keva.getRepo("lemon8_business_data");
}
