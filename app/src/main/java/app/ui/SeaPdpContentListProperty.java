package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

public final class SeaPdpContentListProperty extends _18oh {
    public static final SeaPdpContentListProperty INSTANCE = new SeaPdpContentListProperty();

    @Override
    public final Object get(Object obj) {
        // Casts to SeaPdpMainState; other state types, including PdpMainState, throw
        // ClassCastException here.
        return ((SeaPdpMainState) obj).getContentList();
    }

    public SeaPdpContentListProperty() {
        super(SeaPdpMainState.class, "contentList", "getContentList()Ljava/util/List;", 0);
    }
}
