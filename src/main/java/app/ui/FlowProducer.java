/*
 * Flow source that forwards collection to an upstream flow, wrapping the given collector in a
 * FlowEmitter constructed with the value 3.
 */
package app.ui;

import X._02e8;
import X._03KS;
import X._07td;

import Y.FlowEmitter;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class FlowProducer implements FlowSource<Pair<? extends List<? extends ConversationEntry2>, ? extends Boolean>> {

  public final FlowSource upstream;

  public FlowProducer(UpstreamFlow params) {
    this.upstream = params;
  }

  @Override
  public final Object collect(_02e8 collector, _03KS continuation) {
    Object collect = upstream.collect(new FlowEmitter(collector, 3), continuation);
    // If upstream returns the same object as _07td.LJFF(), that object is passed back unchanged;
    // any other result becomes Unit.
    if (collect == _07td.LJFF()) {
      return collect;
    }
    return Unit.INSTANCE;
  }
}
