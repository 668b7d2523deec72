/*
 * Reads the bannerInfo field of an InboxBannerViewModelState passed in as the receiver, through
 * one shared instance.
 */
package app.ui;

import X._18oh;

public final class BannerInfoProperty extends _18oh {
    public static final BannerInfoProperty INSTANCE = new BannerInfoProperty();

    @Override
    public final Object get(Object receiver) {
        // Any other receiver type makes this cast throw ClassCastException.
        InboxBannerViewModelState state = (InboxBannerViewModelState) receiver;
        return state.bannerInfo;
    }

    public BannerInfoProperty() {
        super(InboxBannerViewModelState.class, "bannerInfo", "getBannerInfo()Lcom/ss/android/ugc/aweme/inbox/banner/model/InboxBannerInfo;", 0);
    }
}
