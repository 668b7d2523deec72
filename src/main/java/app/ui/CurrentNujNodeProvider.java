/*
 * String provider "current_nuj_node" that exposes the shared NujState.currentNode, which starts as
 * an empty string.
 */
package app.ui;

public final class CurrentNujNodeProvider extends StringProvider {
    public static final CurrentNujNodeProvider INSTANCE = new CurrentNujNodeProvider();

    @Override
    public final String getName() {
        return "current_nuj_node";
    }

    @Override
    public final String getValue() {
        String str = NujState.currentNode;
        return NujState.currentNode;
    }
}
