package app.ui;

import kotlin.jvm.functions.Function0;

public final class DetailPanelGetter extends FunctionReferenceBase implements Function0 {
    @Override
    public final Object invoke() {
        // Reads the field directly instead of calling a getter; the receiver must be a
        // ListCallback for the cast to succeed.
        return ((ListCallback) this.receiver).detailFragmentPanel;
    }

    public DetailPanelGetter(Object obj) {
        super(0, obj, AwemePoolSeedRequest.class, "getDetailFragmentPanel", "getDetailFragmentPanel()Lcom/ss/android/ugc/aweme/detail/operators/IDetailPageOperatorView;", 0);
    }
}
