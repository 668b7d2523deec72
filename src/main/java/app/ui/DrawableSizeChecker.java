/*
 * Checks an image view once, after its next layout pass, for a drawable much larger than the view.
 * When either drawable side is more than twice the matching view side, it reports an exception
 * whose message carries the view's resource name, both sizes, the byte count for bitmap drawables
 * and the stack string that BigBitmapCheckKit's map holds for the drawable.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.ss.android.ugc.aweme.xtrace.BigBitmapCheckKit;

public final class DrawableSizeChecker implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageView view;
    public final Drawable drawable;

    public DrawableSizeChecker(ImageView view, Drawable drawable) {
        this.view = view;
        this.drawable = drawable;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing the listener first means this check fires once per registration, even if more
        // layouts follow.
        ViewUtils5.removeOnGlobalLayoutListener(this.view.getViewTreeObserver(), this);
        int viewWidth = this.view.getWidth();
        int viewHeight = this.view.getHeight();
        int drawableWidth = this.drawable.getBounds().width();
        int drawableHeight = this.drawable.getBounds().height();
        // A view with zero width or height is skipped; for example, a 100x50 view with a 250x40
        // drawable is reported because 250 is greater than 200.
        if (viewWidth != 0 && viewHeight != 0 && (drawableWidth > viewWidth * 2 || drawableHeight > viewHeight * 2)) {
            String resourceName = null;
            try {
                // The lookup can throw for a view without a usable id, and the name then stays
                // null in the message.
                resourceName = view.getResources().getResourceName(view.getId());
            } catch (Throwable t) {
                // ignore
            }
            StringBuilder sb = new StringBuilder();
            sb.append("drawable size exceeds the limit: ");
            sb.append("view id name: ");
            sb.append(resourceName);
            sb.append(" view width:").append(viewWidth);
            sb.append(" view height:").append(viewHeight);
            sb.append(" drawable width:").append(drawableWidth);
            sb.append(" drawable height:").append(drawableHeight);
            if (drawable instanceof BitmapDrawable) {
                sb.append(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(" bitmap count:")
                        .append(((BitmapDrawable) drawable).getBitmap().getByteCount())));
            }
            String drawableStack = BigBitmapCheckKit.drawableStackMap.get(drawable);
            sb.append("\ncall stack:").append(drawableStack);
            ExceptionReporter6.reportException("LaunchProtectException", "BigBitmapCheckKit", new BigBitmapException(sb.toString()));
        }
        // The map entry is replaced with an empty string whether or not a report was made.
        BigBitmapCheckKit.drawableStackMap.put(drawable, "");
    }
}
