/*
 * Observer that, for each new AdjustResult, hands the stored button list, the extra button and the
 * result's options to the adjust panel fragment's setupOptionViews.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.prompt.panel.adjust.PromptAdjustPanelFragment;

import java.util.List;

public final class AdjustPanelObserver<T> implements Observer<AdjustResult> {

    public final PromptAdjustPanelFragment fragment;
    public final List<TuxButton> buttons;
    public final TuxButton button;

    public AdjustPanelObserver(PromptAdjustPanelFragment fragment,
                               List<? extends TuxButton> buttons,
                               TuxButton button) {
        this.fragment = fragment;
        // Keeps the caller's list object itself, so later changes to that list are seen on the
        // next update; the cast from the wildcard type is unchecked.
        this.buttons = (List<TuxButton>) buttons;
        this.button = button;
    }

    @Override
    public final void onChanged(AdjustResult result) {
        PromptAdjustPanelFragment frag = fragment;

        frag.setupOptionViews(buttons, button, result.options);
    }
}
