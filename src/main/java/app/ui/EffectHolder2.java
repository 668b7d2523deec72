/*
 * Holds one EffectManager, created together with the holder.
 */
package app.ui;

public final class EffectHolder2 {
   public final EffectManager manager = new EffectManager();
}
