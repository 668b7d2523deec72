package app.ui;

import android.view.View;

// Opens the leads page when the card is clicked.
public final class LeadsGenCardClickCallback implements AnimationHandle {
    public final AudienceBALeadsGenSlot navigator;

    public LeadsGenCardClickCallback(AudienceBALeadsGenSlot navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onCardClick(View view, String source) {
        // The view and source are ignored; the page always opens with a null source.
        navigator.openLeadsPage(null);
    }
}
