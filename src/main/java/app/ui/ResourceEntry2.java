/*
 * Pairs a string key with a ResourceSpec in two final fields, set once by the constructor.
 */
package app.ui;

public final class ResourceEntry2 {
    public final String key;
    public final ResourceSpec spec;

    public ResourceEntry2(String str, ResourceSpec resourceSpec) {
        this.key = str;
        this.spec = resourceSpec;
    }
}
