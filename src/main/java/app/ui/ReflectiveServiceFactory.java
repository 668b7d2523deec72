/*
 * Instantiates a class by name through reflection, picking the stub class when the feature gate is
 * on and the real class when it is off, and falling back to a supplied default. With the gate on
 * and stickers off, the default is returned without any reflection.
 */
package app.ui;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class ReflectiveServiceFactory {
   public static final <T> T createWithFallback(String realImplClassName, String stubClassName, Function0<? extends T> defaultValue) {
      if (FeatureGate.isEnabled()) {
         if (!IMStickerApiProvider.isStickerEnabled()) {
            return defaultValue.invoke();
         }

         // Any exception from lookup, access or the constructor returns the default; errors such
         // as a failing static initializer still propagate.
         try {
            Object stub = Class.forName(stubClassName).getDeclaredConstructor().newInstance();
            return (T) stub;
         } catch (Exception e) {
            return defaultValue.invoke();
         }
      } else {
         try {
            Object real = Class.forName(realImplClassName).getDeclaredConstructor().newInstance();
            return (T) real;
         } catch (Exception e) {
            return defaultValue.invoke();
         }
      }
   }

   /**
    * createInstance returns null on failure, which is replaced by the default; a null default is
    * returned as is.
    */
   public static final <T> T createWithArgs(String realImplClassName, String stubClassName, Class<?>[] paramTypes, Object[] args, Function0<? extends T> defaultValue) {
      Object instance;
      if (FeatureGate.isEnabled()) {
         if (!IMStickerApiProvider.isStickerEnabled()) {
            return defaultValue.invoke();
         }
         instance = createInstance(stubClassName, paramTypes, args);
         if (instance == null) {
            instance = defaultValue.invoke();
         }
      } else {
         instance = createInstance(realImplClassName, paramTypes, args);
         if (instance == null) {
            return defaultValue.invoke();
         }
      }

      return (T) instance;
   }

   public static final <T> T createInstance(String className, Class<?>[] paramTypes, Object[] args) {
      try {
         // paramTypes and args must match by count and position; both arrays are copied before
         // use.
         Object instance = Class.forName(className).getDeclaredConstructor(Arrays.copyOf(paramTypes, paramTypes.length)).newInstance(Arrays.copyOf(args, args.length));
         return (T) instance;
      } catch (Exception e) {
         return null;
      }
   }
}
