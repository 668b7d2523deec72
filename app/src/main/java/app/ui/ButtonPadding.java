/*
 * Supplies paddings as Padding3 values whose sides each pass through DpConverter.dp and then
 * DimenUtils3.px. createPadding gives 12, 8, 12, 6 for left, top, right and bottom, while
 * getPadding gives 8 on every side.
 */
package app.ui;

public final class ButtonPadding implements PaddingSource {
    public static final Padding3 createPadding() {
        int i = 12;
        return new Padding3(DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(8)), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(6)));
    }

    @Override
    public final Padding3 getPadding() {
        int i = 8;
        return new Padding3(DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))));
    }
}
