/*
 * Renders a small label showing the kct string and saves it as a PNG sticker. run builds a
 * FrameLayout with a height of 20 converted to pixels, start and end padding, and a stroked
 * background. It centers a one-line text view inside, measures the frame with a capped width and
 * an exact height, draws it to a bitmap, and writes the bitmap under the creative's custom-sticker
 * path. The result carries the file path and bitmap size, or null if drawing yields no bitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import X._0mi6;

public final class OriginalTagStickerTask extends StickerTaskRunner<CommentStickerTaskInput, CoverResult> {
    @Override // app.ui.StickerTaskRunner
    public final Object run(Object commentStickerTaskInput, TaskRunContext taskRunContext) {
        CommentStickerTaskInput commentStickerTaskInput2 = (CommentStickerTaskInput) commentStickerTaskInput;
        Context context = commentStickerTaskInput2.params.context;
        FrameLayout frameLayout = new FrameLayout(context);
        // A width of -2 is WRAP_CONTENT, so the label is only as wide as its text, up to the cap
        // applied at measure time.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(20))));
        layoutParams.gravity = 17;
        ViewUtils5.setFrameLayoutParams(frameLayout, layoutParams);
        // the last argument flags which optional arguments keep their defaults
        ViewPaddingUtils.updatePaddingRelative(frameLayout, _0mi6.LJ(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(6)))), null,
                _0mi6.LJ(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(6)))), null, 26);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.defaultColor = _0mi6.LJ(R.attr.yq);
        // Sets a stroke on the background drawable.
        gradientDrawableBuilder.strokeWidth = _0mi6.LIZLLL(DpConverter2.dpToPx(_0mi6.LJ(4)));
        frameLayout.setBackground(gradientDrawableBuilder.build(context));
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setText(context.getString(R.string.kct));
        tuxTextView.setMaxLines(1);
        tuxTextView.setEllipsize(TextUtils.TruncateAt.END);
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.ys, context);
        // Falls back to color 0, which is transparent, if the theme attribute does not resolve.
        tuxTextView.setTextColor(color != null ? color.intValue() : 0);
        tuxTextView.setTuxFont(72);
        // -2 by -1 means wrap the width and match the parent's height, so gravity 17, which is
        // CENTER, centers the text vertically within the fixed row.
        ViewGroup.LayoutParams layoutParams2 = new ViewGroup.LayoutParams(-2, -1);
        tuxTextView.setGravity(17);
        ViewUtils5.setViewLayoutParams(tuxTextView, layoutParams2);
        if (RtlUtils6.isRtl(context)) {
            tuxTextView.setLayoutDirection(1);
        }
        frameLayout.addView(tuxTextView);
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the frame may be narrower than 156 minus 8
        // converted units but never wider, and longer text is ellipsized; for example, if those
        // convert to 468 and 24 pixels, the cap is 444. The height mode is exact.
        frameLayout.measure(View.MeasureSpec.makeMeasureSpec(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(156))) - DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(8))), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(DimensionUtils2.toPixelSize(DpConverter2.dpToPx(_0mi6.LJ(20))), 1073741824));
        frameLayout.layout(0, 0, frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight());
        Bitmap render = ViewBitmapRenderer.render(frameLayout.getMeasuredWidth(), frameLayout.getMeasuredHeight(), frameLayout);
        // A null bitmap means nothing is saved and run returns null.
        if (render == null) {
            return null;
        }
        String resolvePath = ServiceLocator30.getInstance().getCoreServices().getPathService().resolvePath(commentStickerTaskInput2.creativeInfo, PathProvider2.CUSTOM_STICKER, "", true);
        // Putting the current milliseconds before the fixed name gives renders made at different
        // times distinct files, for example the path followed by 123OriginalTag.png.
        String buildString = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append(resolvePath).append(System.currentTimeMillis()).append("OriginalTag.png"));
        BitmapSaver5.saveBitmap(render, buildString, Bitmap.CompressFormat.PNG, 100);
        return new CoverResult(buildString, render.getWidth(), render.getHeight(), null);
    }
}
