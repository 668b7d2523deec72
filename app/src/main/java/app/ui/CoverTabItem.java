/*
 * Immutable tab entry that pairs an integer type and a display name with the CoverPublishModel it
 * stands for.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel;

public final class CoverTabItem {
    public static final int DEFAULT_TYPE = 0;
    public final CoverPublishModel model;
    public final String name;
    public final int type;

    public CoverTabItem(int type, String name, CoverPublishModel model) {
        this.type = type;
        this.name = name;
        this.model = model;
    }
}
