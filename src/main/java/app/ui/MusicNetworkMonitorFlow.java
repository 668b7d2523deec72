/*
 * Flow wrapper that passes upstream values through a MusicNetworkMonitorCollector, which carries a
 * tag, an elapsed-time tracker and parameters, on the way to the downstream collector.
 */
package app.ui;

import X._02bo;
import X._02e8;
import X._03KS;
import X._07td;

import java.util.Map;

import kotlin.Unit;

public final class MusicNetworkMonitorFlow implements _02bo {
  public final _02bo upstream;

  public final String tag;

  public final ElapsedTime elapsedTime;

  public final Map params;

  public MusicNetworkMonitorFlow(Flow7 upstream, String str, ElapsedTime elapsedTime,
      Map map) {
    this.upstream = upstream;
    this.tag = str;
    this.elapsedTime = elapsedTime;
    this.params = map;
  }

  @Override
  public final Object collect(_02e8 collector, _03KS continuation) {
    Object obj = upstream.collect(new MusicNetworkMonitorCollector<>(collector, tag, elapsedTime,
        params), continuation);
    // A result equal to _07td.LJFF() is passed back unchanged; any other result becomes
    // Unit.INSTANCE.
    if (obj == _07td.LJFF()) {
      return obj;
    }
    return Unit.INSTANCE;
  }
}
