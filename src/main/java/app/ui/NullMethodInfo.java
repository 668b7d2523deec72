/*
 * Reports a null name and null access to every caller.
 */
package app.ui;

public abstract class NullMethodInfo extends SparkJsbHandler {

    @Override
    public final AccessLevel getAccess() {
        return null;
    }

    @Override
    public final String getName() {
        return null;
    }
}
