/*
 * Builds Padding3 values with 8 on every side, each passed through DpConverter.dp and then
 * DimenUtils3.px. The static createPadding and the instance getPadding, which subclasses may
 * override, give equal values here, each call as a new object.
 */
package app.ui;

public class DefaultPadding implements PaddingSource {
    public static final Padding3 createPadding() {
        int i = 8;
        return new Padding3(DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))));
    }

    @Override
    public Padding3 getPadding() {
        int i = 8;
        return new Padding3(DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))), DimenUtils3.px(DpConverter.dp(Integer.valueOf(i))));
    }
}
