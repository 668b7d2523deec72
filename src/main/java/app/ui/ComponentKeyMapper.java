/*
 * Returns the component key of the item's anchor data, falling back to an empty string when the
 * data or the key is null, so results need no null checks.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.jvm.functions.Function1;

public final class ComponentKeyMapper extends Lambda implements Function1<AnchorItem, String> {

    public ComponentKeyMapper() {
        super(1);
    }

    @Override
    public final String invoke(AnchorItem anchorItem) {
        AnchorCommonStruct common = anchorItem.data();
        String key = common == null ? null : common.getComponentKey();
        return (key == null) ? "" : key;
    }
}
