/*
 * Interface for a page's profile components and content cells; MenuComponentSource backs it with a
 * menu fragment.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.base.data.ProfileComponents;
import com.ss.android.ugc.profile.platform.standard.protocol.component.ContentCellProtocol;

import java.util.List;

public interface ProfileComponentSource {
    List<ProfileComponents> getComponents();

    List<ContentCellProtocol> getContentCells();
}
