/*
 * Event handler that adds the map built by a fresh ParamMapBuilder(0) to the AdEventBuilder2
 * carried as the context's fourth element.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;

public final class CommonParamsFiller2 implements EventHandler2<DataContext4<String, String, CommonAdData, AdEventBuilder2>> {
    @Override
    public final void handle(DataContext4<String, String, CommonAdData, AdEventBuilder2> dataContext4) {
        ((AdEventBuilder2) dataContext4.fourth).addParams(new ParamMapBuilder(0).build());
    }
}
