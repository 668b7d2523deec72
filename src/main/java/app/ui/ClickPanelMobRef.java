/*
 * Exposes the presenter's clickPanelMob method as a one-argument Kotlin function bound to a single
 * presenter instance, forwarding a string and returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickPanelMobRef extends FunctionReferenceBase implements Function1 {
    public ClickPanelMobRef(AigcPanelPresenter aigcPanelPresenter) {
        super(1, aigcPanelPresenter, AigcPanelPresenter.class, "clickPanelMob", "clickPanelMob(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any non-string argument fails this cast.
        String str = (String) obj;
        ((AigcPanelPresenter) this.receiver).clickPanelMob(str);
        return Unit.INSTANCE;
    }
}
