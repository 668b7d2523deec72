/*
 * Fallback that keeps pre-compilation on by always answering false.
 */
package app.ui;

public final class DefaultPrePublishDowngradeConfig implements PrePublishDowngradeConfig {
    @Override // X.PrePublishDowngradeConfig
    public final boolean disablePreCompile() {
        return false;
    }
}
