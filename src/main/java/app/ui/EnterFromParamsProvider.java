package app.ui;

import java.util.Map;

// Supplies the "enter_from" extra parameter for mob events
public final class EnterFromParamsProvider extends BaseMobParams {

    public final String enterFrom;

    public EnterFromParamsProvider(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    // Return a new map holding the enter_from param
    @Override
    public Map<String, String> mobExtraParams() {
        // Each call builds a new map, so a caller's edits never reach later calls.
        return new EnterFromParams2(this);
    }

    @Override
    public final boolean onShot(String name) {
        return false;
    }
}
