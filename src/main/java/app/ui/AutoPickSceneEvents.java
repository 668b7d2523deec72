/*
 * Exposes an observable holder of string key/value pairs and a method that posts one pair.
 */
package app.ui;

import kotlin.Pair;

public interface AutoPickSceneEvents extends ApiComponent {
    CameraLiveData<Pair<String, String>> pairEvent();

    void postPair(String key, String value);
}
