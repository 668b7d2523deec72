/*
 * Turns JSON text, Bundle and Intent extras, Uri query parameters, map entries, raw bytes and a
 * page DTO into HashMap<String, Object>, and serializes objects to JSON. The extra, query and map
 * helpers reduce their source to one value: an existing HashMap is returned as is, a String goes
 * to parseMap, and other values end in null or parseMap(null). parseMap and dtoToMap share the
 * Gson from getGson and pick the target map type from the protector config. Most paths return null
 * on failure; parseMapFromBytes rethrows after closing its reader.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.UriProtector;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.o;
import com.google.gson.s;
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.Charsets;

/**
 * JSON Utilities - Gson-based JSON serialization/deserialization
 */
public final class JsonUtils6 {

   /**
    * Holds the Gson that getGson returns, produced through LazyFactory2 from a GsonInitializer.
    */
   public static final DeferredValue2 gsonLazy = LazyFactory2.lazyOf(new GsonInitializer());

   /**
    * Round-trips a DTO through a JSON tree: the tree is built with getGson and then read back as a
    * HashMap. A caught serialization or parsing exception, or a result that is not a HashMap,
    * gives null.
    */
   public static final HashMap dtoToMap(final ECMixMallPageDTO dto) {
      try {
         JsonElement tree = GsonProtectorUtils.toJsonTree(getGson(), dto);
         try {
            Gson gson = getGson();
            ProtectorConfig protectorConfig = ServiceLocator.getProtectorConfig();
            Type type;
            // A present config with kotlinTypeOfEnable set builds the HashMap type with String and
            // Object arguments through ReflectionFactoryHolder and TypeUtils; a null config or a
            // cleared flag uses StringObjectHashMapToken5.
            if (protectorConfig != null && protectorConfig.kotlinTypeOfEnable) {
               type = TypeUtils.toType(
                  ReflectionFactoryHolder.nullableTypeOfPair(HashMap.class,
                     KTypeProjectionHelper.invariant(ReflectionFactoryHolder.nullableTypeOf(String.class)),
                     KTypeProjectionHelper.invariant(ReflectionFactoryHolder.nullableTypeOf(Object.class))));
            } else {
               type = (new StringObjectHashMapToken5()).getType();
            }

            Object result = GsonProtectorUtils.fromJson(gson, tree, type);
            // A null or non-HashMap result becomes null here, so the cast below cannot fail.
            if (!(result instanceof HashMap)) {
               result = null;
            }

            return (HashMap)result;
         } catch (s e) {
            // Not a map: fall through to null
         }
      } catch (o e) {
         // Serialization failed: fall through to null
      }
      return null;
   }

   /**
    * Parse map from Intent
    */
   public static final HashMap<String, Object> parseMapFromIntent(Intent intent, String extra) {
      // Any exception from getExtras is treated like a null Intent, and parseMapFromBundle then
      // returns null for the null Bundle.
      Bundle bundle = null;
      if (intent != null) {
         try {
            bundle = intent.getExtras();
         } catch (Exception e) {
            bundle = null;
         }
      }
      return parseMapFromBundle(bundle, extra);
   }

