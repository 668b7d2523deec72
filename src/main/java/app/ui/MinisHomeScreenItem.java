/*
 * Describes the minis entry in the home screen item list. Its type is always minis and its item
 * key is always home_screen_icon_minis; it is always enabled, never removable and has no icon
 * resource. The package key, names and shortcut key are read from MinisShortcutUtils on every
 * call. The label is the name in the current session's minis meta data.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;

import java.util.Collections;
import java.util.List;

public final class MinisHomeScreenItem implements ActionRecord {
    public static final int DEFAULT_TYPE = 0;
    public final List<String> names;

    @Override
    public final IconResource4 getIconResource() {
        return null;
    }

    @Override
    public final String getItemKey() {
        return "home_screen_icon_minis";
    }

    @Override
    public final String getPackageKey() {
        MinisShortcutUtils.INSTANCE.getClass();
        return MinisShortcutUtils.getMinisIconUrl();
    }

    @Override
    public final String getType() {
        return "minis";
    }

    @Override
    public final boolean isEnable() {
        return true;
    }

    @Override
    public final boolean isRemovable() {
        return false;
    }

    @Override
    public final List<String> getNames() {
        // A new single-element list is built on each call instead of returning the names field
        // filled in by the constructor.
        MinisShortcutUtils.INSTANCE.getClass();
        return Collections.singletonList(MinisShortcutUtils.getMinisKey());
    }

    @Override
    public final String getLabel(Context context) {
        MinisShortcutUtils.INSTANCE.getClass();
        MinisMetaResp currentMinisMeta = MinisSession.currentMinisMeta;
        String str;
        // Falls back to an empty label when there is no current meta data or its name is null.
        if (currentMinisMeta == null || (str = currentMinisMeta.name) == null) {
            str = "";
        }
        int i = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("getMinisName, name:").append(str));
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("label, name:").append(str));
        return str;
    }

    @Override
    public final String getShortcutKey() {
        MinisShortcutUtils.INSTANCE.getClass();
        return MinisShortcutUtils.getShortcutId();
    }

    /**
     * getShortcutId and getMinisIconUrl are called only for any effect they have, and their
     * results are dropped; names keeps the key as it was when the object was built.
     */
    public MinisHomeScreenItem() {
        MinisShortcutUtils.INSTANCE.getClass();
        MinisShortcutUtils.getShortcutId();
        MinisShortcutUtils.getMinisIconUrl();
        this.names = Collections.singletonList(MinisShortcutUtils.getMinisKey());
    }
}
