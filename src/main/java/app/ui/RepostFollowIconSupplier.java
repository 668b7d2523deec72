/*
 * Builds a 16 dp filled repost icon against the stored context, using a different tint attribute
 * from the pen icon. It returns ViewPaddingUtils.applyTint of that icon with the follow button
 * background, which is read from followStyleProvider on each invoke. It works the same way as
 * PenFollowIconSupplier apart from the icon resource and the tint attribute.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.tiktok.lite.R;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class RepostFollowIconSupplier extends _0mlQ implements Function0 {
    public final Context context;
    public final FollowStyleProvider followStyleProvider;

    public RepostFollowIconSupplier(Context context, FollowStyleProvider followStyleProvider) {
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
        builder.iconRes = R.raw.icon_repost_fill;
        builder.tintColorAttr = R.attr.e5;
        return ViewPaddingUtils.applyTint(builder.build(context), followStyleProvider.getFollowBtnBackground());
    }
}
