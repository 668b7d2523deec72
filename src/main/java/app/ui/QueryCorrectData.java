package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.QueryCorrectComponentInfo;

/**
 * Query-correction list item. Each instance takes a new id from IdCounter when constructed.
 */
public final class QueryCorrectData implements CardModel, IncrementalIdSource {
   public final QueryCorrectComponentInfo info;
   public final int incrementalId;

   @Override
   public final int hashCode() {
      QueryCorrectComponentInfo componentInfo = this.info;
      // A null info hashes as 0, so null info with id 7 gives 7.
      return (componentInfo != null ? componentInfo.hashCode() : 0) * 31 + this.incrementalId;
   }

   @Override
   public final int retrieveIncrementalId() {
      return this.incrementalId;
   }

   public QueryCorrectData(QueryCorrectComponentInfo info) {
      this.info = info;
      this.incrementalId = IdCounter.next();
   }

   @Override
   public final boolean areContentsTheSame(DiffItem2 newItem) {
      if (newItem instanceof QueryCorrectData) {
         return true;
      }
      return false;
   }

   @Override
   public final boolean areItemTheSame(DiffItem2 newItem) {
      // Any QueryCorrectData counts as the same item, whatever its info or id.
      return newItem instanceof QueryCorrectData;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof QueryCorrectData;
   }

   @Override
   public final Object getChangePayload(DiffItem2 newItem) {
      return null;
   }

   @Override
   public final String toString() {
      // The label reads "SearchQueryCorrectData", not this class name.
      return StringBuilderPool.finish(StringBuilderPool.obtain().append("SearchQueryCorrectData(queryCorrectInfo=").append(this.info).append(')'));
   }
}
