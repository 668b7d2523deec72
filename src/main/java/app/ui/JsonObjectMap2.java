/*
 * Presents an org.json JSONObject as a java.util.Map with String keys, passing most reads and
 * writes straight to the wrapped object. Lookups with a non-String key return null or false
 * instead of throwing, while put and putAll cast the key to String. entrySet, keySet and values
 * each build a new LinkedHashSet in the JSONObject's key order, so later changes to the map do not
 * show up in them. clear swaps in a new empty JSONObject rather than emptying the old one.
 */
package app.ui;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class JsonObjectMap2 implements Map, JsonMapMarker {
   public JSONObject jsonObject;

   public JsonObjectMap2(JSONObject jsonObject) {
      this.jsonObject = jsonObject;
   }

   @Override
   public final Set<Map.Entry<String, Object>> entrySet() {
      HashSet<Map.Entry<String, Object>> result = new LinkedHashSet<>();
      Iterator<String> iterator = this.jsonObject.keys();

      while(iterator.hasNext()) {
         String key = iterator.next();
         result.add(new JsonObjectEntry(key, this.jsonObject.opt(key)));
      }

      return result;
   }

   @Override
   public final int size() {
      return this.jsonObject.length();
   }

   @Override
   public final boolean containsKey(Object key) {
      if (!(key instanceof String)) {
         return false;
      } else {
         String var3 = (String)key;
         return this.jsonObject.has(var3);
      }
   }

   @Override
   public final boolean containsValue(Object value) {
      if (value == null) {
         return false;
      } else {
         Iterator<String> iterator = this.jsonObject.keys();

         while(iterator.hasNext()) {
            String it = iterator.next();
            Object element = this.jsonObject.opt(it);
            // Matching uses the stored value's equals, so the types must agree: a key holding
            // Integer 1 gives false for containsValue(1L).
            if (element != null && element.equals(value)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final Object get(Object key) {
      if (!(key instanceof String)) {
         return null;
      } else {
         String var3 = (String)key;
         // opt returns null for a missing key, the same result as for a non-String key.
         return this.jsonObject.opt(var3);
      }
   }

   @Override
   public final boolean isEmpty() {
      return this.jsonObject.length() == 0;
   }

   @Override
   public final Set<String> keySet() {
      LinkedHashSet<String> result = new LinkedHashSet<>();
      // A fresh LinkedHashSet is passed to _0tiO.LJJIFFI together with the result of _0zQC.LIZIZ
      // over the key iterator.
      _0tiO.LJJIFFI(result, _0zQC.LIZIZ(this.jsonObject.keys()));
      return result;
   }

   @Override
   public final Collection<Object> values() {
      HashSet<Object> result = new LinkedHashSet<>();
      Iterator<String> iterator = this.jsonObject.keys();

      while(iterator.hasNext()) {
         String key = iterator.next();
         result.add(this.jsonObject.opt(key));
      }

      return result;
   }

   @Override
   public final Object put(Object key, Object value) {
      try {
         // A non-String key fails this cast with ClassCastException, which is caught below and
         // rethrown unchanged.
         String k = (String)key;
         return this.jsonObject.put(k, value);
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public final void putAll(Map from) {
      try {
         // Entries are written one at a time, so an exception partway through leaves the earlier
         // keys already stored.
         for (Map.Entry entry : (Set<Map.Entry>) from.entrySet()) {
            this.jsonObject.put((String)entry.getKey(), entry.getValue());
         }
      } catch (Throwable undeclared$) {
         throw rethrow$(undeclared$);
      }
   }

   @Override
   public final void clear() {
      // Code that still holds the previous JSONObject sees its old contents; only this map's view
      // is reset.
      this.jsonObject = new JSONObject();
   }

   @Override
   public final Object remove(Object key) {
      if (!(key instanceof String)) {
         return null;
      } else {
         String var3 = (String)key;
         // Returns the value that was mapped, or null if the key was absent.
         return this.jsonObject.remove(var3);
      }
   }

   // Rethrows the checked JSONException without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
