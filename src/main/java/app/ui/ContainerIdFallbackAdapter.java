/*
 * Returns the HybridContext's container id as a key through one conditional expression. It falls
 * back to an empty string when either the context or the id is null.
 */
package app.ui;

public final class ContainerIdFallbackAdapter implements StringKeyProvider {

    public final HybridContext info;

    public ContainerIdFallbackAdapter(HybridContext info) {
        this.info = info;
    }

    @Override
    public final String getKey() {
        HybridContext hybridContext = info;
        String value = hybridContext != null ? hybridContext.containerId : null;
        String nonNullValue = value;
        return nonNullValue != null ? nonNullValue : "";
    }
}
