/*
 * Supplies a HybridContext's container id as a string key. It returns an empty string, never null,
 * when either the context or its container id is null.
 */
package app.ui;

public final class ContainerIdAdapter implements StringKeyProvider {

    public final HybridContext info;

    public ContainerIdAdapter(HybridContext info) {
        this.info = info;
    }

    @Override
    public final String getKey() {
        HybridContext hybridContext = info;
        if (hybridContext != null) {
            String containerId = hybridContext.containerId;
            if (containerId != null) {
                return containerId;
            }
        }
        return "";
    }
}
