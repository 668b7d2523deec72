package app.ui;

import kotlin.jvm.functions.Function0;

public final class CommentDarkModeOfflineSupplier extends LambdaBase<Integer> implements Function0<Integer> {
    @Override
    public final Integer invoke() {
        // Raw integer; CommentExpSettings splits it into variant one and variant two.
        return Integer.valueOf(SettingsManager2.getPrimaryProvider().getValueSafely(31744, 0, "comment_dark_mode_offline", true));
    }

    public CommentDarkModeOfflineSupplier() {
        super(0);
    }
}
