/*
 * ViewPager adapter whose pages come from TabPanelController.pages, a list of page info paired
 * with a view factory. Creating an item builds the view, detaches it from any old parent, calls
 * onAttached on the StickerPanelCallback4 stored under tag k9t, and adds the view. Destroying an
 * item removes the view and calls onDetached unless the controller is locked.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PanelPagerAdapter extends PagerAdapter {
    public final TabPanelController tabPanel;

    @Override
    public final int getCount() {
        return this.tabPanel.pages.size();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object obj) {
        // Only View items are handled; the placeholder object returned for a missing page passes
        // through untouched.
        if (!(obj instanceof View) || ((View) obj) == null) {
            return;
        }
        View view = (View) obj;
        TabPanelController tabPanel2 = this.tabPanel;
        ViewUtils5.removeView(view, container);
        if (!tabPanel2.isLocked) {
            Object tag = view.getTag(R.id.k9t);
            if (tag instanceof StickerPanelCallback4) {
                StickerPanelCallback4 cbVar = (StickerPanelCallback4) tag;
                if (cbVar != null) {
                    cbVar.onDetached();
                }
            }
        }
    }

    @Override
    public final Object LJJII(int position, ViewGroup viewGroup) {
        Pair pair = (Pair) ListUtils17.getOrNull(position, this.tabPanel.pages);
        if (pair != null) {
            Function0 second = (Function0) pair.getSecond();
            if (second != null) {
                View view = (View) second.invoke();
                if (view != null) {
                    // The view must first leave any current parent, because addView rejects a
                    // child that already has one.
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ViewGroup parentGroup = (ViewGroup) parent;
                        if (parentGroup != null) {
                            ViewUtils5.removeView(view, parentGroup);
                        }
                    }
                    Object tag = view.getTag(R.id.k9t);
                    if (tag instanceof StickerPanelCallback4) {
                        StickerPanelCallback4 cbVar = (StickerPanelCallback4) tag;
                        if (cbVar != null) {
                            cbVar.onAttached();
                        }
                    }
                    viewGroup.addView(view);
                    return view;
                }
            }
        }
        return new Object();
    }

    public PanelPagerAdapter(TabPanelController TabPanelController) {
        this.tabPanel = TabPanelController;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // An identity check works because LJJII returns the page view itself as the item key.
        return view == obj;
    }
}
