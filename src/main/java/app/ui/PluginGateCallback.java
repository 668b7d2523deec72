/*
 * Passes load outcomes to PluginGate.setResult: 0 on success, otherwise the failure's result code.
 */
package app.ui;

public final class PluginGateCallback implements DfLoadCallback {
    public PluginGateCallback() {
    }

    @Override
    public final void onSuccess(String pkg, boolean alreadyInstalled) {
        PluginGate.setResult(0);
    }

    @Override
    public final void onFailure(int resultCode, String pkg, boolean alreadyInstalled) {
        PluginGate.setResult(resultCode);
    }
}
