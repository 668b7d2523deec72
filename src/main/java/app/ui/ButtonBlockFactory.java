/*
 * Block factory that returns a new UniversalPopupDualImageBlock for each call, built from the
 * given context, action listener and block.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;

public final class ButtonBlockFactory implements PopupBlockFactory {

    @Override
    public final PopupBlockView2 create(Context context, ActionListener17 actionListener, UniversalPopupBlock block) {
        return new UniversalPopupDualImageBlock(context, actionListener, block);
    }
}
