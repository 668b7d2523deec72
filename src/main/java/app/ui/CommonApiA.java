/*
 * Combines the AutoPickView and AIChatSaveApiProvider contracts into one interface, adding no
 * methods.
 */
package app.ui;

public interface CommonApiA extends AutoPickView, AIChatSaveApiProvider {}
