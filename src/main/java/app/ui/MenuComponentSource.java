/*
 * Adapter that exposes a ProfilePageMenuFragment's component list and lazily built content cells
 * through the ProfileComponentSource interface.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.menu.ProfilePageMenuFragment;
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.standard.protocol.component.ContentCellProtocol;

import java.util.List;

public final class MenuComponentSource implements ProfileComponentSource {
    public final ProfilePageMenuFragment fragment;

    @Override
    public final List<ProfileComponents> getComponents() {
        // Returns the fragment's field through an unchecked cast; no new list is built here.
        return (List<ProfileComponents>) this.fragment.components;
    }

    @Override
    public final List<ContentCellProtocol> getContentCells() {
        // The first call triggers the lazy initializer; later calls return the same cached list.
        return (List) this.fragment.contentCellsLazy.getValue();
    }

    public MenuComponentSource(ProfilePageMenuFragment profilePageMenuFragment) {
        this.fragment = profilePageMenuFragment;
    }
}
