/*
 * Single shared INSTANCE whose showGuide and dismissGuide return at once, so callers can invoke
 * either at any time with no effect.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.guide.IFollowTabBubbleGuideHelper;

// No-op implementation.
public final class FollowTabBubbleGuideHelper implements IFollowTabBubbleGuideHelper {
    public static final FollowTabBubbleGuideHelper INSTANCE = new FollowTabBubbleGuideHelper();

    @Override
    public final void showGuide() {
    }

    @Override
    public final void dismissGuide() {
    }
}
