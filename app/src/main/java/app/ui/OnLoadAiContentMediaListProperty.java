/*
 * Kotlin property reference to ChooseMediaState's onLoadAiContentMediaList getter, kept as one
 * INSTANCE so code can select that MediaListState field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaListState onLoadAiContentMediaList
public final class OnLoadAiContentMediaListProperty extends PropertyReference1Impl {
    public static final OnLoadAiContentMediaListProperty INSTANCE = new OnLoadAiContentMediaListProperty();

    public OnLoadAiContentMediaListProperty() {
        super(ChooseMediaState.class, "onLoadAiContentMediaList",
                "getOnLoadAiContentMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaListState;",
                0);
    }

    /**
     * The receiver is cast without a check; a wrong type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getOnLoadAiContentMediaList();
    }
}
