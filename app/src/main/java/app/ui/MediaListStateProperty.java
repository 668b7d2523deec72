/*
 * Kotlin property reference to ChooseMediaState.mediaListState, shared through INSTANCE. get casts
 * its receiver to ChooseMediaState, so any other receiver type throws ClassCastException.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class MediaListStateProperty
    extends PropertyReference1Impl {

    public static final MediaListStateProperty INSTANCE = new MediaListStateProperty();

    public MediaListStateProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(
            ChooseMediaState.class,
            "mediaListState",
            "getMediaListState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaListState;",
            0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((ChooseMediaState) receiver).getMediaListState();
    }
}
