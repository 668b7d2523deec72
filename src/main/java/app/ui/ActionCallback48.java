/*
 * Two-outcome callback: cancellation, or success carrying a ProductInfo result.
 */
package app.ui;

public interface ActionCallback48 {
    void onCancel();
    void onSuccess(ProductInfo result);
}
