/*
 * Factory contract producing a new EffectPrefetchRepository.
 */
package app.ui;

public interface PrefetchFactory {
    EffectPrefetchRepository create();
}
