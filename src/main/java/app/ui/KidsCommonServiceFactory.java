/*
 * Zero-argument function object that returns a new KidsCommonServiceImpl each time invoke is
 * called.
 */
package app.ui;

import com.ss.android.ugc.aweme.kids.intergration.common.KidsCommonServiceImpl;

import kotlin.jvm.functions.Function0;

public final class KidsCommonServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new KidsCommonServiceImpl();
    }

    public KidsCommonServiceFactory() {
        super(0);
    }
}
