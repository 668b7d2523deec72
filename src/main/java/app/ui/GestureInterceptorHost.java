/*
 * Contract for objects that accept a GestureInterceptor to install.
 */
package app.ui;

public interface GestureInterceptorHost {
    void setGestureInterceptor(GestureInterceptor param1);
}
