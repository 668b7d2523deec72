package app.ui;

import kotlin.jvm.functions.Function0;

public final class DisablePostRollLongVideoFlag extends FunctionReference2<Boolean> implements Function0<Boolean> {
    public DisablePostRollLongVideoFlag() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        // Each invoke performs a fresh read. Nothing is cached in this class.
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "disable_show_post_roll_for_long_video", true, false);
    }
}
