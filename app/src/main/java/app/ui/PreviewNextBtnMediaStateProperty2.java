/*
 * Singleton Kotlin property reference that reads previewNextBtnMediaState from a ChooseMediaState,
 * so that property can be passed around as a value.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

public final class PreviewNextBtnMediaStateProperty2 extends MutablePropertyReference1Impl {
    public static final PreviewNextBtnMediaStateProperty2 INSTANCE = new PreviewNextBtnMediaStateProperty2();

    @Override
    public final Object get(Object obj) {
        // Any object that is not a ChooseMediaState makes this cast throw ClassCastException.
        return ((ChooseMediaState) obj).getPreviewNextBtnMediaState();
    }

    public PreviewNextBtnMediaStateProperty2() {
        super(ChooseMediaState.class, "previewNextBtnMediaState",
                "getPreviewNextBtnMediaState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaState;",
                0);
    }
}
