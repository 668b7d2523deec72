/*
 * Binds a result panel's clickPanelMob method as a one-argument Kotlin function; each invoke casts
 * its argument to a string, passes it to that panel and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickPanelMobRefForRegenerate extends FunctionReferenceBase implements Function1 {
    public ClickPanelMobRefForRegenerate(AigcResultPanel2 aigcResultPanel2) {
        super(1, aigcResultPanel2, AigcResultPanel2.class, "clickPanelMob", "clickPanelMob(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Null passes this cast unchanged; any other non-string type throws.
        String str = (String) obj;
        ((AigcResultPanel2) this.receiver).clickPanelMob(str);
        return Unit.INSTANCE;
    }
}
