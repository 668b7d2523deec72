/*
 * Holds a config context, a component node and the exposure record that was passed as the new
 * exposure.
 */
package app.ui;

public final class FcpNodeBinding {
    public final ComponentConfig4 context;
    public final ComponentNode2 node;
    public final ExposureRecord3 exposure;

    public FcpNodeBinding(ComponentConfig4 context, ComponentNode2 node, ChangeKind changeKind, ExposureRecord3 newExposure) {
        this.context = context;
        this.node = node;
        this.exposure = newExposure;
    }
}
