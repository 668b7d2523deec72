/*
 * Single-callback interface; instances are collected in DateChangeTimer's static listener list.
 */
package app.ui;

public interface DateChangeListener {
    void onDateChanged();
}
