/*
 * Interceptor contract: implementations here return true when they block the action.
 */
package app.ui;

public interface InteractInterceptor {
    boolean intercept(String str);
}
