/*
 * Suspending transform from a custom package input to custom schema data.
 */
package app.ui;

public interface GetCustomSchemaTransform extends SuspendTransform<CustomPackageInput, CustomSchemaData> {
}
