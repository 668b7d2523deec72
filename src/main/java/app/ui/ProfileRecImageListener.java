/*
 * Counts final image loads on a recommendation card through its view model. Once the count reaches
 * the model's threshold, it sends a one-time friend_reco_card_load event carrying the card's
 * author id and item id. The counter, the threshold, the flag and the exposed UI state all live on
 * the shared ProfileRecViewModel.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.ss.android.ugc.aweme.profilerec.vm.ProfileRecViewModel;

// Image listener for profile recommendation
public final class ProfileRecImageListener extends EmptyImageListener {
    public final ProfileRecViewModel viewModel;

    public ProfileRecImageListener(ProfileRecViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageSize imageSize, Animatable animatable) {
        ProfileRecViewModel model = this.viewModel;
        // The event is considered only on the load that makes the counter exactly equal the
        // threshold. For example, with a threshold of 3 the third final image triggers it, and the
        // fourth and later loads skip it.
        if (model.impressionCounter.incrementAndGet() == model.impressionThreshold) {
            // getAndSet(true) lets only the first caller that flips the flag from false go on, so
            // at most one event is sent per view model.
            if (!model.initFlag.getAndSet(true)) {
                // Reads the current UI state to get the author uid and item id used as event
                // parameters.
                ProfilePopupUIState uiState = (ProfilePopupUIState) model.exposedFlow.getValue();
                ProfileRecData data = uiState.profileRecData;
                String authorId = data.uid;
                String itemId = data.getItemId();
                ParamsBuilder builder = new ParamsBuilder();
                builder.putSanitized("author_id", authorId);
                builder.putSanitized("item_id", itemId);
                EventTracker43.trackEventAll("friend_reco_card_load", builder.params);
            }
        }
    }
}
