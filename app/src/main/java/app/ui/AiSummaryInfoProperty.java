/*
 * Kotlin property reference to the aiSummaryInfo getter of PoiAiSummaryFeedBannerVMState, shared
 * through the single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class AiSummaryInfoProperty extends PropertyReference1Impl {
    public static final AiSummaryInfoProperty INSTANCE = new AiSummaryInfoProperty();

    public AiSummaryInfoProperty() {
        super(PoiAiSummaryFeedBannerVMState.class, "aiSummaryInfo", "getAiSummaryInfo()Lcom/ss/android/ugc/aweme/poi/uiwidget/banner/AiSummaryInfo;", 0);
    }

    @Override
    public final Object get(Object poiAiSummaryFeedBannerVMState) {
        // Because of the cast, any argument that is not that state type throws ClassCastException.
        return ((PoiAiSummaryFeedBannerVMState) poiAiSummaryFeedBannerVMState).getAiSummaryInfo();
    }
}
