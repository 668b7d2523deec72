package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

// Property: JediBooleanEvent recordPageExitState
public final class RecordPageExitStateProperty extends PropertyReference {
    /**
     * Shared reference to recordPageExitState. get casts its argument to ChooseMediaState before
     * reading.
     */
    public static final RecordPageExitStateProperty INSTANCE = new RecordPageExitStateProperty();

    public RecordPageExitStateProperty() {
        super(ChooseMediaState.class, "recordPageExitState",
                "getRecordPageExitState()Lcom/bytedance/jedi/arch/JediBooleanEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChooseMediaState) obj).getRecordPageExitState();
    }
}
