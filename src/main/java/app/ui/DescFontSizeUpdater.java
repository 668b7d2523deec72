/*
 * Two-argument function that stores a font mode on a VideoDescAssem's config and restyles its
 * description text. Mode 0 selects font 42, and any other value selects font 52. The chosen font
 * goes to both the TuxTextView and the assem's presenter.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._0mlQ;

public final class DescFontSizeUpdater extends _0mlQ implements Function2 {
    public DescFontSizeUpdater() {
        super(2);
    }

    @Override
    public final Object invoke(Object assemArg, Object modeArg) {
        VideoDescAssem assem = (VideoDescAssem) assemArg;
        int mode = ((Number) modeArg).intValue();
        // The mode is recorded before the view check, so it is saved even when no text view
        // exists.
        assem.descConfig().fontMode = mode;
        TuxTextView textView = assem.descTextView();
        if(textView != null) {
            VideoDescPresenter missingPresenter = null;
            // For example, mode 1 sets font 52 on the view and the presenter, while mode 0 sets
            // 42.
            if(mode != 0) {
                textView.setTuxFont(52);
                VideoDescPresenter presenter = assem.descPresenter;
                (presenter != null ? presenter : missingPresenter).updateTextFont(52);
            }
            else {
                textView.setTuxFont(42);
                VideoDescPresenter presenter = assem.descPresenter;
                (presenter != null ? presenter : missingPresenter).updateTextFont(42);
            }
        }

        return Unit.INSTANCE;
    }
}
