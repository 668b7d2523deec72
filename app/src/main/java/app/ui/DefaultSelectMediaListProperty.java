/*
 * Kotlin property reference to the defaultSelectMediaList getter of ChooseMediaState. One shared
 * INSTANCE lets callers select that state field by reference instead of through a new lambda each
 * time.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaListState defaultSelectMediaList
public final class DefaultSelectMediaListProperty extends PropertyReference1Impl {
    public static final DefaultSelectMediaListProperty INSTANCE = new DefaultSelectMediaListProperty();

    public DefaultSelectMediaListProperty() {
        super(ChooseMediaState.class, "defaultSelectMediaList",
                "getDefaultSelectMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaListState;",
                0);
    }

    /**
     * The receiver is cast without a check, so anything other than a ChooseMediaState throws
     * ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getDefaultSelectMediaList();
    }
}
