/*
 * Instant clone view that reports the layout resource id R.id.kf9 as the container for its
 * fragment.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ss.android.ugc.tiktok.lite.R;

public final class PanelFragmentContainer extends InstantCloneView {
    public PanelFragmentContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int getFragmentContainerViewId() {
        return R.id.kf9;
    }
}
