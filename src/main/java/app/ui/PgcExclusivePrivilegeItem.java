/*
 * Privilege row that adds a position, extra text and an icon key. It resolves its icon by looking
 * the key up in the response's exclusive content icon map, then picks the dark or light variant
 * from the inherited dark flag.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.Map;

import webcast.api.pgc_sub.PGCExclusiveContent;
import webcast.api.pgc_sub.PGCExclusiveContentIconInfos;
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcExclusivePrivilegeItem extends PgcPrivilegeItem {
    public final int position;
    public final String extraText;
    public final String iconKey;

    public PgcExclusivePrivilegeItem(String key, int position, PGCGetSubPrivilegeDetailResponse.Data data, String text, String description, String extraText, String iconKey) {
        super(key, data, text, description);
        this.position = position;
        this.extraText = extraText;
        this.iconKey = iconKey;
    }

    public final ImageModel getExclusiveIcon() {
        // data is dereferenced without a check, so it must be non-null; exclusiveContent may
        // itself be null.
        PGCExclusiveContent content = this.data.exclusiveContent;
        Map icons = content != null ? content.exclusiveContentIcons : null;
        PGCExclusiveContentIconInfos iconInfo = icons != null ? (PGCExclusiveContentIconInfos) icons.get(this.iconKey) : null;
        // A missing content, map or map entry gives null in either theme. For example, with dark
        // false and an entry present for iconKey, the entry's iconLight is returned; with dark
        // true, its iconDark.
        return this.dark ? (iconInfo != null ? iconInfo.iconDark : null) : (iconInfo != null ? iconInfo.iconLight : null);
    }
}
