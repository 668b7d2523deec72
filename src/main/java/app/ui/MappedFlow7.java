/*
 * Implements a flow that collects an upstream FlowSource3 through an OfflineAigcCollector. That
 * collector is built from the downstream collector, the object held in transform, and an index
 * chosen by $type. The seven variants differ only in the type transform is cast to and the index
 * passed: 0, 2, 4, 5, 6, 7 and 8 for $type 0 to 6. A suspension marker from the upstream is
 * returned as is, and any other upstream result becomes Unit.
 */
package app.ui;

import Y.OfflineAigcCollector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One flow class shared by several call sites; $type selects the transform.
public class MappedFlow7 implements FlowSource3 {
  /**
   * Values outside 0 to 6 make collect return null and leave source uncollected.
   */
  public final int $type;

  /**
   * Cast to FlowSource3 each time collect runs, so it must implement that interface.
   */
  public Object source;

  /**
   * Extra constructor argument for the wrapper. Its required type depends on $type, for example
   * RecordComponents for 0 and a Function1 for 2, and a mismatch throws ClassCastException only
   * when collect runs.
   */
  public Object transform;

  public MappedFlow7(Object source, Object transform, int $type) {
    this.$type = $type;
    this.source = source;
    this.transform = transform;
  }

  /**
   * Each call creates a new wrapper, so the same transform object is shared by every collection of
   * this flow.
   */
  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    switch ($type) {
      case 0: return collect$0((MappedFlow7) this, collector, continuation);
      case 1: return collect$1((MappedFlow7) this, collector, continuation);
      case 2: return collect$2((MappedFlow7) this, collector, continuation);
      case 3: return collect$3((MappedFlow7) this, collector, continuation);
      case 4: return collect$4((MappedFlow7) this, collector, continuation);
      case 5: return collect$5((MappedFlow7) this, collector, continuation);
      case 6: return collect$6((MappedFlow7) this, collector, continuation);
      default: return null;
    }
  }

  public static final Object collect$0(MappedFlow7 $this, FlowCollector collector,
      Continuation continuation) {
    // $type 0 pairs index 0 with a RecordComponents. The index table skips 1 and 3, so from $type
    // 1 onward $type and index differ, for example $type 1 uses index 2.
    Object result = ((FlowSource3) $this.source).collect(new OfflineAigcCollector(collector, ((RecordComponents) $this.transform), 0), continuation);
    // Only the suspension marker is passed through. A completed upstream's own return value is
    // replaced by Unit.
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$1(MappedFlow7 $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new OfflineAigcCollector(collector, ((EffectLoadingComponent) $this.transform), 2), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$2(MappedFlow7 $this, FlowCollector collector,
      Continuation continuation) {
    // $type 2 is the only variant whose transform is a plain Function1 rather than a component or
    // state object.
    Object result = ((FlowSource3) $this.source).collect(new OfflineAigcCollector(collector, ((Function1) $this.transform), 4), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$3(MappedFlow7 $this, FlowCollector collector,
      Continuation continuation) {
    // $type 3 uses index 5, after which indices run consecutively up to 8 for $type 6.
    Object result = ((FlowSource3) $this.source).collect(new OfflineAigcCollector(collector, ((EffectFilterState2) $this.transform), 5), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$4(MappedFlow7 $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new OfflineAigcCollector(collector, ((TabRepository) $this.transform), 6), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$5(MappedFlow7 $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new OfflineAigcCollector(collector, ((PairCache) $this.transform), 7), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$6(MappedFlow7 $this, FlowCollector collector,
      Continuation continuation) {
    // $type 6 passes a ToolbarComponent with index 8, the last entry in the table.
    Object result = ((FlowSource3) $this.source).collect(new OfflineAigcCollector(collector, ((ToolbarComponent) $this.transform), 8), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
