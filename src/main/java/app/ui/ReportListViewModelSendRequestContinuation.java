/*
 * Keeps the state of a suspended ReportListViewModel.sendRequest call: the value it resumes with,
 * a step label and the view model. Each resume stores the value and re-enters sendRequest with
 * null and itself, wrapped in trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

import com.ss.android.ugc.aweme.music.vm.ReportListViewModel;

@_0myo(c = "com.ss.android.ugc.aweme.music.vm.ReportListViewModel", f = "ReportListViewModel.kt", l = {109, 109}, m = "sendRequest")
public final class ReportListViewModelSendRequestContinuation extends _03Yr {
  public Object result;

  public int label;

  public final ReportListViewModel viewModel;

  public ReportListViewModelSendRequestContinuation(ReportListViewModel reportListViewModel,
      _03KS<? super ReportListViewModelSendRequestContinuation> continuation) {
    super(continuation);
    viewModel = reportListViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("ReportListViewModel@12f0.sendRequest$1");
    result = obj;
    // Sets the sign bit and leaves the step index in the lower bits of label unchanged.
    label |= Integer.MIN_VALUE;
    Object sendRequest = viewModel.sendRequest(null, this);
    TraceLogger.end("ReportListViewModel@12f0.sendRequest$1");
    return sendRequest;
  }
}
