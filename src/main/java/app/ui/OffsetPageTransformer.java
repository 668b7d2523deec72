package app.ui;

import android.view.View;

/**
 * Page transformer that offsets each page by a fixed factor of its position.
 */
public final class OffsetPageTransformer implements PagerTransformer {

    public final int offsetFactor;

    public OffsetPageTransformer(int factor) {
        this.offsetFactor = factor;
    }

    @Override
    public void transformPage(View view, float position) {
        // The offset grows linearly with position: a factor of 100 at position -0.5 gives -50.
        ViewUtils5.setViewOffset(view, (float) offsetFactor * position);
    }
}
