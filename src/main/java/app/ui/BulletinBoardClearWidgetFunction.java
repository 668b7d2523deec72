/*
 * Wraps BulletinBoardGuideBannerAssem.clearWidget as a zero-argument Kotlin function. invoke casts
 * the bound receiver, calls clearWidget on it and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.notification.view.guidepush.BulletinBoardGuideBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BulletinBoardClearWidgetFunction extends FunctionReferenceBase implements Function0 {
    /**
     * The delegate must be a BulletinBoardGuideBannerAssem, or the cast in invoke throws
     * ClassCastException.
     */
    public BulletinBoardClearWidgetFunction(Object delegate) {
        super(0, delegate, BulletinBoardGuideBannerAssem.class, "clearWidget", "clearWidget()V", 0);
    }

    @Override
    public final Object invoke() {
        ((BulletinBoardGuideBannerAssem)this.receiver).clearWidget();
        return Unit.INSTANCE;
    }
}
