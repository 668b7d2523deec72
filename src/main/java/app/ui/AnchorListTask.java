/*
 * Fetches one page of the anchor list on call. The page comes from the model and the cursor is the
 * one given at construction, and the call blocks until the result arrives.
 */
package app.ui;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class AnchorListTask<V> implements Callable {

   public final AnchorSelectionModel $model;
   public final int $cursor;

   public AnchorListTask(AnchorSelectionModel model, int cursor) {
      this.$model = model;
      this.$cursor = cursor;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
  TraceSection.begin("AnchorSelectionModel@95de.fetchList$1");

      int page = $model.initialPage;
      int cursor = $cursor;
      // Asks for 20 items with 0 as the second argument; get() waits for the future and reports a
      // failed request as ExecutionException.
      Object result = ApiClients.retrofit.create(AnchorApi.class).fetchAnchorList(page, 0, cursor, 20).get();
  TraceSection.end("AnchorSelectionModel@95de.fetchList$1");
  return result;
  }
}
