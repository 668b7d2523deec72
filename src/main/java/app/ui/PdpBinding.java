/*
 * Groups a header adapter, a pager and a page view model, fixed at construction. Its mutable
 * fields hold a down position, a pointer id, a nullable scrolling flag and a dragged flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

public final class PdpBinding {
    public final PdpHeaderAdapter presenter;
    public final PagerView3 pager;
    public final PdpViewModel viewModel;
    public float downX, downY;
    public int pointerId;
    public Boolean wasScrolling;
    public boolean dragged;

    public PdpBinding(PdpHeaderAdapter presenter, HeadPagerView pager, PdpViewModel vm) {
        this.presenter = presenter;
        this.pager = pager;
        this.viewModel = vm;
    }
}
