/*
 * Mutable holder of conversation fields that build passes, in constructor order, to
 * AggregationWrapperType. Defaults are an empty name and -1 for sequence, sortSeq and readOrder.
 */
package app.ui;

public final class ConversationBuilder {
   public boolean archived;
   public long createdTime;
   public ChatMessage4 extra;
   public boolean muted;
   public String name = "";
   public long sequence = -1L;
   public boolean pinned;
   public long readOrder = -1L;
   public long sortSeq = -1L;
   public int status;

   public final AggregationWrapperType build() {
      // Fields are not reset, so a reused builder carries over earlier values.
      return new AggregationWrapperType(this.name, this.sequence, this.status, this.createdTime, this.sortSeq, this.pinned, this.muted, this.archived, this.extra, this.readOrder);
   }
}
