/*
 * Defines a callback that receives a single piece of text once it is ready.
 */
package app.ui;

public interface StringCallback6 {
    void onTextReady(String text);
}
