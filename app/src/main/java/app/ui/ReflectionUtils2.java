/*
 * Looks up the SmartHARService singleton by reflection once, caches it in a static field, and
 * calls its public methods by name through ApiCallHooks.invokeReflective. The lookup uses
 * double-checked locking. Lookup and call failures are only logged, and the call then returns
 * null, so null means either "service unavailable" or "call failed". triggerPredict is a fixed
 * call built on invokeInstanceMethod.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.AVLog;

import java.lang.reflect.Method;

/**
 * Reflective access to the SmartHARService singleton.
 */
public final class ReflectionUtils2 {
  /**
   * Volatile so the double-checked locking below hands other threads a fully set instance; it
   * stays null until a lookup succeeds.
   */
  public static volatile Object serviceInstance;

  public static void triggerPredict() {
    Object result = invokeInstanceMethod(
        "triggerSmartHarPredict",
        new Class[]{String.class, boolean.class},
        new Object[]{null, true});

    if (result instanceof Boolean) {
      ((Boolean) result).booleanValue();
    }
  }

  /**
   * getMethod finds only public methods, inherited ones included, whose parameter types match
   * exactly, e.g. String and primitive boolean for triggerSmartHarPredict.
   */
  public static Object invokeInstanceMethod(String methodName, Class<?>[] parameterTypes, Object[] args) {
    try {
      Object service = getServiceInstance();
      if (service != null) {
        Method method = service.getClass().getMethod(methodName, parameterTypes);
        return ApiCallHooks.invokeReflective(method, service, args, new EncodedText("dzBzEhEpEd7IWV43QAGQdGXVEhh91R8v3lLlFyDBs1F9EiiwUmpc8ydt9gvjRS6kDT/yRAHRalbzZa+ngrGHgmiD", null));
      }
    } catch (Exception e) {
      AVLog.e("TTLHSmartHARServiceReflect", "Failed to invoke method: " + methodName + ", error: " + e);
    }
    return null;
  }

  public static Object getServiceInstance() {
    // A failed lookup leaves the field null, so every later call retries Class.forName.
    if (serviceInstance == null) {
      synchronized (ReflectionUtils2.class) {
        if (serviceInstance == null) {
          try {
            Class<?> serviceClass = Class.forName("com.ss.android.ugc.aweme.ml.api.SmartHARService");
            Method instanceMethod = serviceClass.getMethod("instance");
            serviceInstance = instanceMethod.invoke(null);
          } catch (Exception e) {
            AVLog.e("TTLHSmartHARServiceReflect", "Failed to get SmartHARService instance: " + e);
          }
        }
      }
    }
    return serviceInstance;
  }
}
