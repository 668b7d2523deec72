/*
 * Reports the measured width of the AI rewrite module's content view as the maximum width; refresh
 * does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule;

public final class AIRewriteMaxWidthProvider implements MaxWidthHost {
    public final AIRewriteModule module;

    public AIRewriteMaxWidthProvider(AIRewriteModule module) {
        this.module = module;
    }

    @Override
    public final int getMaxWidth() {
        // This returns 0 until the content view has been measured.
        return this.module.contentView.getMeasuredWidth();
    }

    @Override
    public final void refresh() {
    }
}
