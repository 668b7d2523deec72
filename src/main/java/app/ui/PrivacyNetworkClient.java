/*
 * Wraps a TimerObservable request with a string and a parameter map, in an untyped and a typed
 * form, and exposes the base URL.
 */
package app.ui;

import java.util.Map;

public interface PrivacyNetworkClient {
    _0sgn request(TimerObservable timerObservable, String str, Map map);

    <T> TimerObservable<T> requestTyped(TimerObservable<T> timerObservable, String str, Map<String, String> map);

    String getBaseUrl();
}
