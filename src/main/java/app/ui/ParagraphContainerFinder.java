/*
 * Lazy lookup of the LinearLayout that holds the paragraph views of a RichTextBoardView. It yields
 * null when rootView is null, and callers then skip adding views.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ParagraphContainerFinder
extends LambdaBase
implements Function0 {
    public final RichTextBoardView owner;

    @Override
    public final Object invoke() {
        View view = this.owner.rootView;
        if (view != null) {
            return view.findViewById(com.ss.android.ugc.tiktok.lite.R.id.vrd);
        }
        return null;
    }

    public ParagraphContainerFinder(RichTextBoardView richTextBoardView) {
        super(0);
        this.owner = richTextBoardView;
    }
}
