/*
 * Abstract base for celebration states; adds nothing to BusinessState.
 */
package app.ui;

public abstract class CelebrationStatus implements BusinessState {}
