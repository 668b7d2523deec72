/*
 * Abstract base that declares one restore step; FragmentStateRestorer implements it.
 */
package app.ui;

public abstract class StateRestorer {
    public abstract void restore();
}