   /**
    * Parse map from Uri
    */
   public static final HashMap<String, Object> parseMapFromUri(Uri uri, String extra) {
      // A null Uri leaves param null, and parseMap still runs with it; the value is read through
      // UriProtector instead of calling the Uri directly.
      String param = null;
      if (uri != null) {
         param = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, extra);
      }
      return parseMap(param);
   }

   /**
    * Parse map from Bundle
    */
   public static final HashMap<String, Object> parseMapFromBundle(Bundle bundle, String key) {
      // Resolves one Bundle entry: null for a null Bundle, a failed read or a missing key; the
      // same HashMap instance if the value is one; parseMap on a String value; parseMap(null) for
      // any other type, such as an Integer.
      if (bundle == null) return null;

      Object obj = null;
      // OutOfMemoryError is caught along with Exception, so a read that runs out of memory also
      // leaves obj null and returns null.
      try {
         obj = bundle.get(key);
      } catch (Exception | OutOfMemoryError e) {
         // Ignore
      }

      if (obj == null) return null;

      // A HashMap value comes back as the same instance, neither parsed nor copied.
      if (obj instanceof HashMap) {
         HashMap map = (HashMap) obj;
         if (map != null) return map;
      }

      String jsonString = null;
      if (obj instanceof String) {
         jsonString = (String) obj;
      }
      return parseMap(jsonString);
   }

   /**
    * Get map from Map
    */
   public static final HashMap getMapFromMap(String key, Map map) {
      // Follows the same rules as parseMapFromBundle for a plain Map: a null map or a missing or
      // null value gives null, a HashMap value is returned itself, a String is parsed and any
      // other type becomes parseMap(null). Example: the entry cfg holding the text {"a":1} yields
      // a map with key a.
      Object value = null;
      if (map == null) return null;

      value = map.get(key);
      if (value == null) return null;

      if (value instanceof HashMap) {
         HashMap map2 = (HashMap) value;
         if (map2 != null) return map2;
      }

      String jsonString = null;
      if (value instanceof String) {
         jsonString = (String) value;
      }
      return parseMap(jsonString);
   }

   /**
    * parseMap, dtoToMap and parseMapFromBytes all get their Gson through this method.
    */
   public static final Gson getGson() {
      return (Gson)gsonLazy.getValue();
   }

   /**
    * Serializes with JsonParser2.getInstance() rather than getGson(), so this output and the
    * parsing methods can use different Gson instances.
    */
   public static final String toJson(Object obj) {
      return GsonProtectorUtils.toJson(JsonParser2.getInstance(), obj);
   }

   /**
    * Parses JSON text into a HashMap, choosing the target type the same way dtoToMap does. The
    * JSON literal null, any result that is not a HashMap and the caught exception all give null.
    */
   public static final HashMap<String, Object> parseMap(final String json) {
      try {
         Gson gson = getGson();
         ProtectorConfig protectorConfig = ServiceLocator.getProtectorConfig();
         Type type;
         if (protectorConfig != null && protectorConfig.kotlinTypeOfEnable) {
            type = TypeUtils.toType(
               ReflectionFactoryHolder.nullableTypeOfPair(HashMap.class,
                  KTypeProjectionHelper.invariant(ReflectionFactoryHolder.nullableTypeOf(String.class)),
                  KTypeProjectionHelper.invariant(ReflectionFactoryHolder.nullableTypeOf(Object.class))));
         } else {
            type = (new HashMapTypeToken()).getType();
         }

         Object result = GsonProtectorUtils.fromJson(gson, json, type);
         if (!(result instanceof HashMap)) {
            result = null;
         }

         return (HashMap<String, Object>)result;
      } catch (s e) {
         return null;
      }
   }

   /**
    * Decodes the bytes as UTF-8 and reads them with the raw HashMap class instead of a typed
    * token, so the kotlinTypeOfEnable flag plays no part here. Null bytes return null without
    * touching Gson.
    */
   public static final HashMap<String, Object> parseMapFromBytes(final byte[] bytes) {
      Object result;
      if (bytes != null) {
         ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
         Charset charset = Charsets.UTF_8;
         Reader isReader = new InputStreamReader(stream, charset);
         // An InputStreamReader is never a BufferedReader, so this always wraps it in a new
         // BufferedReader with an 8192-char buffer.
         BufferedReader reader = (isReader instanceof BufferedReader) ? (BufferedReader)isReader
            : new BufferedReader(isReader, 8192);

         try {
            result = getGson().fromJson((Reader)reader, HashMap.class);
         } catch (Throwable e) {
            // On failure the reader is closed with the throwable attached and the same throwable
            // is rethrown, so parse errors here reach the caller, unlike in parseMap.
            try {
               throw e;
            } finally {
               CloseableUtils.closeQuietly(reader, e);
            }
         }

         // On the success path the reader is closed with no pending error.
         CloseableUtils.closeQuietly(reader, null);
      } else {
         result = null;
      }

      // A JSON null or any non-HashMap result comes back as null.
      return (HashMap<String, Object>)(result instanceof HashMap ? (HashMap)result : null);
   }
}
