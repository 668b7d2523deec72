/*
 * Unchecked exception carrying an insert position and the list size limit, both as fields and in
 * its message.
 */
package app.ui;

public final class InsertPositionException extends RuntimeException {
   public final int insertPosition;
   public final int listSize;

   public InsertPositionException(int insertPosition, int listSize) {
      // Position 5 and size 3 give "decide to insert position:5,but listSize limit:3."
      super(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("decide to insert position:").append(insertPosition)
            .append(",but listSize limit:").append(listSize).append(".")));
      this.insertPosition = insertPosition;
      this.listSize = listSize;
   }
}
