/*
 * Supplies view model defaults: one ChatPanelViewModelFactory, built with argument 3 when the
 * owner is created, is returned on every factory request, and creation extras are derived from
 * this owner.
 */
package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

public final class ChatViewModelOwner implements HasDefaultViewModelProviderFactory {

    public final ChatPanelViewModelFactory viewModelFactory = new ChatPanelViewModelFactory(3);

    @Override
    public final ViewModelCreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtrasHelper.from(this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return this.viewModelFactory;
    }
}
