/*
 * Renders the forwarded post's title card as an off-screen view and saves it as a PNG sticker
 * file. run builds a vertical LinearLayout of width by height with a rounded-bottom background,
 * then adds an optional one-line description and a one-line '@nickname' row. It measures and lays
 * the layout out at exactly that size, draws it to a bitmap and writes the bitmap under the
 * creative's custom-sticker path. The result carries the file path and bitmap size, or null when
 * rendering gives no bitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.tiktok.lite.R;

import X._0mi6;

public final class ForwardTitleStickerTask extends StickerTaskRunner<CommentStickerTaskInput, CoverResult> {
    /**
     * Changed by run, not just read; the row removed for an empty description stays removed for
     * any later run on this instance.
     */
    public int height;
    public final int width;

    public ForwardTitleStickerTask(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override // app.ui.StickerTaskRunner
    public final Object run(Object commentStickerTaskInput, TaskRunContext taskRunContext) {
        CommentStickerTaskInput commentStickerTaskInput2 = (CommentStickerTaskInput) commentStickerTaskInput;
        Context context = commentStickerTaskInput2.params.context;
        ForwardMedia forwardMedia = commentStickerTaskInput2.params.media;
        // With no description there is no first text row, so the card loses that row's height; for
        // example, if the 18 value converts to 54 pixels, a height of 300 becomes 246.
        if (forwardMedia.getDesc().length() == 0) {
            this.height -= DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(18)));
        }
        final LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.width, this.height);
        // 17 is Gravity.CENTER, which centers the card inside whatever parent lays it out.
        layoutParams.gravity = 17;
        ViewUtils5.setLayoutParams(linearLayout, layoutParams);
        // 1 is LinearLayout.VERTICAL, so the description row sits above the author row.
        linearLayout.setOrientation(1);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColor = _0mi6.LJ(R.attr.yl);
        // Only the bottom corners are given a radius, so the card's top edge stays square.
        gradientDrawableBuilder.bottomRightRadius = _0mi6.LIZLLL(DpConverter2.dpToPx(_0mi6.LJ(8)));
        gradientDrawableBuilder.bottomLeftRadius = _0mi6.LIZLLL(DpConverter2.dpToPx(_0mi6.LJ(8)));
        linearLayout.setBackground(gradientDrawableBuilder.build(context));
        // the last argument flags which optional arguments keep their defaults
        ViewPaddingUtils.updatePaddingRelative(linearLayout, _0mi6.LJ(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(10)))),
                _0mi6.LJ(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(7)))), _0mi6.LJ(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(10)))),
                _0mi6.LJ(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(8)))), 16);
        TuxTextView tuxTextView = null;
        // Uses the same emptiness test as the height reduction above; if the two checks disagreed,
        // the card's height would not match its rows.
        if (forwardMedia.getDesc().length() > 0) {
            TuxTextView tuxTextView2 = new TuxTextView(context, null, 6, 0);
            ViewUtils5.setViewLayoutParams(tuxTextView2, new ViewGroup.LayoutParams(-1, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(18)))));
            tuxTextView2.setText(forwardMedia.getDesc());
            tuxTextView2.setMaxLines(1);
            tuxTextView2.setEllipsize(TextUtils.TruncateAt.END);
            Integer color = ThemeAttrResolver2.resolveColor(R.attr.e5, context);
            // Falls back to color 0, which is fully transparent, when the theme attribute does not
            // resolve.
            tuxTextView2.setTextColor(color != null ? color.intValue() : 0);
            tuxTextView2.setTuxFont(52);
            tuxTextView2.setGravity(48);
            tuxTextView = tuxTextView2;
        }
        TuxTextView tuxTextView3 = new TuxTextView(context, null, 6, 0);
        ViewUtils5.setViewLayoutParams(tuxTextView3, new ViewGroup.LayoutParams(-1, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(18)))));
        // Assumes the media has an author; a null author makes this line throw
        // NullPointerException.
        tuxTextView3.setText(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append('@').append(forwardMedia.getAuthor().getNickName())));
        tuxTextView3.setMaxLines(1);
        tuxTextView3.setEllipsize(TextUtils.TruncateAt.END);
        Integer color2 = ThemeAttrResolver2.resolveColor(R.attr.a06, context);
        tuxTextView3.setTextColor(color2 != null ? color2.intValue() : 0);
        tuxTextView3.setTuxFont(61);
        tuxTextView3.setGravity(48);
        // In a right-to-left context both rows get layout direction 1, which is RTL.
        if (RtlUtils6.isRtl(context)) {
            if (tuxTextView != null) {
                tuxTextView.setLayoutDirection(1);
            }
            tuxTextView3.setLayoutDirection(1);
        }
        if (tuxTextView != null) {
            linearLayout.addView(tuxTextView);
        }
        linearLayout.addView(tuxTextView3);
        // 1073741824 is MeasureSpec.EXACTLY, so the view is forced to exactly width by height
        // whatever its children ask for; layout must follow measure so the children have positions
        // before drawing.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(this.width, 1073741824), View.MeasureSpec.makeMeasureSpec(this.height, 1073741824));
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        Bitmap render = ViewBitmapRenderer.render(linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight(), linearLayout);
        // When rendering gives no bitmap, nothing is written and run returns null.
        if (render == null) {
            return null;
        }
        String resolvePath = ServiceLocator30.getInstance().getCoreServices().getPathService().resolvePath(commentStickerTaskInput2.creativeInfo, PathProvider2.CUSTOM_STICKER, "", true);
        // The current time in milliseconds goes between the directory and the fixed name, so
        // renders made in different milliseconds get distinct files; for example, a time of 123
        // gives the path followed by 123VideoTitle.png.
        String buildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(resolvePath).append(System.currentTimeMillis()).append("VideoTitle.png"));
        BitmapSaver5.saveBitmap(render, buildString, Bitmap.CompressFormat.PNG, 100);
        // Width and height come from the rendered bitmap; the fourth argument is left null.
        return new CoverResult(buildString, render.getWidth(), render.getHeight(), null);
    }
}
