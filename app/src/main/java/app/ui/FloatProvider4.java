/*
 * Declares a single method, getFloat, that takes no arguments and returns a float.
 */
package app.ui;

/**
 * 浮点值提供方。
 */
public interface FloatProvider4 {
    float getFloat();
}
