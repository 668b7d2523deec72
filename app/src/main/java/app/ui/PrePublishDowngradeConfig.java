/*
 * A single switch that tells callers whether to turn pre-compilation off.
 */
package app.ui;

public interface PrePublishDowngradeConfig {
    boolean disablePreCompile();
}
