/*
 * Empty marker type; BackgroundHelper casts its instance to LiveCoreImpl.
 */
package app.ui;

public interface LayerSettings {}
