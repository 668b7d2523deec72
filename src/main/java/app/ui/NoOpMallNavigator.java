/*
 * MallNavigator that does nothing: openMall ignores its arguments and never calls onFinish.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpMallNavigator implements MallNavigator {

    @Override
    public final void openMall(Context context, String mallUrl, String pageType, Function1<? super String, Unit> onFinish) {
    }

    @Override
    public final boolean shouldShowMall2TabOrTopTab() {
        // Always false, so mall entry tabs are never requested.
        return false;
    }
}
