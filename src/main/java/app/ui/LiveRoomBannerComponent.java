/*
 * Banner component for an official live room. The constructor turns the component model's data map
 * into an AnoleOfficialLiveRoomModel, isReady reports whether that model has recommend text, and
 * bind inflates the banner, shows the text and attaches a click listener. The parsed model in
 * liveRoomData is the state all three share.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.component.nativelivebanner.AnoleOfficialLiveRoomModel;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.AbS71S0100000_16;

import java.util.Map;

// Live room banner component
public final class LiveRoomBannerComponent extends AnoleComponentBase2 {
    /**
     * Null when parsing threw or produced no object; bind then shows an empty string.
     */
    public AnoleOfficialLiveRoomModel liveRoomData;

    @Override
    public final boolean shouldKeepVisible() {
        return true;
    }

    /**
     * Ready only with non-empty recommend text; the "data_load_fail" reason is passed either way.
     */
    @Override
    public final Result7 isReady() {
        AnoleOfficialLiveRoomModel liveRoomModel = liveRoomData;
        return new Result7(liveRoomModel != null && !TextUtils.isEmpty(liveRoomModel.getRecommendText()), "data_load_fail");
    }

    @Override
    public final void bind(ViewGroup viewGroup, ComponentCallback componentCallback) {
        super.bind(viewGroup, componentCallback);
        // Inflated without attaching to viewGroup; the view, or null, goes into the inherited
        // atEmoteList.
        View view = ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.mo, viewGroup, false);
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.oy7);
            AnoleOfficialLiveRoomModel liveRoomModel = liveRoomData;
            String recommendText;
            if (liveRoomModel == null || (recommendText = liveRoomModel.getRecommendText()) == null) {
                recommendText = "";
            }
            textView.setText(recommendText);
        } else {
            view = null;
        }
        atEmoteList = view;
        // cardSize is set even when inflation returned null.
        cardSize = new AnoleCardSize(-1.0, -2.0);
        View view3 = atEmoteList;
        if (view3 != null) {
            ViewUtils5.setClickListener(new AbS71S0100000_16(this, 4), view3);
        }
    }

    /**
     * Data makes a round trip from map to JSON to model through GsonHelper2. Any Throwable is
     * caught, so a malformed map leaves liveRoomData null instead of failing construction.
     */
    public LiveRoomBannerComponent(AnoleComponentModel model, AnoleAdModel anoleAdModel, ComponentContext2 sceneInfo, Context cutSameHelper) {
        super(model, anoleAdModel, sceneInfo, cutSameHelper);
        Object result;
        try {
            Map<String, Object> data = model.getData();
            result = (AnoleOfficialLiveRoomModel) GsonHelper2.fromJson(GsonHelper2.toJson(data), AnoleOfficialLiveRoomModel.class);
            ResultObject.constructorimpl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultObject.constructorimpl(result);
        }
        if (ResultObject.isSuccess(result)) {
            liveRoomData = (AnoleOfficialLiveRoomModel) result;
        }
        if (ResultObject.exceptionOrNull(result) != null) {
            liveRoomData = null;
        }
    }
}
