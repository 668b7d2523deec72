/*
 * Block factory that creates a new UniversalPopupContentBlock on each call from the given context,
 * action listener and block.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;

public final class ImageBlockFactory implements PopupBlockFactory {

    @Override
    public final PopupBlockView2 create(Context context, ActionListener17 actionListener, UniversalPopupBlock block) {
        return new UniversalPopupContentBlock(context, actionListener, block);
    }
}
