/*
 * Marker interface with no methods; GuideDialogCallback implements it.
 */
package app.ui;

public interface GuideCallback {}
