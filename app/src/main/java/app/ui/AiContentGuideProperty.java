/*
 * Kotlin property reference singleton for ChooseMediaState.showAiContentGuideView; get reads that
 * property from the state passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AiContentGuideProperty extends PropertyReference1Impl {
    public static final AiContentGuideProperty instance = new AiContentGuideProperty();

    @Override
    public final Object get(Object state) {
        // Casts the receiver, so an argument that is not a ChooseMediaState throws
        // ClassCastException.
        return ((ChooseMediaState) state).getShowAiContentGuideView();
    }

    public AiContentGuideProperty() {
        super(ChooseMediaState.class, "showAiContentGuideView", "getShowAiContentGuideView()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }
}
