/*
 * Keeps three parallel arrays, one entry per slot, of layout names, include ids and include
 * indexes; every slot starts null.
 */
package app.ui;

public final class BindingIncludes {
   public final String[][] layouts;
   public final int[][] includeIds;
   public final int[][] includeIndexes;

   public BindingIncludes(int size) {
      this.layouts = new String[size][];
      this.includeIds = new int[size][];
      this.includeIndexes = new int[size][];
   }

   /**
    * Fills only slot 0, storing the given arrays by reference.
    */
   public final void set(int[] id, int[] index, String[] name) {
      this.layouts[0] = name;
      this.includeIds[0] = id;
      this.includeIndexes[0] = index;
   }
}
