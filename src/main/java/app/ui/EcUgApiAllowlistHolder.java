/*
 * Static allowlist model holding two fixed API path strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.ug.newinstall.bean.EcUgApiAllowlistModel;

public final class EcUgApiAllowlistHolder {
    public static final EcUgApiAllowlistModel allowlistModel = new EcUgApiAllowlistModel(ListUtils9.asList(new String[]{"/api/v1/mall/", "/api/v1/shop/recommend/feed/"}));
}
