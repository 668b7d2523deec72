/*
 * Supplies the jsb pass list that JsbPassListChecker reads for WEB and LYNX bridge contexts. A
 * built-in JsbPassListModel is created once at class load; getJsbPassList asks SettingsManager for
 * a model under the key location_compliance_jsb_pass_list, passing the built-in one as the third
 * argument, and returns the built-in one if that call yields null. Because JsbPassListChecker
 * calls getJsbPassList for each list it needs, the settings lookup is repeated on every check
 * rather than cached here.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.tiktok.location_api.service.experiment.JsbPassListFullPartialData;
import com.ss.android.ugc.tiktok.location_api.service.experiment.JsbPassListHostPathData;
import com.ss.android.ugc.tiktok.location_api.service.experiment.JsbPassListModel;

import java.util.Collections;

public final class JsbPassListHolder {
    /**
     * Built-in fallback model with two sections of two host/path groups each. In every group the
     * first list holds host names, either full domains or bare resource names, and the second
     * holds paths. The first group of each section lists complete file paths ending in template.js
     * or index.html, while the second group lists directory paths ending in "/" together with
     * shorter host names.
     */
    public static final JsbPassListModel jsbPassList = new JsbPassListModel(
            new JsbPassListFullPartialData(
                    new JsbPassListHostPathData(
                            Utils16.listOf(new String[]{
                                    "res-main.cdn.example",
                                    "fe_poi_ls_lynx",
                                    "fe_poi_react_lynx",
                                    "res-alt.cdn.example",
                                    "fe_poi_creator_lynx",
                                    "fe_poi_react_lynx_od"
                            }),
                            Utils16.listOf(new String[]{
                                    "/obj/app-source-sg/8/gecko/resource/fe_poi_ls_lynx/poi_product_detail/template.js",
                                    "/poi_product_detail/template.js",
                                    "/poi_creator_center_op_detail/template.js",
                                    "/obj/res-source-sg/8/gecko/resource/fe_poi_react_lynx/poi_creator_center_op_detail/template.js",
                                    "/obj/app-source-sg/8/gecko/resource/fe_poi_ls_lynx/poi_order_detail/template.js",
                                    "/poi_order_detail/template.js",
                                    "/poi_creator_center/template.js",
                                    "/poi_creator_center_marketplace_list/template.js",
                                    "/obj/res-source-sg/8/gecko/resource/fe_poi_react_lynx_od/pray_for_geo_auth/template.js",
                                    "/pray_for_geo_auth/template.js",
                                    "/obj/app-source-sg/8/gecko/resource/fe_poi_ls_lynx/poi_refund_submit_outlet_select/template.js",
                                    "/poi_refund_submit_outlet_select/template.js"
                            })
                    ),
                    new JsbPassListHostPathData(
                            Utils16.listOf(new String[]{
                                    "res-main",
                                    "res-alt"
                            }),
                            Utils16.listOf(new String[]{
                                    "/obj/app-source-sg/74/gecko/resource/",
                                    "/obj/app-source-eu/74/gecko/resource/",
                                    "/obj/res-source-tx/74/gecko/resource/"
                            })
                    )
            ),
            new JsbPassListFullPartialData(
                    new JsbPassListHostPathData(
                            Collections.singletonList("res-map.cdn.example"),
                            Utils16.listOf(new String[]{
                                    "/obj/app-internal-sg/app/fe/live/app_fe_address_map_pia/index.html",
                                    "/obj/app-source-sg/app/fe/live/app_fe_address_map_pia/index.html"
                            })
                    ),
                    new JsbPassListHostPathData(
                            Utils16.listOf(new String[]{
                                    "ad-instantpage",
                                    "res-main",
                                    "res-alt",
                                    "activity.app.example"
                            }),
                            Utils16.listOf(new String[]{
                                    "/instant_page/client/page/",
                                    "/obj/app-source-sg/74/gecko/resource/",
                                    "/obj/app-source-eu/74/gecko/resource/",
                                    "/obj/res-source-tx/74/gecko/resource/",
                                    "/magic/eco/runtime/release/",
                                    "/magic/eco/runtime/beta/"
                            })
                    )
            )
    );

    /**
     * Never returns null: a null result from the settings call is replaced by the built-in model,
     * so callers only need to null-check the fields inside it.
     */
    public static final JsbPassListModel getJsbPassList() {
        // The cast relies on the settings call returning a JsbPassListModel for the class argument
        // it is given.
        JsbPassListModel model = (JsbPassListModel) SettingsManager.LIZLLL()
                .LJIIIIZZ("location_compliance_jsb_pass_list", JsbPassListModel.class, jsbPassList);
        if (model != null) {
            return model;
        }
        return jsbPassList;
    }
}
