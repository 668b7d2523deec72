/*
 * Block factory that creates a new ActionBlockView on each call, so the block is rendered as a row
 * of action buttons.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;

public final class FullscreenBlockFactory implements PopupBlockFactory {

    @Override
    public final PopupBlockView2 create(Context context, ActionListener17 actionListener, UniversalPopupBlock block) {
        return new ActionBlockView(context, actionListener, block);
    }
}
