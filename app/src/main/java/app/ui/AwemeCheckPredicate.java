/*
 * A one-argument Kotlin function that casts its argument to Aweme and returns whether
 * RecordedAwemeIds reports it as recorded.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeCheckPredicate extends Lambda implements Function1 {
    public AwemeCheckPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return RecordedAwemeIds.isRecorded((Aweme) obj);
    }
}
