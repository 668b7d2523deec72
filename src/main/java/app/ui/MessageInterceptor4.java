/*
 * Common contract for push interceptors: given a message uuid and an intercept type, return an
 * InterceptResult2.
 */
package app.ui;

public interface MessageInterceptor4 {
    InterceptResult2 intercept(String messageUuid, InterceptType interceptType);
}
