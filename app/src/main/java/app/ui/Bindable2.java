/*
 * Contract with one method for something that binds itself, taking no arguments.
 */
package app.ui;

public interface Bindable2 {
    void bind();
}
