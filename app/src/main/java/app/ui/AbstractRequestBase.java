/*
 * Abstract base whose only constructor takes an int and ignores it.
 */
package app.ui;

public abstract class AbstractRequestBase {

    public AbstractRequestBase(int param) {
    }

}
