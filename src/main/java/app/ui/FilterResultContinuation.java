/*
 * Carries the suspended state of TimePortalCheckService.filterResult and re-enters that method
 * when resumed, with the call wrapped in a named trace section. Its public fields give the method
 * somewhere to keep values between suspensions, including a scope, scan results, resource URLs,
 * matched items, an iterator, the current media model and item, and two int counters.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._03tW;
import X._0myo;

import com.ss.android.ugc.aweme.experiment.TimePortalResUrls;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.gamora.editor.timeportal.resource.service.TimePortalCheckService;

@_0myo(
  c = "com.ss.android.ugc.gamora.editor.timeportal.resource.service.TimePortalCheckService",
  f = "TimePortalCheckService.kt",
  l = {183, 185},
  m = "filterResult"
)
public final class FilterResultContinuation extends _03Yr {
  // Value this object was resumed with; it is stored before filterResult is re-entered.
  public Object result;

  public int label;

  public final TimePortalCheckService service;

  public _03tW scope;

  public Object scanResults;

  public TimePortalResUrls resUrls;

  public Object matched;

  public Object iterator;

  public MediaModel mediaModel;

  public Object item;

  public Object pending;

  public int index;

  public int count;

  public FilterResultContinuation(TimePortalCheckService service, _03KS<? super FilterResultContinuation> continuation) {
    super(continuation);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    TraceLogger.begin("TimePortalCheckService@b21c.filterResult$1");
    this.result = result;
    // By the Kotlin suspend-function convention, the set sign bit tells filterResult that it is
    // being resumed with this object rather than called fresh.
    this.label |= Integer.MIN_VALUE;
    // The three leading arguments are passed as null, and the returned value goes back unchanged
    // to the resumer.
    Object value = this.service.filterResult(null, null, null, this);
    TraceLogger.end("TimePortalCheckService@b21c.filterResult$1");
    return value;
  }
}
