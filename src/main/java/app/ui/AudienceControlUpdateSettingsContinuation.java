/*
 * Holds the resume state for AudienceControlViewModel.updateSettings and re-enters that method
 * when resumed. invokeSuspend stores the resume value in result, flags labelBits, and calls
 * updateSettings(false, this) with itself as the continuation. It then returns the marker from
 * _07td.LJFF() unchanged, or wraps any other outcome in Result2. Both return paths close the trace
 * section before returning.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.audiencecontrol.creator.AudienceControlViewModel;

import X._03KS;
import X._03Yr;
import X._07td;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.compliance.audiencecontrol.creator.AudienceControlViewModel", f = "AudienceControlViewModel.kt", l = {21}, m = "updateSettings-gIAlu-s")
public final class AudienceControlUpdateSettingsContinuation extends _03Yr {

    public boolean spilledFlag;
    public Object result;
    public int labelBits;
    public final AudienceControlViewModel viewModel;

    public AudienceControlUpdateSettingsContinuation(AudienceControlViewModel audienceControlViewModel, _03KS<? super AudienceControlUpdateSettingsContinuation> continuation) {
        super((_03KS) continuation);
        this.viewModel = audienceControlViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AudienceControlViewModel@a86e.updateSettings$1");
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so a labelBits
        // of 1 becomes Integer.MIN_VALUE + 1.
        this.labelBits |= Integer.MIN_VALUE;
        Object objUpdateSettings = this.viewModel.updateSettings(false, this);
        if (objUpdateSettings == _07td.LJFF()) {
            TraceSection.end("AudienceControlViewModel@a86e.updateSettings$1");
            return objUpdateSettings;
        }
        Result2 boxed = Result2.box_impl(objUpdateSettings);
        TraceSection.end("AudienceControlViewModel@a86e.updateSettings$1");
        return boxed;
    }
}
