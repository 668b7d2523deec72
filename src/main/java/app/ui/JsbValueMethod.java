/*
 * Method base whose subclasses supply a result through getValue().
 */
package app.ui;

public abstract class JsbValueMethod<P, R> extends JsbMethodBase<P, R>
{
    public abstract Object getValue();
}
