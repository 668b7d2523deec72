/*
 * Second Kotlin property reference to ChooseMediaState.showAiContentGuideView, built and read
 * exactly as AiContentGuideProperty but held as its own singleton.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AiContentGuideStateProperty extends PropertyReference1Impl {
    public static final AiContentGuideStateProperty instance = new AiContentGuideStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getShowAiContentGuideView();
    }

    public AiContentGuideStateProperty() {
        // Owner class, property name and getter JVM descriptor let Kotlin reflection describe and
        // resolve the property.
        super(ChooseMediaState.class, "showAiContentGuideView", "getShowAiContentGuideView()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }
}
