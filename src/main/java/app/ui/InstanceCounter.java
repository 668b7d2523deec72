/*
 * Counts live heap instances of named classes through the hidden VMDebug.countInstancesOfClasses
 * method, found by reflection once at class load. Class names are resolved with Class.forName and
 * cached across calls, and the result maps each class name to its count. If any name can't be
 * resolved, the method is missing or anything fails, the result is an empty map, never partial.
 */
package app.ui;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstanceCounter {

   /**
    * Null when the method is absent or inaccessible; count then returns an empty map every time.
    */
   public static final Method countInstancesMethod = findCountMethod();
   /**
    * Only classes that loaded get cached; names that failed are retried on every call.
    */
   public static final ConcurrentHashMap<String, Class<?>> classCache = new ConcurrentHashMap<String, Class<?>>();

   public static final Map count(String[] classNames) {
      if (classNames.length == 0) {
         return MapUtilsKt.emptyMap();
      }

      Map result;
      try {
         Method method = countInstancesMethod;
         if (method != null) {
            ArrayList<Class<?>> classes = new ArrayList<>();
            for (int i = 0; i < classNames.length; ++i) {
               String className = classNames[i];
               Class<?> cls = classCache.get(className);
               if (cls == null) {
                  Class<?> loaded = null;
                  try {
                     loaded = Class.forName(className);
                  } catch (Throwable e) {
                  }
                  if (loaded != null) {
                     classCache.put(className, loaded);
                  }
                  cls = loaded;
               }
               if (cls != null) {
                  classes.add(cls);
               }
            }

            Class[] found = classes.toArray(new Class[0]);
            // every requested class must be resolvable
            if (found.length == 0 || found.length != classNames.length) {
               return MapUtilsKt.emptyMap();
            }

            // Calls the static method with a null receiver, passing the class array and true.
            Object counts = TextUtils6.invokeReflective(method, null, new Object[]{found, Boolean.TRUE}, new EncodedText("dzBzEgAjS8/YVFkiQFyJY1i1X88gd6XeEgrDr8p181E4kdK5paJgFJAxCBlbRWrERygAfQVwFAtHFf8D", null));
            long[] values;
            if (counts instanceof long[]) {
               values = (long[])counts;
            } else {
               values = null;
            }

            // A non-long-array result becomes an empty array, so every class then gets 0 below.
            if (values == null) {
               values = new long[0];
            }

            ParamsBuilder6 builder = new ParamsBuilder6<>(found.length);
            int index = 0;
            for (int i = 0; i < found.length; ++i) {
               Class cls = found[i];
               String name = cls.getName();
               // A missing entry, e.g. when the array is shorter than found, comes back null and
               // is stored as 0.
               Long value = ArrayUtils.getLongAt(index, values);
               builder.put(name, value != null ? value.longValue() : 0L);
               ++index;
            }

            result = builder.build();
            // A null build result falls through to the empty map.
            if (result != null) {
               return result;
            }
         }
         return MapUtilsKt.emptyMap();
      } catch (Throwable e) {
         result = MapUtilsKt.emptyMap();
      }
      return result;
   }

   public static final Method findCountMethod() {
      Method method;
      try {
         Class vmDebug = Class.forName("dalvik.system.VMDebug");
         // Array.newInstance(Class.class, 0).getClass() yields the Class[] type, selecting the
         // (Class[], boolean) overload.
         method = vmDebug.getDeclaredMethod("countInstancesOfClasses", Array.newInstance(Class.class, 0).getClass(), Boolean.TYPE);
         method.setAccessible(true);
      } catch (Throwable e) {
         method = null;
      }

      return method;
   }
}
