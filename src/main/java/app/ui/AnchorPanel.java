/*
 * Anchor panel contract on top of the mob config provider: it clears, requests anchor data with a
 * Boolean result callback, and shows an anchor struct for a page context at an index.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface AnchorPanel extends AnchorMobConfigProvider {
    void clear();

    void requestAnchorData(ParamsBuilder paramsBuilder, Function1<? super Boolean, Unit> function1);

    void showAnchor(AnchorCommonStruct anchorCommonStruct, MusicPageContext musicPageContext, int index, Function0 function0);
}
