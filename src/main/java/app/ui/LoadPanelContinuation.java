/*
 * Coroutine continuation for MiniDramaNetworkApiServiceImpl.loadPanel. invokeSuspend saves the
 * resume value in result, marks label, and re-enters loadPanel with this continuation, so
 * loadPanel can continue from the point recorded in label. service fixes which instance is
 * re-entered, and savedValue is a public field kept with the continuation across suspensions.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaNetworkApiServiceImpl;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaNetworkApiServiceImpl", f = "MiniDramaNetworkApiServiceImpl.kt", l = {71}, m = "loadPanel")
public final class LoadPanelContinuation extends _03Yr {

    public Object savedValue;

    public Object result;

    public int label;

    public final MiniDramaNetworkApiServiceImpl service;

    public LoadPanelContinuation(MiniDramaNetworkApiServiceImpl miniDramaNetworkApiServiceImpl, _03KS<? super LoadPanelContinuation> continuation) {
        this.service = miniDramaNetworkApiServiceImpl;
        super((_03KS) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MiniDramaNetworkApiServiceImpl@2a59.loadPanel$1");
        this.result = obj;
        // Sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        // On re-entry the first argument is null. The call gets this continuation, whose result
        // field already holds obj, and it runs inside a trace section that uses the same label for
        // begin and end.
        Object loadPanel = this.service.loadPanel(null, this);
        TraceSection.end("MiniDramaNetworkApiServiceImpl@2a59.loadPanel$1");
        return loadPanel;
    }
}
