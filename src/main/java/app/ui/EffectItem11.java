/*
 * A value holder that also exposes its state policy and record.
 */
package app.ui;

public interface EffectItem11<T> extends ValueHolder<T> {
    StatePolicy getPolicy();

    StateRecord<T> getStateRecord();
}
