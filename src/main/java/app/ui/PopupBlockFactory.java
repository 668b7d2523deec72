/*
 * Creates the view object for one popup block from a context, an action listener and the block's
 * data.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlock;

public interface PopupBlockFactory {
    PopupBlockView2 create(Context context, ActionListener17 actionListener, UniversalPopupBlock universalPopupBlock);
}
