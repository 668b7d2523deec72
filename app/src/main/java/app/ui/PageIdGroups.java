package app.ui;

import java.util.List;

public final class PageIdGroups {

   /**
    * Lists A and B overlap only at 1. List C is their union.
    */
   public static final List<Integer> idListA = ListUtils16.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1)});
   public static final List<Integer> idListB = ListUtils16.listOf(new Integer[]{Integer.valueOf(1), Integer.valueOf(2)});
   public static final List<Integer> idListC = ListUtils16.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
}
