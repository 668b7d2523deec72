/*
 * Single-method contract; implementers do their binding work in bind().
 */
package app.ui;

public interface Bindable {
    void bind();
}
