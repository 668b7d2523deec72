/*
 * Kotlin property reference to ChooseMediaState's liveRecordingsCardShownInFirstScreen getter,
 * kept as one shared INSTANCE so code can pick out that boolean event field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: JediBooleanEvent liveRecordingsCardShownInFirstScreen
public final class LiveRecordingsCardShownProperty extends PropertyReference1Impl {
    public static final LiveRecordingsCardShownProperty INSTANCE = new LiveRecordingsCardShownProperty();

    public LiveRecordingsCardShownProperty() {
        super(ChooseMediaState.class, "liveRecordingsCardShownInFirstScreen",
                "getLiveRecordingsCardShownInFirstScreen()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }

    /**
     * Casts the given state unchecked; a non-ChooseMediaState argument throws ClassCastException.
     */
    @Override
    public final Object get(Object state) {
        return ((ChooseMediaState) state).getLiveRecordingsCardShownInFirstScreen();
    }
}
