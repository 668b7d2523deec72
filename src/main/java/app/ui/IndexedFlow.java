/*
 * Implements a flow by collecting an upstream FlowSource3 through a StickerStateCollector that
 * wraps the downstream collector. $type picks the wrapper's second constructor argument from a
 * fixed table: 3, 7, 8, 10, 11, 12, 13, 15, 21, 22, 23, 24, 26 and 27 for $type 0 to 13. Every
 * emitted value passes through that wrapper before reaching the downstream collector. The result
 * follows the coroutine convention: the suspension marker is returned unchanged so the caller
 * suspends, and otherwise Unit signals completion.
 */
package app.ui;

import Y.StickerStateCollector;

import kotlin.Unit;

// One flow class shared by several call sites; $type selects the collector variant.
public class IndexedFlow implements FlowSource3 {
  /**
   * Only 0 to 13 are handled. Any other value makes collect return null without touching source.
   */
  public final int $type;

  /**
   * Cast to FlowSource3 on every collect, so it must implement that interface.
   */
  public Object source;

  public IndexedFlow(Object source, int $type) {
    this.$type = $type;
    this.source = source;
  }

  /**
   * Nothing is read from source until this runs, and each call builds a fresh wrapper around the
   * given collector, so separate collections do not share wrapper state.
   */
  @Override
  public final Object collect(FlowCollector collector, Continuation continuation) {
    switch ($type) {
      case 0: return collect$0((IndexedFlow) this, collector, continuation);
      case 1: return collect$1((IndexedFlow) this, collector, continuation);
      case 2: return collect$2((IndexedFlow) this, collector, continuation);
      case 3: return collect$3((IndexedFlow) this, collector, continuation);
      case 4: return collect$4((IndexedFlow) this, collector, continuation);
      case 5: return collect$5((IndexedFlow) this, collector, continuation);
      case 6: return collect$6((IndexedFlow) this, collector, continuation);
      case 7: return collect$7((IndexedFlow) this, collector, continuation);
      case 8: return collect$8((IndexedFlow) this, collector, continuation);
      case 9: return collect$9((IndexedFlow) this, collector, continuation);
      case 10: return collect$10((IndexedFlow) this, collector, continuation);
      case 11: return collect$11((IndexedFlow) this, collector, continuation);
      case 12: return collect$12((IndexedFlow) this, collector, continuation);
      case 13: return collect$13((IndexedFlow) this, collector, continuation);
      // null is neither Unit nor the suspension marker, so an unknown $type reports neither
      // completion nor suspension to the caller.
      default: return null;
    }
  }

  public static final Object collect$0(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    // The caller's continuation is handed straight to the upstream, so if the upstream suspends it
    // resumes the caller directly. No extra state is needed because nothing happens here after the
    // upstream finishes.
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 3), continuation);
    // For example, if the upstream suspends, COROUTINE_SUSPENDED comes back as is. If it
    // completes, its return value is discarded and Unit.INSTANCE is returned instead.
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$1(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    // $type 1 uses index 7. The table skips 4 to 6, so from here on the index no longer tracks
    // $type.
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 7), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$2(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 8), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$3(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    // $type 3 uses index 10, after which 11, 12 and 13 follow consecutively for $type 4 to 6.
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 10), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$4(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 11), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$5(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 12), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$6(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 13), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$7(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    // $type 7 uses index 15. The next variant jumps to 21, skipping 16 to 20.
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 15), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$8(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 21), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$9(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 22), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$10(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    // $type 10 uses index 23, and $type 11 continues with 24.
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 23), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$11(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 24), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$12(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    // $type 12 uses index 26, skipping 25.
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 26), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public static final Object collect$13(IndexedFlow $this, FlowCollector collector,
      Continuation continuation) {
    // $type 13 uses index 27, the last entry in the table.
    Object result = ((FlowSource3) $this.source).collect(new StickerStateCollector(collector, 27), continuation);
    return result == CoroutineSingletons2.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
