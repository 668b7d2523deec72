/*
 * Holds two lazies built from DefaultSdkVersionFunction and NewSdkCheckFunction; getSdkVersion
 * unboxes the first one's Number, currently giving 2.
 */
package app.ui;

import kotlin.Lazy;

public final class SolariaSdkVersion {
    public static final Lazy versionLazy = LazyFactory.createLazy(new DefaultSdkVersionFunction());
    public static final Lazy newSdkCheckLazy = LazyFactory.createLazy(new NewSdkCheckFunction());

    public static int getSdkVersion() {
        return ((Number) versionLazy.getValue()).intValue();
    }
}
