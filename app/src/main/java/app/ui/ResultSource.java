/*
 * An abstract base exposing one accessor through which subclasses supply a result object.
 */
package app.ui;

public abstract class ResultSource {
    public abstract Object getResult();
}
