/*
 * Holds one shared EffectSurfaceStore, created when this class initializes.
 */
package app.ui;

public final class LiveConfigHolder2 {

  public static final EffectSurfaceStore config = new EffectSurfaceStore();
}
