/*
 * One-shot layout callback for a title view. After a global layout it unregisters itself and
 * checks whether the first line of the title was ellipsized. If not, it asks the presenter to set
 * the text with a span over the suffix range. If so, it launches PoiRetagTitleLayoutJob on a new
 * scope built with IoDispatcher. Any exception is swallowed.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.bytedance.tux.input.TuxTextView;

import kotlin.text.a0;

public final class EllipsisLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TuxTextView titleView;
    public final String text;
    public final String suffix;
    public final PoiReTagBannerPresenter holder;
    public final String state;

    public EllipsisLayoutListener(TuxTextView view, String text, String suffix, PoiReTagBannerPresenter presenter, String state) {
        this.titleView = view;
        this.text = text;
        this.suffix = suffix;
        this.holder = presenter;
        this.state = state;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        try {
            // Unregistering first ensures the check runs once, even if a later step throws.
            ViewUtils5.removeOnGlobalLayoutListener(titleView.getViewTreeObserver(), this);
            boolean isEllipsized;
            // Only the first line is checked; getLayout can be null before the view is laid out,
            // which the catch absorbs.
            if (titleView.getLayout().getEllipsisCount(0) > 0) {
                isEllipsized = true;
            } else {
                isEllipsized = false;
            }
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("setExpTitleTv isEllipse:").append(isEllipsized));
            if (!isEllipsized) {
                // The span starts at the position a0.LJJIL returns for suffix in text and covers
                // suffix's length. If that position is 6 and the suffix is 4 characters long, the
                // range is 6 to 10.
                int i = a0.LJJIL(text, suffix, 0, false, 6);
                int i1 = suffix.length() + i;
                holder.setTextWithSpan(titleView, text, i, i1);
                return;
            }
            CoroutineDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
            ScopeHolder scope = CoroutineScopeFactory2.createScope(IoDispatcher.instance);
            PoiReTagBannerPresenter presenter = holder;
            TuxTextView view = titleView;
            String state1 = state;
            String firstText = suffix;
            // The job receives the view, presenter, state and suffix, but not the full text.
            CoroutineLauncher6.launch(scope, null, null, new PoiRetagTitleLayoutJob(view, presenter, state1, firstText, null), 3);
        } catch (Exception e) {
        }
    }
}
