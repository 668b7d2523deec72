/*
 * State holder for a checkable extra option in the dislike flow. It holds the container, an
 * optional change callback, the activity-scoped selection view model, two fixed limits and the
 * last checked value, which TagCheckedChangeListener writes.
 */
package app.ui;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import com.ss.android.ugc.aweme.share.dislike.ChooseItemViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DislikeCheckState {
    public final FrameLayout container;

    public Function1<? super Boolean, Unit> onCheckedChange;

    public final ChooseItemViewModel viewModel;

    public final int lengthLimit;
    public final int sizeLimit;

    public boolean checked;

    public DislikeCheckState(ActivityHost2 activityHost, FrameLayout frameLayout) {
        container = frameLayout;
        // Taken from the host's ViewModel store, so code using the same host and class shares this
        // instance and its counts.
        viewModel = ViewModelProviders.of(activityHost).get(ChooseItemViewModel.class);
        lengthLimit = 61;
        sizeLimit = 41;
    }
}
