/*
 * Share-panel click listener that passes the clicked panel item to its fragment's share package,
 * sharing with the context captured at construction.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.relation.ffp.ui.RecEmptyFragment;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class RecEmptyChannelListener implements ChannelClickListener {
    public final RecEmptyFragment fragment;
    public final Context context;

    public RecEmptyChannelListener(RecEmptyFragment recEmptyFragment, Context context) {
        this.fragment = recEmptyFragment;
        this.context = context;
    }

    @Override
    public final void onClick(PanelItem panelItem, View view) {
        // The package is read from the fragment at click time, so a package set on the fragment
        // after construction is still used.
        BaseSharePackage sharePackage = this.fragment.sharePackage;
        if (sharePackage == null) {
            sharePackage = null;
        }
        sharePackage.share(this.context, panelItem);
    }
}
