/*
 * FlowSource3 that also exposes its items as a List through getItems.
 */
package app.ui;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ListFlow<T> extends FlowSource3<T> {
      List<T> getItems();

      @Override
      Object collect(FlowCollector<? super T> collector, Continuation<?> completion);
}
