/*
 * Kotlin zero-argument function that returns a fresh SharePackageMapper on every invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AdInfoFactory extends LambdaBase implements Function0 {
    public AdInfoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SharePackageMapper();
    }
}
