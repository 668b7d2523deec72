/*
 * Key-value pair produced by JsonObjectMap2.entrySet: the key is final, and setValue replaces the
 * stored value and returns the previous one. It holds only these two fields.
 */
package app.ui;

import java.util.Map;

public final class JsonObjectEntry implements Map.Entry, JsonEntryMarker {
   public final String key;
   public Object value;

   public JsonObjectEntry(String key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final Object setValue(Object newValue) {
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }
}
