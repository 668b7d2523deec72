/*
 * Keeps the state of a suspended emit on MusicNetworkMonitorCollector: the resumed value, a step
 * label and the collector. Each resume stores the value and calls emit again with null and itself,
 * between trace begin and end markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.music.MusicTabExtensionKt$musicNetworkMonitorWatch$$inlined$map$1$2", f = "MusicTabExtension.kt", l = 223, m = "emit")
public final class MusicNetworkMonitorEmitContinuation extends _03Yr {
  public Object result;

  public int label;

  public final MusicNetworkMonitorCollector collector;

  public MusicNetworkMonitorEmitContinuation(MusicNetworkMonitorCollector musicNetworkMonitorCollector,
      _03KS continuation) {
    super(continuation);
    collector = musicNetworkMonitorCollector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    TraceLogger.begin("MusicTabExtensionKt@d184.musicNetworkMonitorWatch$$inlined$map$1$2$1");
    result = obj;
    // Sets the sign bit while the lower bits of label still hold the step to resume.
    label |= Integer.MIN_VALUE;
    Object object = collector.emit(null, this);
    TraceLogger.end("MusicTabExtensionKt@d184.musicNetworkMonitorWatch$$inlined$map$1$2$1");
    return object;
  }
}
