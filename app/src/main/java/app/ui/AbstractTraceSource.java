/*
 * Base class for trace sources, each holding a fixed name given by its subclass.
 */
package app.ui;

public abstract class AbstractTraceSource {
    public final String name;

    public AbstractTraceSource(String str) {
        name = str;
    }
}
