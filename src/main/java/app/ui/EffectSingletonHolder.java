/*
 * Returns the EffectManagerHolder instance supplied by its lazyInstance.
 */
package app.ui;

public final class EffectSingletonHolder {
    public static EffectManagerHolder get() {
        return EffectManagerHolder.lazyInstance.getValue();
    }
}
