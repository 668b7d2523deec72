/*
 * Kotlin property reference to ChooseMediaState's recordPageExitState getter. The shared INSTANCE
 * selects that boolean event field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: JediBooleanEvent recordPageExitState
public final class RecordPageExitStateProperty extends PropertyReference1Impl {
    public static final RecordPageExitStateProperty INSTANCE = new RecordPageExitStateProperty();

    public RecordPageExitStateProperty() {
        super(ChooseMediaState.class, "recordPageExitState",
                "getRecordPageExitState()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }

    /**
     * Casts without checking, so a non-ChooseMediaState throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getRecordPageExitState();
    }
}
