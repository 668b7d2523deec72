/*
 * Declares a one-method callback that maps one float value to another.
 */
package app.ui;

public interface FloatMapper {
    float mapFloat(float value);
}
