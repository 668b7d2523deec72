/*
 * Delivers contact search results to the listener of a SearchRelationModel, together with how long
 * the search took. Kind 0 accepts a List and passes it on as is, while kind 1 accepts any
 * Collection and first copies it into a new ArrayList. Elapsed time is measured from the
 * startNanos the caller captured.
 */
package Y;

import X.TraceLogger;
import X.ContactListener;
import X.Consumer2;
import X.SearchRelationModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SearchResultConsumer implements Consumer2 {
   public final int kind;
   /**
    * A System.nanoTime reading; only its difference from a later reading has meaning.
    */
   public long startNanos;
   public Object searchTask;
   public String keyword;
   public int requestType;

   public static final void handleSearchResult(SearchResultConsumer consumer, Object result) {
      String traceTag = "SupportSearchRelationModel@b348.doRealSearchWithSDKV2$1";
      TraceLogger.begin(traceTag);
      List results = (List) result;
      // Nanoseconds become fractional milliseconds: 2,500,000 ns gives 2.5.
      double elapsedMillis = (double) (System.nanoTime() - consumer.startNanos) / 1000000.0D;
      ContactListener listener = ((SearchRelationModel) consumer.searchTask).resultListener;
      // Without a listener the result is dropped silently.
      if (listener != null) {
         listener.onContactsChanged(results, consumer.keyword, consumer.requestType, elapsedMillis, 0.0D);
      }

      TraceLogger.end(traceTag);
   }

   public static final void handleSearchCollection(SearchResultConsumer consumer, Object result) {
      String traceTag = "SupportSearchRelationModel@b348.doRealSearchWithSDKV2$4";
      TraceLogger.begin(traceTag);
      Collection results = (Collection) result;
      double elapsedMillis = (double) (System.nanoTime() - consumer.startNanos) / 1000000.0D;
      ContactListener listener = ((SearchRelationModel) consumer.searchTask).resultListener;
      if (listener != null) {
         // Copying turns any collection into a list, so the listener gets a List in both paths.
         listener.onContactsChanged(new ArrayList(results), consumer.keyword, consumer.requestType, elapsedMillis, 0.0D);
      }

      TraceLogger.end(traceTag);
   }

   @Override
   public final void accept(Object result) {
      // Other kinds do nothing.
      switch (this.kind) {
         case 0:
            handleSearchResult(this, result);
            return;
         case 1:
            handleSearchCollection(this, result);
            return;
         default:
            return;
      }
   }

   public SearchResultConsumer(long startNanos, SearchRelationModel searchTask, String keyword, int requestType, int kind) {
      this.kind = kind;
      this.startNanos = startNanos;
      this.searchTask = searchTask;
      this.keyword = keyword;
      this.requestType = requestType;
   }
}
