/*
 * Holds an ad card's parent view group and its context, a newly created CipFloatingNoticeBundle,
 * and a sheet reference assigned later.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

public final class AdCardContainer {
    public final ViewGroup container;
    public final Context context;
    public PeekSheetHost sheet;
    public final CipFloatingNoticeBundle state = new CipFloatingNoticeBundle(null);

    public AdCardContainer(ViewGroup viewGroup) {
        this.container = viewGroup;
        this.context = viewGroup.getContext();
    }
}
