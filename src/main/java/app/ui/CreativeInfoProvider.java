/*
 * Builds a CreativeInfo whose creation id comes from the config's basic model when both the model
 * and its id exist; otherwise it uses a newly generated UUID. The other two fields are fixed to 0
 * and null.
 */
package app.ui;

import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import com.ss.ugc.aweme.creation.base.BasicModel;

public final class CreativeInfoProvider {
    public final CreationConfigModelCompat configCompat;

    public CreativeInfoProvider(CreationConfigModelCompat creationConfigModelCompat) {
        this.configCompat = creationConfigModelCompat;
    }

    public final CreativeInfo createCreativeInfo() {
        String creationId;
        BasicModel basic = this.configCompat.getBasic();
        // The assignment inside the condition only runs when basic is non-null.
        if (basic == null || (creationId = basic.getCreationId()) == null) {
            creationId = CreativeIds.generateUuid();
        }
        return new CreativeInfo(creationId, 0, null);
    }
}
