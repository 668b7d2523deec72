/*
 * Response to a PanelTryInfoRequest. Its data has the same members and keys as
 * PanelInfoResponse.Data but is a separate type, so the two cannot be passed in place of each
 * other.
 */
package alrelin.api.anchor_tool;

import app.ui.SerializedName;

import java.util.ArrayList;
import java.util.List;

import webcast.data.Category;
import webcast.data.CategoryEffects;
import webcast.data.EffectAPIExtra;
import webcast.data.EffectStruct;
import webcast.data.Panel;

public final class PanelTryInfoResponse {
    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("updated")
        public boolean updated;
        @SerializedName("version")
        public String version = "";
        @SerializedName("category_list")
        public List<Category> categoryList = new ArrayList<>();
        /**
         * frontEffect and rearEffect, like panel, categoryEffects and extra, have no initializer
         * and stay null when absent.
         */
        @SerializedName("front_effect")
        public EffectStruct frontEffect;
        @SerializedName("rear_effect")
        public EffectStruct rearEffect;
        @SerializedName("url_prefix")
        public List<String> urlPrefix = new ArrayList<>();
        @SerializedName("panel")
        public Panel panel;
        @SerializedName("category_effects")
        public CategoryEffects categoryEffects;
        @SerializedName("extra")
        public EffectAPIExtra extra;
    }
}
