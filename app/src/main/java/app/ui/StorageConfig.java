/*
 * Value object with a single debug flag, which the no-argument constructor always sets to false.
 * Equality and hash code depend only on that flag, and toString builds its text through
 * StringBuilderPool.
 */
package app.ui;

public final class StorageConfig {
    public final boolean debugMode;

    public StorageConfig() { debugMode = false; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StorageConfig)) {
            return false;
        }
        StorageConfig tTKVStorageConfig = (StorageConfig) obj;
        return this.debugMode == tTKVStorageConfig.debugMode;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the flag alone, so two equal configs always hash the same.
        return ViewUtils5.hashBoolean(this.debugMode);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("TTKVStorageConfig(isDebugMode=");
        sb.append(debugMode);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
