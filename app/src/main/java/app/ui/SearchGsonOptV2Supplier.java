package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchGsonOptV2Supplier extends LambdaBase implements Function0 {
    public SearchGsonOptV2Supplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Returns the raw int unchanged; the holder applies no range check or mapping.
        return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_gson_opt_v2", true);
    }
}
