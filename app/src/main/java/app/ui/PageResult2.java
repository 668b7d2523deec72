/*
 * Immutable page pairing a total count with the item list, which is stored as the reference passed
 * in.
 */
package app.ui;

import java.util.List;

public final class PageResult2<V> {public PageResult2(int total, List data){ count = total;
            items = data;}  public final List<V> items;
          public final int count;  
    }
