/*
 * Builds a lookup table from each MemberColumn ordinal to a small case number from 1 to 6, filled
 * once when the class loads.
 */
package app.ui;

public final class ColumnSortMap {
   // Case index for each member column, looked up by the column's ordinal.
   public static final int[] columnIndex;

   static {
      // Sized to the current constant count, so columns not listed here keep 0.
      int[] indices = new int[MemberColumn.values().length];
      // Each entry is guarded separately. If one constant is missing at runtime, only its slot
      // stays 0 and the other entries are still filled.
      try {
         indices[MemberColumn.COLUMN_SORT_ORDER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[MemberColumn.COLUMN_ROLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[MemberColumn.COLUMN_ALIAS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[MemberColumn.COLUMN_SEC_UID.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[MemberColumn.COLUMN_SILENT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         indices[MemberColumn.COLUMN_SILENT_TIME.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      columnIndex = indices;
   }
}
