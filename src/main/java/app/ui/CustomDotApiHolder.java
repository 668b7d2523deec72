/*
 * Creates the CustomDotApi client once, at class initialization, from LazyServiceHolder's service,
 * and shares it statically.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.repository.CustomDotApi;

public final class CustomDotApiHolder {

    public static final CustomDotApiHolder INSTANCE = new CustomDotApiHolder();

    public static final CustomDotApi api = LazyServiceHolder.getService().create(CustomDotApi.class);
}
