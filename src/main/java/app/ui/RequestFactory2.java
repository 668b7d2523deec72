/*
 * Declares two ways to get a SceneHost2: from a string or from SceneParams.
 */
package app.ui;

public interface RequestFactory2 {
    <T> SceneHost2<T> fetch(String str);

    <T> SceneHost2<T> fetchWithParams(SceneParams sceneParams);
}
