/*
 * Privilege row model that carries an image alongside the common item fields.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcImagePrivilegeItem extends PgcPrivilegeItem {
    public final ImageModel image;

    public PgcImagePrivilegeItem(String key, PGCGetSubPrivilegeDetailResponse.Data data, CharSequence text, ImageModel image) {
        // The description is fixed to an empty string; only the image is supplied for this kind of
        // item.
        super(key, data, text, "");
        this.image = image;
    }
}
