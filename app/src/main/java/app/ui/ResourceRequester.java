/*
 * Contract for issuing a ResourceRequest3 and passing its outcome to a ResourceCallback4.
 */
package app.ui;

public interface ResourceRequester {
    public void request(ResourceRequest3 resourceRequest, ResourceCallback4 resourceCallback4);
}
