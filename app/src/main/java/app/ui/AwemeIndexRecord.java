/*
 * A mutable record of a feed item and its positions; the indexes start at the sentinels -100 and
 * -1 until they are assigned.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AwemeIndexRecord {
   public int index = -100;
   public int previousIndex = -100;
   public Aweme aweme;
   public int lastIndex = -1;
}
