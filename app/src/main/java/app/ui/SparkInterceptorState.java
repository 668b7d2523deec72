/*
 * Holds a static flag that PoiHybridServiceImpl checks and sets so its interceptor is registered
 * once.
 */
package app.ui;

public final class SparkInterceptorState {
    public static boolean registered = false;
}
