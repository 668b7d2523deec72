/*
 * Kotlin property reference to ChooseMediaState.previewAutoCutBtnState, shared through INSTANCE.
 * get casts its receiver to ChooseMediaState and returns that getter's PreviewNextBtnState value.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PreviewAutoCutBtnStateProperty
    extends PropertyReference1Impl {

    public static final PreviewAutoCutBtnStateProperty INSTANCE = new PreviewAutoCutBtnStateProperty();

    public PreviewAutoCutBtnStateProperty() {
        // Supplies the owner class, property name and JVM getter signature that describe this
        // reference.
        super(ChooseMediaState.class, "previewAutoCutBtnState", "getPreviewAutoCutBtnState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/PreviewNextBtnState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getPreviewAutoCutBtnState();
    }
}
