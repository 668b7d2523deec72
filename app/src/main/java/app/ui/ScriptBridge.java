/*
 * Component contract with two calls: run a script string, and hide.
 */
package app.ui;

public interface ScriptBridge extends ComponentMarker {
    void JS(String script);

    void hide();
}
