package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoOpFollowButton implements ECRelationTextViewDelegate2 {
    @Override
    public void setFollowClickInterceptor(
            @Nullable Function1<? super SuspendContinuation<? super Boolean>, ?> function1) {}

    @Override
    public void bindState(@Nullable RelationData3 relationData) {}

    @Override
    @NonNull
    public View getView() {
        // No view exists, so any caller that asks for one fails at once with
        // IllegalArgumentException.
        throw new IllegalArgumentException("must return the view");
    }

    @Override
    public void setFollowClickListener(
            @Nullable Function2<? super FollowStatus2, ? super FollowStatus2, Unit> function2) {}

    @Override
    public void setTracker(@Nullable Function0<Tracker2> function0) {}

    @Override
    public void setDataChangeListener(
            @Nullable Function1<? super FollowStatus2, Unit> function1) {}
}
