/*
 * On-demand lookup of one child of the preview's root view by id, repeated on every call and null
 * when that child is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;

import kotlin.jvm.functions.Function0;

public final class PreviewSecondViewFinder extends LambdaBase implements Function0 {
    public final RichTextPreviewView view;

    @Override
    public final Object invoke() {
        return this.view.rootView.findViewById(com.ss.android.ugc.tiktok.lite.R.id.fy2);
    }

    public PreviewSecondViewFinder(RichTextPreviewView richTextPreviewView) {
        super(0);
        this.view = richTextPreviewView;
    }
}
