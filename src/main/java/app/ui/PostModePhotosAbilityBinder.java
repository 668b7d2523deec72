/*
 * Binds one PostModePhotosComponent to the post-mode detail scope as both IPhotoSlidesAbility and
 * IPhotoSlidesEventDispatchAbility. The constructor takes the ability scope from the component's
 * fragment, and its lifecycle and store owner from the inputs. bindAbilities and unbindAbilities
 * act on the same host and ability classes, so each bind should be followed by the matching unbind
 * on that scope.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility;
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility;
import com.ss.android.ugc.aweme.scope.PostModeDetailScope;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

public final class PostModePhotosAbilityBinder implements CardViewHolder, CardVisibilityListener {
    public final AbilityScope scope;
    public final StoreOwnerHolder storeOwnerHolder;
    public final Lifecycle lifecycle;
    public final PostModePhotosComponent photosAbilityComponent;
    public final PostModePhotosComponent photosEventComponent;

    public PostModePhotosAbilityBinder(PostModePhotosComponent component, StoreOwnerHolder storeOwnerHolder) {
        Fragment fragment = component.params.fragment;
        // A component without a fragment gets a null scope owner.
        this.scope = fragment != null ? Scopes.scopeOf(fragment, null) : null;
        this.storeOwnerHolder = storeOwnerHolder;
        this.lifecycle = component.getLifecycle();
        this.photosAbilityComponent = component;
        // Both fields point to the same component, so one object answers both ability interfaces.
        this.photosEventComponent = component;
    }

    @Override
    public final ViewModelStoreOwner getViewModelStoreOwner() {
        return this.storeOwnerHolder;
    }

    @Override
    public final void bindAbilities(AbilityScope scope) {
        // The host is searched for a PostModeDetailScope in the scope passed in, not in the stored
        // one.
        AbilityHost host = ScopeChecker.requireHost(scope, new Class[]{PostModeDetailScope.class});
        host.bindAbility(this.photosAbilityComponent, IPhotoSlidesAbility.class);
        host.bindAbility(this.photosEventComponent, IPhotoSlidesEventDispatchAbility.class);
    }

    @Override
    public final void unbindAbilities(AbilityScope scope) {
        AbilityHost host = ScopeChecker.requireHost(scope, new Class[]{PostModeDetailScope.class});
        // Unbinding uses the same object and class keys as binding, so the same pairs are taken
        // off the host.
        host.unbindAbility(this.photosAbilityComponent, IPhotoSlidesAbility.class);
        host.unbindAbility(this.photosEventComponent, IPhotoSlidesEventDispatchAbility.class);
    }

    @Override
    public final AbilityScope getScopeOwner() {
        return this.scope;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }
}
