/*
 * Kotlin property reference to ChooseMediaState's mobUnselectMediaFromCheckBox getter. The single
 * INSTANCE lets observers name that MediaModel field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: MediaModel mobUnselectMediaFromCheckBox
public final class MobUnselectFromCheckBoxProperty extends PropertyReference1Impl {
    public static final MobUnselectFromCheckBoxProperty INSTANCE = new MobUnselectFromCheckBoxProperty();

    public MobUnselectFromCheckBoxProperty() {
        super(ChooseMediaState.class, "mobUnselectMediaFromCheckBox",
                "getMobUnselectMediaFromCheckBox()Lcom/ss/android/ugc/aweme/mediachoose/helper/MediaModel;", 0);
    }

    /**
     * The argument is cast unchecked, so passing any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object chooseMediaState) {
        return ((ChooseMediaState) chooseMediaState).getMobUnselectMediaFromCheckBox();
    }
}
