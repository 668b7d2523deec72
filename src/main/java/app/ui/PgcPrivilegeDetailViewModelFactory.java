/*
 * A ViewModel factory that captures the user id, lifecycle owner, page mode, texts and item list
 * at construction. Each supported create call builds a new PrivilegeDetailViewModel from those
 * values. The two overloads that take creation extras hand this factory to a shared defaults
 * helper.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.viewmodel.PrivilegeDetailViewModel;

import java.util.List;

public final class PgcPrivilegeDetailViewModelFactory implements ViewModelProvider.Factory {
    public final long userId;
    public final LifecycleOwner mLifecycleOwner;
    public final PageDisplayMode repository;
    public final String sourceId;
    public final String subtitle;
    public final String description;
    public final String buttonText;
    public final String title;
    public final List<ItemModel> items;
    public final String extra;

    /**
     * The ViewModel receives these values in a different order from this constructor: title before
     * subtitle, and buttonText before description. Reordering either list must keep the mapping by
     * name.
     */
    public PgcPrivilegeDetailViewModelFactory(
            long userId,
            long privilegeId,
            LifecycleOwner lifecycleOwner,
            PageDisplayMode repository,
            String sourceId,
            String subtitle,
            String ignoredText,
            String title,
            String description,
            String buttonText,
            String extra,
            List<ItemModel> items) {
        this.sourceId = sourceId;
        this.subtitle = subtitle;
        this.description = description;
        this.buttonText = buttonText;
        this.title = title;
        this.items = items;
        this.mLifecycleOwner = lifecycleOwner;
        this.repository = repository;
        this.userId = userId;
        this.extra = extra;
    }

    @Override
    public ViewModel create(KClassRef modelClass, ViewModelCreationExtras extras) {
        // Delegates to the shared defaults helper, passing this factory along with the requested
        // class and extras.
        return ViewModelFactoryDefaults.createForKClass(this, modelClass, extras);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The check passes for PrivilegeDetailViewModel or any of its supertypes, so asking for
        // ViewModel.class also yields this model. Any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PrivilegeDetailViewModel.class)) {
            @SuppressWarnings("unchecked")
            T vm = (T) new PrivilegeDetailViewModel(
                    userId,
                    mLifecycleOwner,
                    repository,
                    sourceId,
                    title,
                    subtitle,
                    buttonText,
                    description,
                    extra,
                    items);
            // A new instance is returned on each call; all instances share the same lifecycle
            // owner, repository and items list reference.
            return vm;
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    @Override
    public ViewModel create(Class modelClass, ViewModelCreationExtras extras) {
        return ViewModelFactoryDefaults.createForClass(this, modelClass, extras);
    }
}
