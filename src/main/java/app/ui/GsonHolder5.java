/*
 * Shares one lazily created Gson instance, built by GsonInitializer on first use.
 */
package app.ui;

import app.lambda.GsonInitializer;

public final class GsonHolder5 {
    public static final LazyValue gson = LazyFactory.lazy(new GsonInitializer(0));
}
