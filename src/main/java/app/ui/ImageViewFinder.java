/*
 * Lazy lookup of the background ImageView inside a RichTextBoardView's inflated root. It returns
 * null when rootView is null.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ImageViewFinder
extends LambdaBase
implements Function0 {
    public final RichTextBoardView owner;

    @Override
    public final Object invoke() {
        View view = this.owner.rootView;
        if (view != null) {
            return view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.bv5);
        }
        return null;
    }

    public ImageViewFinder(RichTextBoardView richTextBoardView) {
        super(0);
        this.owner = richTextBoardView;
    }
}
