package app.ui;

import X._0mlQ;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeCheckPredicate extends _0mlQ implements Function1 {
    public AwemeCheckPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // True only for Awemes that RecordedAwemeIds reports as recorded.
        return RecordedAwemeIds.isRecorded((Aweme) obj);
    }
}
