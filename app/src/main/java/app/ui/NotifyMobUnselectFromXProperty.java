/*
 * Kotlin property reference to ChooseMediaState's notifyMobUnselectMediaFromX getter, held as one
 * INSTANCE for selecting that MediaModel field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaModel notifyMobUnselectMediaFromX
public final class NotifyMobUnselectFromXProperty extends PropertyReference1Impl {
    public static final NotifyMobUnselectFromXProperty INSTANCE = new NotifyMobUnselectFromXProperty();

    public NotifyMobUnselectFromXProperty() {
        super(ChooseMediaState.class, "notifyMobUnselectMediaFromX",
                "getNotifyMobUnselectMediaFromX()Lcom/ss/android/ugc/aweme/mediachoose/helper/MediaModel;", 0);
    }

    /**
     * Casts without checking, so a receiver of another type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getNotifyMobUnselectMediaFromX();
    }
}
