/*
 * Callback with two hooks, onFirst and onSecond, each receiving one String.
 */
package app.ui;

public interface StringCallback9 {
    void onFirst(String str);

    void onSecond(String str);
}
