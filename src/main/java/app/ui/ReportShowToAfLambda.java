/*
 * Coroutine body that marks an AbsLemon8AnchorMaker as shown and then reports a show event through
 * Lemon8AnchorHelper.reportShowToAf with a fixed source string. invoke builds a copy for the given
 * continuation via create and runs it with Unit. create passes the same maker along, so every copy
 * updates one maker.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.lemon8.Lemon8AnchorHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(
    c = "com.ss.android.ugc.aweme.multi.maker.AbsLemon8AnchorMaker$reportShowToAF$1",
    f = "AbsLemon8AnchorMaker.kt",
    l = {},
    m = "invokeSuspend")
public final class ReportShowToAfLambda extends _0mlP implements Function2 {
  public final AbsLemon8AnchorMaker maker;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((a) (Object) create(obj, (_03KS) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    _0CUF.LIZ("AbsLemon8AnchorMaker@c606.reportShowToAF$1");
    _07td.LJFF();
    ResultUtils.throwOnFailure(obj);
    // shown is set before the report call, so it is already true even if reportShowToAf throws.
    maker.shown = true;
    Lemon8AnchorHelper.Companion.getClass();
    Lemon8AnchorHelper.reportShowToAf("tiktok_anchor_create");
    Unit unit = Unit.INSTANCE;
    _0CUF.LIZIZ("AbsLemon8AnchorMaker@c606.reportShowToAF$1");
    return unit;
  }

  public ReportShowToAfLambda(
      AbsLemon8AnchorMaker absLemon8AnchorMaker,
      _03KS<? super ReportShowToAfLambda> continuation) {
    super(2, (_03KS) continuation);
    this.maker = absLemon8AnchorMaker;
  }

  @Override
  public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
    return (_03KS<Unit>) (_03KS)
        new ReportShowToAfLambda(maker, (_03KS) continuation);
  }
}
