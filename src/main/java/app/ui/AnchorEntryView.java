/*
 * A view whose visibility requires three things: the account is logged in, the current anchor list
 * holds a Wikipedia-type anchor, and AnchorFeatureFlag.hideEntry is not set.
 */
package app.ui;

import app.lambda.ViewListener;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.base.AnchorListManager;
import com.ss.android.ugc.aweme.shortvideo.model.AnchorPublishStruct;

import java.util.ArrayList;
import java.util.List;

public class AnchorEntryView extends ActionTarget {

    @Override
    public final void refreshEntryVisibility() {
        MusicServiceHolder.INSTANCE.getWikiService();
        List anchors = AnchorListManager.LJFF();
        ArrayList anchorList = (ArrayList) anchors;
        boolean hasWikiAnchor = false;
        // Stops at the first anchor whose type matches AnchorType.WIKIPEDIA; an empty list leaves
        // hasWikiAnchor false, so the entry gets visibility 8.
        for (int index = 0; index < anchorList.size(); index++) {
            if (((AnchorPublishStruct) ListProtector.get(anchors, index)).type == AnchorType.WIKIPEDIA.getTYPE()) {
                hasWikiAnchor = true;
                break;
            }
        }
        if (ServiceLocator.get().getAccountService().isLogin() && hasWikiAnchor && !AnchorFeatureFlag.hideEntry) {
            ViewUtils.setVisibility(0, this.view);
        } else {
            ViewUtils.setVisibility(8, this.view);
        }
        // The click listener is bound again on every refresh, whatever the visibility.
        ViewUtils.bindClick(this.view, new ViewListener((Object) this, 35));
    }

    public AnchorEntryView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
