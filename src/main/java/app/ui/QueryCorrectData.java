/*
 * Diff-list item that wraps query-correction info with an id drawn from IdCounter.next() at
 * construction. equals and hashCode use both the info and the id. The diff callbacks treat any two
 * QueryCorrectData as the same item and compare contents by info alone.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.arch.v2.docker.components.querycorrect.QueryCorrectComponentInfo;
import java.util.Objects;

public final class QueryCorrectData implements CardModel, IncrementalIdSource {
   public final QueryCorrectComponentInfo info;
   public final int incrementalId;

   @Override
   public final int hashCode() {
      QueryCorrectComponentInfo componentInfo = this.info;
      // A null info hashes as 0; for example, null info with id 5 gives 0 * 31 + 5 = 5.
      return (componentInfo != null ? componentInfo.hashCode() : 0) * 31 + this.incrementalId;
   }

   @Override
   public final int retrieveIncrementalId() {
      return this.incrementalId;
   }

   public QueryCorrectData(QueryCorrectComponentInfo info) {
      this.info = info;
      // The id is part of equals and hashCode but not of areContentsTheSame.
      this.incrementalId = IdCounter.next();
   }

   @Override
   public final boolean areContentsTheSame(DiffItem2 newItem) {
      if (newItem instanceof QueryCorrectData) {
         // Comparing contents ignores the id, so two instances with equal info count as unchanged.
         return Objects.equals(this.info, ((QueryCorrectData) newItem).info);
      }
      return false;
   }

   @Override
   public final boolean areItemTheSame(DiffItem2 newItem) {
      // Any QueryCorrectData matches regardless of its info or id.
      return newItem instanceof QueryCorrectData;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof QueryCorrectData)) {
         return false;
      }
      QueryCorrectData data = (QueryCorrectData) other;
      return Objects.equals(this.info, data.info) && this.incrementalId == data.incrementalId;
   }

   @Override
   public final Object getChangePayload(DiffItem2 newItem) {
      return null;
   }

   @Override
   public final String toString() {
      // The text uses the label SearchQueryCorrectData and leaves out the id.
      return StringBuilderPool.finish(StringBuilderPool.obtain().append("SearchQueryCorrectData(queryCorrectInfo=").append(this.info).append(')'));
   }
}
