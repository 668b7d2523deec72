/*
 * Privilege row that adds a position, extra text and an icon key. It resolves its icon by looking
 * the key up in the response's exclusive content icon map, then picks the dark or light variant
 * from the inherited dark flag.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.Map;

import webcast.api.sub.ExclusiveContent;
import webcast.api.sub.ExclusiveContentIconInfos;
import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class ExclusivePrivilegeItem extends PrivilegeItem2 {
    public final int position;
    public final String extraText;
    public final String iconKey;

    public ExclusivePrivilegeItem(String key, int position, GetSubPrivilegeDetailResponse.Data data, String text, String description, String extraText, String iconKey) {
        super(key, data, text, description);
        this.position = position;
        this.extraText = extraText;
        this.iconKey = iconKey;
    }

    public final ImageModel getExclusiveIcon() {
        // data is dereferenced without a check, so it must be non-null; exclusiveContent itself
        // may be null.
        ExclusiveContent content = this.data.exclusiveContent;
        Map map = content != null ? content.exclusiveContentIcons : null;
        ExclusiveContentIconInfos iconInfo = map != null ? (ExclusiveContentIconInfos) map.get(this.iconKey) : null;
        // Any missing link (no content, no map, no entry for iconKey) gives null in both themes.
        // For example, with dark true and an entry present for iconKey, the entry's iconDark is
        // returned; with dark false, its iconLight.
        return this.dark ? (iconInfo != null ? iconInfo.iconDark : null) : (iconInfo != null ? iconInfo.iconLight : null);
    }
}
