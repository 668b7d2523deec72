/*
 * True only when the integer can_exp_book_recommend equals 1; the default 0 gives false.
 */
package app.ui;

public final class ExpBookRecommend {
    public static final boolean canExpBookRecommend() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "can_exp_book_recommend", true) == 1;
    }
}
