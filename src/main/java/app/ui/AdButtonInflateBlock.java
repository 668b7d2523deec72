/*
 * Inflates the ad button layout when invoked and attaches it to the "ad4ad_button" view of the
 * holder's owner if that view is a ViewGroup. The owner must implement PageInfo; otherwise
 * invocation throws IllegalStateException. The inflated view is returned in both cases.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class AdButtonInflateBlock extends Lambda implements Function0 {

    public final AdButtonHolder holder;

    public AdButtonInflateBlock(AdButtonHolder adButtonHolder) {
        super(0);
        this.holder = adButtonHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AdButtonHolder adButtonHolder2 = this.holder;
        FragmentOwner owner = adButtonHolder2.owner;
        if (!(owner instanceof PageInfo)) {
            "invalid input component should be implemented from IFeedViewHolder".toString();
            throw new IllegalStateException("invalid input component should be implemented from IFeedViewHolder");
        }
        // A null or non-ViewGroup result leaves the inflated view unattached, but it is still
        // returned.
        View findView = ((PageInfo) owner).findView("ad4ad_button", true);
        ViewGroup viewGroup;
        if (findView instanceof ViewGroup) {
            viewGroup = (ViewGroup) findView;
        } else {
            viewGroup = null;
        }
        LayoutInflater from = ViewUtils5.from(adButtonHolder2.view.getContext());
        // Inflated with attachToRoot false, so the parent only supplies layout params; the
        // explicit addView below attaches it exactly once.
        View inflate = ViewUtils5.inflate(from, R.layout.b5b, viewGroup, false);
        if (viewGroup != null) {
            viewGroup.addView(inflate);
        }
        return inflate;
    }
}
