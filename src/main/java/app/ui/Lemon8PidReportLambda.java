/*
 * Coroutine body that reads a pid from a parameter map and reports it through
 * Lemon8AnchorHelper.reportShowToAf. Lemon8ShowToAfHandler builds it with the event params and
 * launches it. invoke creates a fresh copy through create and runs it with Unit, and create
 * carries the same map into the copy.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0CUF;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.lemon8.Lemon8AnchorHelper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(
    c = "com.ss.android.ugc.aweme.lemon.button.Lemon8BottomButtonConfigProvider$provideCustomEvents$1$1$invoke$2",
    f = "Lemon8BottomButtonConfigProvider.kt",
    l = {},
    m = "invokeSuspend")
public final class Lemon8PidReportLambda extends _0mlP implements Function2 {
  // May be null, in which case no lookup is made.
  public final Map<String, Object> params;

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((a) (Object) create(obj, (_03KS) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    _0CUF.LIZ("Lemon8BottomButtonConfigProvider@ccaa.provideCustomEvents$1$1$invoke$2");
    _07td.LJFF();
    // Checks the resume value before the map is read.
    ResultUtils.throwOnFailure(obj);
    Map<String, Object> map = params;
    Object param = null;
    if (map != null) {
      param = map.get("pid");
    }
    // A null map, a missing key or a non-String value all give an empty pid, so an Integer under
    // pid reports "" while the String abc reports abc.
    String pid = !(param instanceof String) || (pid = (String) param) == null ? "" : pid;
    Lemon8AnchorHelper.Companion.getClass();
    Lemon8AnchorHelper.reportShowToAf(pid);
    Unit unit = Unit.INSTANCE;
    _0CUF.LIZIZ("Lemon8BottomButtonConfigProvider@ccaa.provideCustomEvents$1$1$invoke$2");
    return unit;
  }

  public Lemon8PidReportLambda(
      Map<String, ? extends Object> params,
      _03KS<? super Lemon8PidReportLambda> continuation) {
    super(2, (_03KS) continuation);
    // Stores the caller's map reference as given, read through an unchecked cast as Map<String,
    // Object>.
    this.params = (Map<String, Object>) params;
  }

  @Override
  public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
    return (_03KS<Unit>) (_03KS)
        new Lemon8PidReportLambda(params,
            (_03KS) continuation);
  }
}
