/*
 * Callback interface that receives one boolean value through invoke.
 */
package app.ui;

public interface BooleanCallback7 {
    void invoke(boolean z);
}
