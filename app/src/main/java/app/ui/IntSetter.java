/*
 * Single-method callback interface that receives an int level through setLevel.
 */
package app.ui;

public interface IntSetter {
    void setLevel(int level);
}
