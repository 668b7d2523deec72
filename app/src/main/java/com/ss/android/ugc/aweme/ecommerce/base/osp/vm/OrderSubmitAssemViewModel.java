package com.ss.android.ugc.aweme.ecommerce.base.osp.vm;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.keva.Keva;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The order submit page's view model, as the build's callers use it: the notes that the buyer
 * wrote to the shops, kept in the page's Keva store under "osp_shop_notes" so that a page that
 * keeps them (keepShopNotes) takes them back.
 */
public class OrderSubmitAssemViewModel extends AssemViewModel<Object> {
    public static final String KEY_SHOP_NOTES = "osp_shop_notes";

    /** The order submit page's store, opened on first use. */
    public static final Lazy<Keva> kevaDelegate = LazyKt.lazy(() -> Keva.getRepo("order_submit"));

    public boolean keepShopNotes;
    public String shopNotes;

    /** Takes back the shop notes kept in the store, if any. */
    public void restoreShopNotes() {
        String saved = kevaDelegate.getValue().getString(KEY_SHOP_NOTES, null);
        if (saved != null) {
            shopNotes = saved;
        }
    }
}
