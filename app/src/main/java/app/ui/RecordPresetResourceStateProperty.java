/*
 * Kotlin property reference to ChooseMediaState's recordPresetResourceState getter. It is shared
 * as one INSTANCE so callers can select that RecordPresetResourceState field by reference.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

// Property: RecordPresetResourceState recordPresetResourceState
public final class RecordPresetResourceStateProperty extends PropertyReference1Impl {
    public static final RecordPresetResourceStateProperty INSTANCE = new RecordPresetResourceStateProperty();

    public RecordPresetResourceStateProperty() {
        super(ChooseMediaState.class, "recordPresetResourceState",
                "getRecordPresetResourceState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/RecordPresetResourceState;",
                0);
    }

    /**
     * The receiver is cast unchecked; passing another type throws ClassCastException.
     */
    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getRecordPresetResourceState();
    }
}
