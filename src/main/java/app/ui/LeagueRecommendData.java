/*
 * Model for league recommendations: an optional list of RoomInfoModel rooms under
 * league_recommend_list and an optional free-form map under rival_extra_infos. BridgeField ties
 * each getter and setter pair to the same snake_case key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;
import java.util.Map;

public interface LeagueRecommendData extends XBaseModel {
    @BridgeField(isGetter = true, keyPath = "league_recommend_list", nestedClassType = RoomInfoModel.class, required = false)
    List<RoomInfoModel> getLeagueRecommendList();

    @BridgeField(isGetter = true, keyPath = "rival_extra_infos", required = false)
    Map<String, Object> getRivalExtraInfos();

    @BridgeField(isGetter = false, keyPath = "league_recommend_list", nestedClassType = RoomInfoModel.class, required = false)
    void setLeagueRecommendList(List<? extends RoomInfoModel> list);

    @BridgeField(isGetter = false, keyPath = "rival_extra_infos", required = false)
    void setRivalExtraInfos(Map<String, ? extends Object> map);
}
