/*
 * Kotlin property reference to ChooseMediaState's notifyRefreshCoverWhenExitPreviewPage getter,
 * which yields a PreviewSelectedListState. The one INSTANCE lets code name that field by reference
 * instead of building a lambda.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: PreviewSelectedListState notifyRefreshCoverWhenExitPreviewPage
public final class NotifyRefreshCoverWhenExitPreviewProperty extends PropertyReference1Impl {
    public static final NotifyRefreshCoverWhenExitPreviewProperty INSTANCE = new NotifyRefreshCoverWhenExitPreviewProperty();

    public NotifyRefreshCoverWhenExitPreviewProperty() {
        super(ChooseMediaState.class, "notifyRefreshCoverWhenExitPreviewPage",
                "getNotifyRefreshCoverWhenExitPreviewPage()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/PreviewSelectedListState;",
                0);
    }

    /**
     * The state is cast unchecked; a non-ChooseMediaState throws ClassCastException.
     */
    @Override
    public final Object get(Object state) {
        return ((ChooseMediaState) state).getNotifyRefreshCoverWhenExitPreviewPage();
    }
}
