/*
 * Holds a static set of seven comment entry type strings, built once when the class loads.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class CommentEntryTypes {
   public static final Set<String> ENTRY_TYPES;
   static {
      ENTRY_TYPES = ArraysKt.toSet(new String[]{"search_poi_entry", "music_shoot_comment", "tako_entry", "exposed_comment", "viewer_entry", "quick_comment", "default_comment"});
   }
}
