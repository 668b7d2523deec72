/*
 * Single-method callback interface that receives one boolean argument, usable as a listener or
 * lambda target.
 */
package app.ui;

public interface BooleanCallback14 {
    void onChanged(boolean p0);
}
