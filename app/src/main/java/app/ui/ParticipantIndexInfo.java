/*
 * Holds one participant's read-position markers within a conversation. The three counters start at
 * distinct values: minIndex at Long.MIN_VALUE, readIndex at 0 and readOrder at -1. clone builds a
 * fresh instance and raises each counter only when the source is larger.
 */
package app.ui;

public final class ParticipantIndexInfo implements Cloneable {
   public String conversationId;
   public long uid;
   public long minIndex = Long.MIN_VALUE;
   public long readIndex;
   public long readOrder;

   public ParticipantIndexInfo() {
      this.readOrder = -1L;
   }

   @Override
   public final Object clone() {
      ParticipantIndexInfo copy = new ParticipantIndexInfo();
      copy.conversationId = this.conversationId;
      copy.uid = this.uid;
      // Each counter is copied only when it exceeds the fresh default, so the copy keeps the
      // larger value. For example, a source readOrder of -3 leaves the copy at -1, and a readIndex
      // of -5 leaves the copy at 0.
      if (copy.minIndex < this.minIndex) {
         copy.minIndex = this.minIndex;
      }

      if (copy.readIndex < this.readIndex) {
         copy.readIndex = this.readIndex;
      }

      if (copy.readOrder < this.readOrder) {
         copy.readOrder = this.readOrder;
      }

      return copy;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ParticipantIndexInfo");
      builder.append("{");
      builder.append("conversationId='");
      builder.append(this.conversationId);
      builder.append('\'');
      builder.append(", uid=");
      builder.append(this.uid);
      builder.append(", minIndex=");
      builder.append(this.minIndex);
      builder.append(", readIndex=");
      builder.append(this.readIndex);
      builder.append(", readOrder=");
      builder.append(this.readOrder);
      builder.append('}');
      return builder.toString();
   }
}
