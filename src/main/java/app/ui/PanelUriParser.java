/*
 * Turns URIs into router data for effect panels. parseEffectPanelParams copies query parameters
 * into RouterArgsData and leaves absent ones null. parseRouterData rejects a null or empty path,
 * reads res_id, category, action, enter_from and panel_enter_from into AMEPanelCommonRouterData,
 * and puts defaults in place of absent values. Every query value is read through UriProtector
 * rather than from Uri directly, and the class keeps no state between calls.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.AMEPanelCommonRouterData;
import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.u;

public final class PanelUriParser {

    /**
     * Absent parameters stay null here, unlike in parseRouterData; the action slot always gets
     * auto_use, and the remaining slots take null and 6208 as passed.
     */
    public static RouterArgsData parseEffectPanelParams(Uri uri) {

        // The nine reads take panel resource id, category id and type, shoot_way, ame_enter_from,
        // enter_from, recordParam, enter_method and campaign_id.
        String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "ame_panel_resource_id");
        String queryParameter2 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "ame_panel_category_id");
        String queryParameter3 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "ame_panel_type");
        String queryParameter4 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "shoot_way");
        String queryParameter5 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "ame_enter_from");

        String enterFrom = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from");

        String queryParameter6 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "recordParam");

        String enterMethod = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_method");

        String campaignId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "campaign_id");

        // Argument order differs from read order: recordParam comes first, then ame_enter_from,
        // shoot_way, ame_panel_type, category id and resource id, so reordering here changes which
        // field gets which value.
        return new RouterArgsData(
                queryParameter6,
                queryParameter5,
                queryParameter4,
                queryParameter3,
                queryParameter2,
                queryParameter,
                null,
                "auto_use",
                enterFrom,
                enterMethod,
                campaignId,
                null,
                6208
        );
    }

    public static AMEPanelCommonRouterData parseRouterData(Uri uri) {

        String str;
        String str2;
        String str3;
        String str4;
        String str5;

        AMEPanelCommonRouterData aMEPanelCommonRouterData;

        // Uri.getPath returns the decoded path, or null for a URI that is not hierarchical.
        String path = uri.getPath();

        // Both a null path and an empty path return null before any query parameter is read.
        if (path == null) {
            // path不允许为null，直接返回null
            return null;
        }

        if (path.length() == 0) {
            // path不允许为空，直接返回null
            return null;
        }

        // The result of u.LJIILLIIL on the path and "template" picks the branch, but both branches
        // read the same five keys with the same defaults, so the returned data is the same either
        // way.
        if (u.LJIILLIIL(path, "template", false)) {

            // Missing res_id, category, enter_from and panel_enter_from become empty strings,
            // while a missing action becomes auto_use; for a path of /template with only res_id=42
            // in the query, the result holds 42, empty, auto_use, empty, empty.
            String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "res_id");

            if (queryParameter == null) {

                str3 = "";

            } else {

                str3 = queryParameter;

            }

            String queryParameter2 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "category");

            if (queryParameter2 == null) {

                str4 = "";

            } else {

                str4 = queryParameter2;

            }

            String queryParameter3 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "action");

            if (queryParameter3 == null) {

                str5 = "auto_use";

            } else {

                str5 = queryParameter3;

            }

            String queryParameter4 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from");

            if (queryParameter4 == null) {

                str = "";

            } else {

                str = queryParameter4;

            }

            String queryParameter5 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "panel_enter_from");

            if (queryParameter5 == null) {

                str2 = "";

            } else {

                str2 = queryParameter5;

            }

            // Constructor order is res_id, category, action, enter_from, then panel_enter_from,
            // which does not follow the numbering of the local variables.
            aMEPanelCommonRouterData = new AMEPanelCommonRouterData(
                str3,
                str4,
                str5,
                str,
                str2
            );

        } else {

            // Same reads and defaults as the template branch.
            String queryParameter6 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "res_id");

            if (queryParameter6 == null) {

                str3 = "";

            } else {

                str3 = queryParameter6;

            }

            String queryParameter7 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "category");

            if (queryParameter7 == null) {

                str4 = "";

            } else {

                str4 = queryParameter7;

            }

            String queryParameter8 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "action");

            if (queryParameter8 == null) {

                str5 = "auto_use";

            } else {

                str5 = queryParameter8;

            }

            String queryParameter9 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "enter_from");

            if (queryParameter9 == null) {

                str = "";

            } else {

                str = queryParameter9;

            }

            String queryParameter10 = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "panel_enter_from");

            if (queryParameter10 == null) {

                str2 = "";

            } else {

                str2 = queryParameter10;

            }

            aMEPanelCommonRouterData = new AMEPanelCommonRouterData(
                    str3,
                    str4,
                    str5,
                    str,
                    str2
            );
        }

        return aMEPanelCommonRouterData;
    }

}
