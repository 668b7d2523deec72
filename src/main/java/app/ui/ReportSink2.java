/*
 * Receives an effect carousel event as five arguments, writes the entrance position, carousel
 * action and index onto the recorder's edit model, then reports the effect with that model and the
 * event values.
 */
package app.ui;

import kotlin.Unit;

public final class ReportSink2 extends FiveArgCallbackBase implements FiveArgCallback {
    public final ReportLiveRecorder liveRecorder;

    public ReportSink2(ReportLiveRecorder reportLiveRecorder) {
        this.liveRecorder = reportLiveRecorder;
        super(5);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // Arguments are cast in order as three strings, a number narrowed to int, then the
        // carousel action string; a wrong type throws ClassCastException.
        String str = (String) obj;
        String str2 = (String) obj2;
        String str3 = (String) obj3;
        int intValue = ((Number) obj4).intValue();
        String str4 = (String) obj5;
        this.liveRecorder.getEditModel().creativeModel.effectEntrancePosition = "edit_page";
        this.liveRecorder.getEditModel().creativeModel.effectCarouselAction = str4;
        this.liveRecorder.getEditModel().creativeModel.effectCarouselIndex = intValue;
        EffectReporter4 effectReporter4 = EffectReporter4.INSTANCE;
        EffectReporter4.reportEffect$default(effectReporter4, this.liveRecorder.getEditModel(), str2, str3, null, false, false, str, intValue, str4, null, false, 3192);
        return Unit.INSTANCE;
    }
}
