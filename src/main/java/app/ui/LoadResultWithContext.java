/*
 * Immutable pair of a template load result and the load context it came with; the constructor
 * takes the result first.
 */
package app.ui;

public final class LoadResultWithContext {
    public final MynaTemplateLoadContext context;
    public final MynaTemplateLoadResult result;

    public LoadResultWithContext(MynaTemplateLoadResult result, MynaTemplateLoadContext context) {
        this.context = context;
        this.result = result;
    }
}
