/*
 * Click listener for one option row that passes its item to the adapter's onItemSelected callback;
 * the adapter and item are fixed at creation.
 */
package app.ui;

import android.view.View;

public final class OnboardingItemClickListener implements View.OnClickListener {

    public final OnboardingItemAdapter adapter;
    public final OnboardingItem item;
    public OnboardingItemClickListener(OnboardingItemAdapter adapter, OnboardingItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemSelected.invoke(this.item);
    }
}
