/*
 * Adapts one string-keyed map entry so its value reads as a Long: getValue gives -1 when no entry
 * is set or the value is not a Long, and getKey gives null without an entry.
 */
package app.ui;

import java.util.Map;

public final class CacheEntryWrapper
  implements Map.Entry
{
  public Map.Entry<String, ?> entry;
  
  @Override
  public final Long getValue()
  {
    Map.Entry<String, ?> localEntry = this.entry;
    if ((localEntry != null) && (localEntry.getValue() instanceof Long)) {
      return (Long)this.entry.getValue();
    }
    return Long.valueOf(-1L);
  }
  
  @Override
  public final Object getKey()
  {
    Map.Entry<String, ?> localEntry = this.entry;
    if (localEntry == null) {
      return null;
    }
    return localEntry.getKey();
  }
  
  @Override
  public final Object setValue(Object paramObject)
  {
    return null;
  }
}
