/*
 * Contract for objects that can report an enter-from string.
 */
package app.ui;

public interface EnterFromProvider {
    String getEnterFrom();
}
