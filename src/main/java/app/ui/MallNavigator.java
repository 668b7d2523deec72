/*
 * Navigator that opens a mall page and decides whether mall entry tabs should show.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MallNavigator extends NavigatorBase {

    void openMall(Context context, String mallUrl, String pageType, Function1<? super String, Unit> onFinish);

    boolean shouldShowMall2TabOrTopTab();
}
