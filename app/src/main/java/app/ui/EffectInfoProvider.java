/*
 * Single-method source of an EffectInfo7 description for some effect.
 */
package app.ui;

public interface EffectInfoProvider {
    EffectInfo7 getEffectInfo();
}
