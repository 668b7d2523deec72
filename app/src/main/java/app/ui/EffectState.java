/*
 * Empty generic abstract base extended by the effect state types.
 */
package app.ui;

public abstract class EffectState<T> {

}
