package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoOpFollowView implements ECRelationButtonDelegate2 {
    @Override
    public void setFollowClickInterceptor(
            @Nullable Function1<? super SuspendContinuation<? super Boolean>, ?> function1) {}

    @Override
    public void setLoading(boolean z) {}

    @Override
    public void bindState(@NonNull RelationData2 relationData) {}

    @Override
    public void setFollowClickListener(
            @Nullable Function2<? super FollowStatus2, ? super FollowStatus2, Unit> function2) {}

    @Override
    @NonNull
    public View getView() {
        // Throws instead of returning a view, so this object must not be added to a layout.
        throw new IllegalArgumentException("must return the view");
    }

    @Override
    public void setButtonInitializer(
            @Nullable Function1<? super TuxButton, Unit> function1) {}

    @Override
    public void setTracker(@Nullable Function0<Tracker2> function0) {}

    @Override
    public void setDataChangeListener(
            @Nullable Function1<? super FollowStatus2, Unit> function1) {}
}
