/*
 * Contract for a named handler whose accept method reports whether it takes a string in a context.
 */
package app.ui;

public interface ActionHandler11 {
    String getName();

    boolean accept(ActionContext actionContext, String str);
}
