/*
 * Receives a loaded bitmap and turns it into a 24 dp circular avatar span over a placeholder in a
 * spannable text. It then shows that text in the panel's text view and points the panel's click
 * view at the captured user. Because it is a one-argument Kotlin function, a loader can call it
 * once the bitmap is ready. The builder, start index, panel and user are all captured at
 * construction.
 */
package app.ui;

import Y.UserClickListener;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AvatarSpanInjector extends LambdaBase implements Function1 {
     public final Resources resources;
     public final SpannableStringBuilder builder;
     public final int startIndex;
     public final String placeholder;
     public final TakeTheStageGiftPanel panel;
     public final User user;

    public AvatarSpanInjector(Resources resources, SpannableStringBuilder builder, int i, TakeTheStageGiftPanel l, User user) {
        super(1);
        this.resources = resources;
        this.builder = builder;
        this.startIndex = i;
        this.placeholder = "{avatar}";
        this.panel = l;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        int dp = (int) DisplayUtils3.getDp(24.0F);
        Resources resources2 = this.resources;
        RoundedBitmapDrawable roundedBitmapDrawable = new RoundedBitmapDrawable(resources2, bitmap);
        roundedBitmapDrawable.setCircle();
        roundedBitmapDrawable.setBounds(0, 0, dp, dp);
        DrawableSpan3 span = new DrawableSpan3(roundedBitmapDrawable);
        SpannableStringBuilder spannableStringBuilder = this.builder;
        int i = this.startIndex;
        // The end index is exclusive: with startIndex 5 the span covers 5 up to 13, the eight
        // characters of the placeholder.
        int length = i + this.placeholder.length();
        try {
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. A failure here, such as an index past
            // the builder's length, is swallowed, so the text is still shown without the avatar.
            spannableStringBuilder.setSpan(span, i, length, 33);
        } catch (Throwable ignored) {
        }
        TextView textView = this.panel.avatarImage;
        if (textView != null) {
            textView.setText(this.builder);
        }
        TakeTheStageGiftPanel l = this.panel;
        User user2 = this.user;
        View view = l.clickView;
        if (view != null) {
            ViewUtils5.setClickListener(new UserClickListener(user2, 105), view);
        }
        return Unit.INSTANCE;
    }
}
