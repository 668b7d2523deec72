package app.ui;

/**
 * Registration of one SMB feature key with its scope and namespace.
 */
public final class FeatureConfig2 {
    public final FeatureScope scope;
    public final String key;
    public final String namespace;
    public final boolean persist;

    /**
     * Every config gets namespace f_live_smb and persist false; only key and scope differ.
     */
    public FeatureConfig2(String key, FeatureScope scope) {
        this.key = key;
        this.scope = scope;
        this.persist = false;
        this.namespace = "f_live_smb";
    }
}
