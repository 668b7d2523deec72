/*
 * Builds the same 16 dp pen icon with the same tint attribute as PenIconSupplier. It then passes
 * the icon, together with the follow button background from followStyleProvider, through
 * ViewPaddingUtils.applyTint and returns the result. The background is read again on every invoke,
 * so a change in the provider shows up in the next drawable built.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class PenFollowIconSupplier extends _0mlQ implements Function0 {
    public final Context context;
    public final FollowStyleProvider followStyleProvider;

    public PenFollowIconSupplier(Context context, FollowStyleProvider followStyleProvider) {
        super(0);
        this.context = context;
        this.followStyleProvider = followStyleProvider;
    }

    @Override
    public final Object invoke() {
        IconDrawableBuilder builder = new IconDrawableBuilder();
        Integer sizeDp = 16;
        builder.width = DimenUtils3.toPx(DpConverter.toDp(sizeDp));
        builder.height = DimenUtils3.toPx(DpConverter.toDp(sizeDp));
        builder.iconRes = R.raw.icon_pen_fill;
        builder.tintColorAttr = R.attr.zy;
        return ViewPaddingUtils.applyTint(builder.build(context), followStyleProvider.getFollowBtnBackground());
    }
}
