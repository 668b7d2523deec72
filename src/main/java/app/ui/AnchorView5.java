/*
 * Declares what an anchor view must do. It shows an anchor structure within a page context at a
 * given index, clears or resets it, and reports whether it is showing. It also requests anchor
 * data through a callback that receives a Boolean, and builds or sends event JSON from a
 * ParamsBuilder.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

public interface AnchorView5 {
    void clearAnchor();

    /**
     * Declared to throw JSONException, so callers must handle a failure while building the event.
     */
    boolean sendEvent(ParamsBuilder paramsBuilder1) throws JSONException;

    void showAnchor(AnchorCommonStruct anchorCommonStruct, MusicPageContext musicPageContext, int i, Function0 function0);

    void setAnchorIndex(int i);

    void requestAnchorData(ParamsBuilder paramsBuilder1, Function1<? super Boolean, Unit> function1);

    String buildEventJson(ParamsBuilder paramsBuilder1);

    void resetAnchor();

    boolean isAnchorShowing();

    void setAlphaRatio(double d);

    AnchorMobConfig getAnchorMobConfiguration();

    HashMap<String, String> getShowContentInfo();
}
