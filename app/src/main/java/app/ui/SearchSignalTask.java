/*
 * Abstract base class whose subclasses supply the work that execute() performs.
 */
package app.ui;

public abstract class SearchSignalTask {

    public abstract void execute();
}
