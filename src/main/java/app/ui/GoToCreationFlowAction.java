/*
 * Function0 bound to a SeriesDetailDescriptionAssem. The constructor passes the receiver, its
 * class, the method name and the signature to _18oj, and invoke calls goToCreationFlow on the
 * stored receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import X._18oj;

public final class GoToCreationFlowAction extends _18oj implements Function0 {
    public GoToCreationFlowAction(SeriesDetailDescriptionAssem seriesDetailDescriptionAssem) {
        super(0, seriesDetailDescriptionAssem, SeriesDetailDescriptionAssem.class, "goToCreationFlow", "goToCreationFlow()V", 0);
    }

    @Override
    public final Object invoke() {
        ((SeriesDetailDescriptionAssem) this.receiver).goToCreationFlow();
        // Function0.invoke must return an Object, so the void call is followed by returning the
        // Unit singleton.
        return Unit.INSTANCE;
    }
}
