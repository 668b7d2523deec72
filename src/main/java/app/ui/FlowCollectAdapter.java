/*
 * Provides twenty-one flow sources that each re-emit an upstream flow through an
 * EffectEventCollector wrapper, differing only in the integer passed to that wrapper. collect
 * switches on kind to a static variant, and that variant casts delegate to FlowSource3 and
 * collects it into a new wrapper around the downstream collector. Each variant returns either the
 * coroutine suspension marker or Unit. Every call builds a fresh wrapper, so collections share no
 * state beyond delegate itself.
 */
package app.ui;

import Y.EffectEventCollector;

import kotlin.Unit;

public class FlowCollectAdapter implements FlowSource3 {
   // selects which of the collect variants below this instance runs
   public final int kind;
   public Object delegate;

   /**
    * delegate must be a FlowSource3 for every kind, since each variant casts it at collect time;
    * kind is fixed, but delegate may be reassigned between collections.
    */
   public FlowCollectAdapter(Object delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * continuation is passed straight through to the upstream collect, so suspension and resumption
    * are driven by the caller's coroutine machinery rather than by this class.
    */
   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch(this.kind) {
      case 0:
         return collect$0((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 1:
         return collect$1((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 2:
         return collect$2((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 3:
         return collect$3((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 4:
         return collect$4((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 5:
         return collect$5((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 6:
         return collect$6((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 7:
         return collect$7((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 8:
         return collect$8((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 9:
         return collect$9((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 10:
         return collect$10((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 11:
         return collect$11((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 12:
         return collect$12((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 13:
         return collect$13((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 14:
         return collect$14((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 15:
         return collect$15((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 16:
         return collect$16((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 17:
         return collect$17((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 18:
         return collect$18((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 19:
         return collect$19((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      case 20:
         return collect$20((FlowCollectAdapter)this, (FlowCollector)collector, (Continuation)continuation);
      // An unmatched kind, such as 21 or a negative value, returns null without touching delegate
      // or collector.
      default:
         return null;
      }
   }

   /**
    * If upstream suspends, the marker from CoroutineMarkers.getSuspended() is returned unchanged
    * so the caller suspends too; any other result is replaced by Unit.INSTANCE, because a
    * completed collect yields no value of its own.
    */
   public static final Object collect$0(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      // Selector 20 is handed to EffectEventCollector unchanged; the wrapper, not this class,
      // decides what happens to each emitted value before it reaches collector.
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 20)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   /**
    * The kind-to-selector mapping is not one formula across the range: kinds 0 to 7 step by two
    * from 20 to 34, so kind 1 uses 22 and kind 7 uses 34, and later kinds change step.
    */
   public static final Object collect$1(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 22)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$2(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 24)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   /**
    * Each variant ignores the adapter's kind field and relies only on the selector written into
    * its body, so calling a variant directly bypasses the kind switch.
    */
   public static final Object collect$3(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 26)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$4(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 28)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$5(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 30)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$6(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 32)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$7(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 34)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   /**
    * From kind 8 the step drops to one: kinds 8 to 11 use 35 to 38, so a new variant needs its
    * selector chosen explicitly rather than computed from kind.
    */
   public static final Object collect$8(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 35)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$9(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 36)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$10(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 37)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$11(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 38)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   /**
    * Kinds 12 and 13 use 40 and 42, and kind 14 uses 43; selectors 39 and 41 appear nowhere in
    * this switch.
    */
   public static final Object collect$12(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 40)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$13(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 42)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$14(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 43)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   /**
    * Kinds 15 to 17 jump to 65, 66 and 67; since every variant shares the same body, behaviour
    * specific to a selector lives in EffectEventCollector, not here.
    */
   public static final Object collect$15(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 65)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$16(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 66)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$17(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 67)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   /**
    * Kinds 18 to 20 use 78, 107 and 109, the last entries the switch accepts; kind 21 or above
    * reaches the default branch.
    */
   public static final Object collect$18(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 78)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$19(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 107)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }

   public static final Object collect$20(FlowCollectAdapter adapter, FlowCollector collector, Continuation continuation) {
      Object result = ((FlowSource3)adapter.delegate).collect((FlowCollector)(new EffectEventCollector(collector, 109)), continuation);
      return result == CoroutineMarkers.getSuspended() ? result : Unit.INSTANCE;
   }
}
