/*
 * Turns a loaded bitmap into formatted comment text and shows it in a TuxTextView. The caller
 * passes mutable holders for the title, subtitle, user name and line limit, so their values are
 * read when the bitmap arrives, not when the callback is built. A failed load leaves the text view
 * as it was.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.share.improve.pkg.CommentSharePackage;

public final class CommentShareBitmapCallback extends BitmapCallback {
    public final ShareTextBoxViewHolder contextHolder;
    public final IntRef maxLines;
    public final TuxTextView textView;
    public final ObjectRef<String> title;
    public final ObjectRef<String> subtitle;
    public final ObjectRef<String> userName;

    public CommentShareBitmapCallback(ShareTextBoxViewHolder shareTextBoxViewHolder, ObjectRef<String> valueBox, ObjectRef<String> valueBox2, ObjectRef<String> valueBox3, IntRef intHolder, TuxTextView tuxTextView) {
        this.contextHolder = shareTextBoxViewHolder;
        this.title = valueBox;
        this.subtitle = valueBox2;
        this.userName = valueBox3;
        this.maxLines = intHolder;
        this.textView = tuxTextView;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        CommentSharePackageCompanion companion = CommentSharePackage.Companion;
        Context context = contextHolder.context;
        String str = title.element;
        String str2 = userName.element;
        // The icon edge is 16 dp converted to pixels; for example, on a screen that maps 1 dp to 3
        // px this gives 48.
        int iconSize = DimensionUtils2.getPixelValue(DpConverter2.dpToPx(16));
        int lines = maxLines.element;
        companion.getClass();
        // The text is built from the title and user name held at this moment, together with the
        // bitmap, the icon size and the line cap read from maxLines.
        TextContent7 textContentCreateCommentText = CommentSharePackageCompanion.createCommentText(context, str, str2, bitmap, iconSize, lines);
        textView.setText(textContentCreateCommentText);
    }

    @Override
    public final void onFailed(Throwable th) {
    }
}
