package app.ui;

import X._18oh;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState;

/**
 * Same class, property name, descriptor and getter as SeaPdpContentListProperty.
 */
public final class SeaPdpContentListProperty2 extends _18oh {
    public static final SeaPdpContentListProperty2 INSTANCE = new SeaPdpContentListProperty2();

    @Override
    public final Object get(Object obj) {
        return ((SeaPdpMainState) obj).getContentList();
    }

    public SeaPdpContentListProperty2() {
        super(SeaPdpMainState.class, "contentList", "getContentList()Ljava/util/List;", 0);
    }
}
