/*
 * Receives the ResourceResponse of a finished resource request through onSuccess or onError, as
 * RequestCallbackInvoker does.
 */
package app.ui;

public interface ResourceCallback4 {
    public void onError(ResourceResponse resourceResponse);

    public void onSuccess(ResourceResponse resourceResponse);
}
