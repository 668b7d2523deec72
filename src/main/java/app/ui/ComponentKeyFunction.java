/*
 * Maps an anchor item to its data's component key and never returns null: missing data or a null
 * key both yield an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.jvm.functions.Function1;

public final class ComponentKeyFunction extends Lambda implements Function1<AnchorItem, String> {

    public ComponentKeyFunction() {
        super(1);
    }

    @Override
    public final String invoke(AnchorItem anchorItem) {
        AnchorCommonStruct common = anchorItem.data();
        String key = common == null ? null : common.getComponentKey();
        return (key == null) ? "" : key;
    }
}
