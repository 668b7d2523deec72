/*
 * Holds built-in network defaults as public static data: six US territory codes, two parallel
 * host-suffix arrays, a boot host array, and two bundled JSON configuration strings. Only two
 * methods carry logic. Both share the mutable int `state`. applyShareCookieHost writes `state` and
 * hands a cookie-domain suffix to NetworkUtils. domainSuffixList reads `state` to pick which
 * suffix array to copy, so the list it returns depends on whether and when applyShareCookieHost or
 * any other writer has run.
 */
package app.ui;

import com.ss.android.common.util.NetworkUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Built-in network configuration defaults: region codes, host suffix lists
 * and two bundled JSON network configurations.
 */
public final class NetworkConfig4 {
    /**
     * Shared selector read by domainSuffixList. Only the value 1180 switches that method to
     * altDomainSuffixes, so the starting value yields domainSuffixes. applyShareCookieHost
     * overwrites it with 473824, which also yields domainSuffixes. The field is public and
     * non-final, so code outside this class can write it as well. Any change to the starting
     * value, or to the constant compared in domainSuffixList, changes which array callers receive.
     */
    public static int state = 0x04D1; // internal state: 1233

    // Configuration values
    public static final String[] usTerritoryCodes = {"US", "AS", "VI", "MP", "PR", "GU"};
    /**
     * Default source for domainSuffixList, used whenever `state` is not 1180. Each entry begins
     * with a dot, so it can be compared against the end of a host name without also matching a
     * longer label. The final modifier fixes only the array reference. Its elements can still be
     * reassigned, which is why domainSuffixList copies rather than exposing the array.
     */
    public static final String[] domainSuffixes = {".mainweb.example", ".legacy-one.example", ".mainapi.example", ".xzcs3zlph.com", ".mzfvozqybf.com", ".qfyf1toi.com"};
    /**
     * Chosen by domainSuffixList only when `state` equals 1180. As initialised, it holds the same
     * six entries in the same order as domainSuffixes. The list returned today therefore has
     * identical contents on either branch, and only an edit to one array makes the `state` check
     * change the result.
     */
    public static final String[] altDomainSuffixes = {".mainweb.example", ".legacy-one.example", ".mainapi.example", ".xzcs3zlph.com", ".mzfvozqybf.com", ".qfyf1toi.com"};
    /**
     * A two-element array whose entries are the same host. Duplicates are kept as written, so
     * anything that iterates it sees that host twice. The same host is also the single entry of
     * send_tnc_host_arrays in both JSON strings below.
     */
    public static final String[] tncBootHosts = {"tnc-boot.mainapi.example", "tnc-boot.mainapi.example"};
    /**
     * Declared without an initialiser, so it stays null until some code assigns it. Nothing in
     * this class writes or reads it, so a reader must check for null before using it.
     */
    public static String[] hosts;

    // Large config JSON data
    public static final String configJsonPrimary = "{\n" +
        "  \"data\": {\n" +
        "    \"tt_sandbox_intercept_enabled\": 1,\n" +
        "    \"opaque_data_enabled\": 1,\n" +
        "    \"chromium_open\": 1,\n" +
        "    \"frontier_urls\": [\n" +
        "      \"wss://frontier-va.mainapi.example/ws/v2\"\n" +
        "    ],\n" +
        "    \"hs_open\": 1,\n" +
        "    \"ok_http3_open\": 1,\n" +
        "    \"ok_http_open\": 1,\n" +
        "    \"send_tnc_host_arrays\": [\n" +
        "      \"tnc-boot.mainapi.example\"\n" +
        "    ],\n" +
        "    \"share_cookie_host_list\": \".mainapi.example,.mainweb.example,.apis-one.example,\",\n" +
        "    \"ttnet_dispatch_actions\": [\n" +
        "      {\n" +
        "        \"act_priority\": 2001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"desc\": \"skip frontier\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/ws\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 0,\n" +
        "          \"host_group\": [\n" +
        "            \"*frontier*\"\n" +
        "          ]\n" +
        "        },\n" +
        "        \"set_req_priority\": 3000\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 2002,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"desc\": \"force https\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*.akamaized.net\",\n" +
        "            \"*.storage-one.example\",\n" +
        "            \"*.images-one.example\",\n" +
        "            \"*.mainweb.example\",\n" +
        "            \"*.mainapi.example\",\n" +
        "            \"*.cdn-one.example\",\n" +
        "            \"*.cdn-two.example\",\n" +
        "            \"*.legacy-one.example\"\n" +
        "          ],\n" +
        "          \"scheme_replace\": \"https\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10009,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"drop\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"*.cdn-three.example\",\n" +
        "            \"*.legacy-six.example\",\n" +
        "            \"*.mzfvozqybf.com\",\n" +
        "            \"*.qfyf1toi.com\",\n" +
        "            \"*.portal-two.example\",\n" +
        "            \"*.xzcs3zlph.com\"\n" +
        "          ],\n" +
        "          \"possibility\": 100\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10010,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"drop\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"*.legacy-two.example\",\n" +
        "            \"*.static-one.example\",\n" +
        "            \"*.images-two.example\",\n" +
        "            \"*.legacy-five.example\",\n" +
        "            \"*.portal-one.example\"\n" +
        "          ],\n" +
        "          \"possibility\": 100\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10011,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/service/2/device_sdk/stats_collect/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"ib.legacy-two.example\"\n" +
        "          ],\n" +
        "          \"strategy_info\": {\n" +
        "            \"ib.legacy-two.example\": \"unavailable.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10013,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"drop\": 1,\n" +
        "          \"equal_group\": [\n" +
        "            \"/location/submit/\",\n" +
        "            \"/location/suusci/\",\n" +
        "            \"/location/locate/\",\n" +
        "            \"/location/batch-submit-wifi-bss/\",\n" +
        "            \"/location/geocode/\",\n" +
        "            \"/location/gis/reverse_geolocation\",\n" +
        "            \"/aweme/v1/poi/geo/reverse\",\n" +
        "            \"/aweme/v1/testidc/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"possibility\": 100\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 20001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"description\": \"skip_dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"equal_group\": [\n" +
        "            \"/ies/speed/\",\n" +
        "            \"/ttnet/dsa/speed/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ]\n" +
        "        },\n" +
        "        \"set_req_priority\": 60000\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"i.legacy-three.example\",\n" +
        "            \"i.legacy-four.example\"\n" +
        "          ],\n" +
        "          \"pattern_group\": [\n" +
        "            \"/service/settings/v\\\\d+/\",\n" +
        "            \"/feedback/\\\\d+/post_message/\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"i.legacy-three.example\": \"api-va.mainapi.example\",\n" +
        "            \"i.legacy-four.example\": \"api.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/monitor/collect/\",\n" +
        "            \"/monitor/appmonitor/v3/settings\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"i.legacy-three.example\",\n" +
        "            \"i.legacy-four.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"i.legacy-three.example\": \"mon-va.mainapi.example\",\n" +
        "            \"i.legacy-four.example\": \"mon-sg.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30003,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/service/settings/\",\n" +
        "            \"/api/apps/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"developer-sg.legacy-one.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"developer-sg.legacy-one.example\": \"api.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30005,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"abtest-sg-app.legacy-one.example\": \"libra-sg.mainapi.example\",\n" +
        "            \"abtest-va-app-useast2a.legacy-one.example\": \"libra-va.mainapi.example\",\n" +
        "            \"abtest-va-app.legacy-one.example\": \"libra-va.mainapi.example\",\n" +
        "            \"client_monitor.legacy-three.example\": \"mon.mainapi.example\",\n" +
        "            \"f-p-va.legacy-three.example\": \"fp-va.mainapi.example\",\n" +
        "            \"f-p.legacy-four.example\": \"fp-sg.mainapi.example\",\n" +
        "            \"hotapi-va-ueast2a-useast2a.legacy-three.example\": \"hotapi-va.mainapi.example\",\n" +
        "            \"hotapi-va.legacy-three.example\": \"hotapi-va.mainapi.example\",\n" +
        "            \"hotapi.legacy-four.example\": \"hotapi-sg.mainapi.example\",\n" +
        "            \"imapi-mu.legacy-three.example\": \"im-va.mainapi.example\",\n" +
        "            \"imapi-sg.legacy-three.example\": \"imapi-16.mainapi.example\",\n" +
        "            \"jsb-sg.legacy-one.example\": \"jsb-sg.mainapi.example\",\n" +
        "            \"jsb-va-useast2a.legacy-one.example\": \"jsb-va.mainapi.example\",\n" +
        "            \"jsb-va.legacy-one.example\": \"jsb-va.mainapi.example\",\n" +
        "            \"log.legacy-one.example\": \"log.mainapi.example\",\n" +
        "            \"log16.legacy-one.example\": \"log.mainapi.example\",\n" +
        "            \"mon-va.legacy-one.example\": \"mon.mainapi.example\",\n" +
        "            \"mon.legacy-one.example\": \"mon-sg.mainapi.example\",\n" +
        "            \"mon.legacy-three.example\": \"mon.mainapi.example\",\n" +
        "            \"mon.legacy-four.example\": \"mon-sg.mainapi.example\",\n" +
        "            \"mssdk-sg.legacy-one.example\": \"mssdk-sg.mainapi.example\",\n" +
        "            \"mssdk-va.legacy-one.example\": \"mssdk-va.mainapi.example\",\n" +
        "            \"pitaya-sg.tasks-one.example\": \"pitaya.mainapi.example\",\n" +
        "            \"pitaya-task-sg.tasks-two.example\": \"pitaya-task.mainapi.example\",\n" +
        "            \"pitaya-task-va.tasks-one.example\": \"pitaya-task.mainapi.example\",\n" +
        "            \"pitaya-task.tasks-three.example\": \"pitaya-task.mainapi.example\",\n" +
        "            \"pitaya-va.tasks-one.example\": \"pitaya.mainapi.example\",\n" +
        "            \"pitaya.tasks-three.example\": \"pitaya.mainapi.example\",\n" +
        "            \"sdfp-sg.legacy-one.example\": \"sdfp-sg.mainapi.example\",\n" +
        "            \"sdfp-va.legacy-one.example\": \"sdfp-va.mainapi.example\",\n" +
        "            \"sg-link.legacy-one.example\": \"www.mainweb.example\",\n" +
        "            \"smr-aliva-useast2a.legacy-one.example\": \"smr-va.mainapi.example\",\n" +
        "            \"smr-aliva.legacy-one.example\": \"smr-va.mainapi.example\",\n" +
        "            \"smr-sg.legacy-one.example\": \"smr-sg.mainapi.example\",\n" +
        "            \"starling-oversea.legacy-one.example\": \"starling-sg.mainapi.example\",\n" +
        "            \"starling-sg.legacy-one.example\": \"starling-sg.mainapi.example\",\n" +
        "            \"starling-va.legacy-one.example\": \"starling-va.mainapi.example\",\n" +
        "            \"tp-pay-mva.legacy-one.example\": \"tp-pay-mva.mainapi.example\",\n" +
        "            \"tp-pay-sg.legacy-one.example\": \"tp-pay-sg.mainapi.example\",\n" +
        "            \"tp-pay-useast2a.legacy-one.example\": \"tp-pay-mva.mainapi.example\",\n" +
        "            \"ug-sg.legacy-one.example\": \"ugattribution-sg.mainapi.example\",\n" +
        "            \"va-link.legacy-one.example\": \"www.mainweb.example\",\n" +
        "            \"vcs-sg.legacy-one.example\": \"vcs-sg.mainapi.example\",\n" +
        "            \"vcs-va.legacy-one.example\": \"vcs-va.mainapi.example\",\n" +
        "            \"verification-va-useast2a.legacy-one.example\": \"verification-va.mainapi.example\",\n" +
        "            \"verification-va.legacy-one.example\": \"verification-va.mainapi.example\",\n" +
        "            \"verify-sg.legacy-one.example\": \"verify-sg.mainapi.example\",\n" +
        "            \"xlog-va.legacy-one.example\": \"xlog-va.mainapi.example\",\n" +
        "            \"xlog.legacy-one.example\": \"xlog.mainapi.example\",\n" +
        "            \"rtlog.legacy-one.example\": \"rtlog.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30011,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"core_domain\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"api-core-va.mainapi.example\",\n" +
        "            \"api-h2-eagle.mainapi.example\",\n" +
        "            \"api16-core-va.mainapi.example\",\n" +
        "            \"api19-core-va.mainapi.example\",\n" +
        "            \"api21-core-va.mainapi.example\",\n" +
        "            \"api21-h2-eagle.mainapi.example\",\n" +
        "            \"api22-h2-eagle.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-core.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30013,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"core_api\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-core.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/aweme/v\\\\d+/aweme/post/\",\n" +
        "            \"/aweme/v\\\\d+/aweme/stats/\",\n" +
        "            \"/aweme/v\\\\d+/create/aweme/\",\n" +
        "            \"/aweme/v\\\\d+/feed/\",\n" +
        "            \"/aweme/v\\\\d+/follow/feed/\",\n" +
        "            \"/aweme/v\\\\d+/upload/authkey/\",\n" +
        "            \"/aweme/v\\\\d+/user/\",\n" +
        "            \"/aweme/v\\\\d+/user/profile/other/\",\n" +
        "            \"/aweme/v\\\\d+/user/profile/self/\",\n" +
        "            \"/video/openapi/v\\\\d+/\",\n" +
        "            \"/top/v\\\\d+\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30015,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"normal_api\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-normal.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/2/data/upload_image/.*\",\n" +
        "            \"/api/apps/v3/meta.*\",\n" +
        "            \"/passport/token/beat/.*\",\n" +
        "            \"/passport/token/change/.*\",\n" +
        "            \"/passport/user/logout/.*\",\n" +
        "            \"/tfe/api/request_combine/v\\\\d+/\",\n" +
        "            \"/v1/message/get_by_user\",\n" +
        "            \"/v1/message/get_by_user_init\",\n" +
        "            \"/v1/message/send\",\n" +
        "            \"/v1/stranger/get_conversation_list\",\n" +
        "            \"/v1/stranger/get_messages\",\n" +
        "            \"/v2/conversation/create\",\n" +
        "            \"/v2/message/get_by_user_init\",\n" +
        "            \"/v1/client/report_metrics\",\n" +
        "            \"/v2/conversation/get_info\",\n" +
        "            \"/v1/config/get\",\n" +
        "            \"/v2/conversation/get_info_list\",\n" +
        "            \"/v3/conversation/mark_read\",\n" +
        "            \"/v1/message/get_by_conversation\",\n" +
        "            \"/v1/conversation/batch_get_audit_unread\",\n" +
        "            \"/v1/conversation/\",\n" +
        "            \"/v1/message/delete\",\n" +
        "            \"/v1/message/set_property\",\n" +
        "            \"/v1/stranger/\",\n" +
        "            \"/v2/conversation/\",\n" +
        "            \"/v3/conversation/\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30017,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"api.mainapi.example\",\n" +
        "            \"api-h2.mainapi.example\",\n" +
        "            \"api-va.mainapi.example\",\n" +
        "            \"api16.mainapi.example\",\n" +
        "            \"api16-va.mainapi.example\",\n" +
        "            \"api19.mainapi.example\",\n" +
        "            \"api19-va.mainapi.example\",\n" +
        "            \"api21.mainapi.example\",\n" +
        "            \"api21-h2.mainapi.example\",\n" +
        "            \"api21-va.mainapi.example\",\n" +
        "            \"api22.mainapi.example\",\n" +
        "            \"api22-va.mainapi.example\",\n" +
        "            \"api-t.mainweb.example\",\n" +
        "            \"mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-normal.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30021,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"equal_group\": [\n" +
        "            \"/webcast/feed/\",\n" +
        "            \"/webcast/room/enter/\",\n" +
        "            \"/webcast/room/create/\",\n" +
        "            \"/webcast/room/chat/\",\n" +
        "            \"/webcast/room/ping/anchor/\",\n" +
        "            \"/webcast/gift/list/\",\n" +
        "            \"/webcast/gift/send/\",\n" +
        "            \"/webcast/assets/effects/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"webcast-normal.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30023,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"webcast.mainapi.example\",\n" +
        "            \"webcast-va.mainapi.example\",\n" +
        "            \"webcast16.mainapi.example\",\n" +
        "            \"webcast16-va.mainapi.example\",\n" +
        "            \"webcast19.mainapi.example\",\n" +
        "            \"webcast19-va.mainapi.example\",\n" +
        "            \"webcast21.mainapi.example\",\n" +
        "            \"webcast21-va.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"webcast-normal.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30025,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"live-va.mainweb.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"live.mainweb.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30031,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"search_api\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"search.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/aweme/v1/general/search/single/.*\",\n" +
        "            \"/aweme/v1/general/search/stream/.*\",\n" +
        "            \"/aweme/v1/search/item/.*\",\n" +
        "            \"/aweme/v1/challenge/search/.*\",\n" +
        "            \"/aweme/v1/music/search/.*\",\n" +
        "            \"/aweme/v1/discover/search/.*\",\n" +
        "            \"/aweme/v1/search/ecom/.*\",\n" +
        "            \"/aweme/v1/live/search/.*\",\n" +
        "            \"/aweme/v1/search/sug/.*\",\n" +
        "            \"/aweme/v1/search/user/sug/.*\",\n" +
        "            \"/aweme/v1/search/challengesug/.*\",\n" +
        "            \"/aweme/v1/search/clicksug/.*\",\n" +
        "            \"/aweme/v1/trending/search/inflow/.*\",\n" +
        "            \"/aweme/v1/suggest/deletemostvisit/.*\",\n" +
        "            \"/aweme/v1/suggest/guide/.*\",\n" +
        "            \"/aweme/v1/search/billboard/.*\",\n" +
        "            \"/aweme/v1/search/survey/submit/.*\",\n" +
        "            \"/aweme/v1/search/survey/detail/.*\",\n" +
        "            \"/aweme/v1/search/forecast/.*\",\n" +
        "            \"/aweme/v1/search/loadmore/.*\",\n" +
        "            \"/aweme/v1/loadmore/wish/.*\",\n" +
        "            \"/aweme/v\\\\d+/search/.*\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30041,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/aweme/v1/oec/affiliate/live/\",\n" +
        "            \"/aweme/v1/oec/live/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"oec-api.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30061,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"applog\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"log.mainapi.example\",\n" +
        "            \"log-va.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"log.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30063,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"rtlog\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"rtlog-va.mainapi.example\",\n" +
        "            \"rtlog.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"rtlog.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30071,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"webcast-ws.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/webcast/im/push/\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30121,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/public/clue/vote/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"analytics.mainweb.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"clue domain replacement\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"analytics.mainweb.example\": \"analytics-exp-sg.mainweb.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30123,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/api/v2/pixel\",\n" +
        "            \"/api/v2/performance\",\n" +
        "            \"/api/v2/interaction\",\n" +
        "            \"/api/v2/monitor\",\n" +
        "            \"/i18n/pixel/log\",\n" +
        "            \"/.well-known\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"analytics.mainweb.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"analytics domain replacement\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"analytics.mainweb.example\": \"analytics-sg.mainweb.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 9000000,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"api-normal.mainapi.example\",\n" +
        "            \"api-core.mainapi.example\",\n" +
        "            \"search.mainapi.example\",\n" +
        "            \"webcast-normal.mainapi.example\",\n" +
        "            \"webcast-ws.mainapi.example\",\n" +
        "            \"hotapi-va.mainapi.example\",\n" +
        "            \"hotapi-sg.mainapi.example\",\n" +
        "            \"libra-va.mainapi.example\",\n" +
        "            \"libra-sg.mainapi.example\",\n" +
        "            \"log.mainapi.example\",\n" +
        "            \"rtlog.mainapi.example\",\n" +
        "            \"mon.mainapi.example\",\n" +
        "            \"mon-sg.mainapi.example\",\n" +
        "            \"mon-va.mainapi.example\",\n" +
        "            \"pitaya.mainapi.example\",\n" +
        "            \"vcs-sg.mainapi.example\",\n" +
        "            \"vcs-va.mainapi.example\",\n" +
        "            \"gecko-sg.mainapi.example\",\n" +
        "            \"gecko-va.mainapi.example\",\n" +
        "            \"mssdk-sg.mainapi.example\",\n" +
        "            \"mssdk-va.mainapi.example\",\n" +
        "            \"jsb-va.mainapi.example\",\n" +
        "            \"jsb-sg.mainapi.example\",\n" +
        "            \"ugattribution-sg.mainapi.example\",\n" +
        "            \"xdevice-api.mainapi.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"boot domain normalization\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"api-normal.mainapi.example\": \"api-boot.mainapi.example\",\n" +
        "            \"api-core.mainapi.example\": \"api-core-boot.mainapi.example\",\n" +
        "            \"search.mainapi.example\": \"search16-normal-c-useast1a.mainapi.example\",\n" +
        "            \"webcast-normal.mainapi.example\": \"webcast-boot.mainapi.example\",\n" +
        "            \"webcast-ws.mainapi.example\": \"webcast16-ws-useast1a.mainapi.example\",\n" +
        "            \"hotapi-va.mainapi.example\": \"hotapi-boot.mainapi.example\",\n" +
        "            \"hotapi-sg.mainapi.example\": \"hotapi-boot.mainapi.example\",\n" +
        "            \"libra-va.mainapi.example\": \"libra-boot.mainapi.example\",\n" +
        "            \"libra-sg.mainapi.example\": \"libra-boot.mainapi.example\",\n" +
        "            \"log.mainapi.example\": \"log-boot.mainapi.example\",\n" +
        "            \"rtlog.mainapi.example\": \"rtlog-boot.mainapi.example\",\n" +
        "            \"mon.mainapi.example\": \"mon-boot.mainapi.example\",\n" +
        "            \"mon-va.mainapi.example\": \"mon-boot.mainapi.example\",\n" +
        "            \"mon-sg.mainapi.example\": \"mon-boot.mainapi.example\",\n" +
        "            \"pitaya.mainapi.example\": \"pitaya-boot.mainapi.example\",\n" +
        "            \"vcs-va.mainapi.example\": \"vcs-boot.mainapi.example\",\n" +
        "            \"vcs-sg.mainapi.example\": \"vcs-boot.mainapi.example\",\n" +
        "            \"gecko-va.mainapi.example\": \"gecko-boot.mainapi.example\",\n" +
        "            \"gecko-sg.mainapi.example\": \"gecko-boot.mainapi.example\",\n" +
        "            \"jsb-va.mainapi.example\": \"jsb-boot.mainapi.example\",\n" +
        "            \"jsb-sg.mainapi.example\": \"jsb-boot.mainapi.example\",\n" +
        "            \"mssdk-va.mainapi.example\": \"mssdk-boot.mainapi.example\",\n" +
        "            \"mssdk-sg.mainapi.example\": \"mssdk-boot.mainapi.example\",\n" +
        "            \"ugattribution-sg.mainapi.example\": \"ugattribution-boot.mainapi.example\",\n" +
        "            \"xdevice-api.mainapi.example\": \"xdevice-boot.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    ],\n" +
        "    \"ttnet_enable_br\": 1,\n" +
        "    \"ttnet_enable_cronet_request_report\": 1,\n" +
        "    \"ttnet_quic_enabled\": 1,\n" +
        "    \"ttnet_quic_hint\": {\n" +
        "      \"api-core-boot.mainapi.example\": 443,\n" +
        "      \"webcast-boot.mainapi.example\": 443,\n" +
        "      \"oec-api.mainapi.example\": 443\n" +
        "    },\n" +
        "    \"ttnet_quic_host_params\": {\n" +
        "      \"api-core-boot.mainapi.example\": {\n" +
        "        \"version\": \"h3\"\n" +
        "      },\n" +
        "      \"webcast-boot.mainapi.example\": {\n" +
        "        \"version\": \"h3\"\n" +
        "      },\n" +
        "      \"oec-api.mainapi.example\": {\n" +
        "        \"version\": \"h3\"\n" +
        "      }\n" +
        "    },\n" +
        "    \"ttnet_quic_internal_param\": {\n" +
        "      \"congestion_control_type\": 2,\n" +
        "      \"detect_spurious_loss\": 1,\n" +
        "      \"enable_ietf_quic_0rtt_reinvoke_fix\": 1,\n" +
        "      \"max_packet_length\": 1320,\n" +
        "      \"ping_keepalive_hosts\": [\n" +
        "        \"api-core-boot.mainapi.example:443\",\n" +
        "        \"webcast-boot.mainapi.example:443\",\n" +
        "        \"oec-api.mainapi.example:443\"\n" +
        "      ],\n" +
        "      \"ping_keepalive_interval\": 20,\n" +
        "      \"quic_version\": \"Q043\",\n" +
        "      \"remove_packet_once\": 1,\n" +
        "      \"use_adaptive_reorder\": 1\n" +
        "    },\n" +
        "    \"ttnet_h2_config\": {\n" +
        "      \"ping_keepalive_hosts\": [\n" +
        "        \"api-core-boot.mainapi.example:443\",\n" +
        "        \"api-boot.mainapi.example:443\",\n" +
        "        \"webcast-boot.mainapi.example:443\",\n" +
        "        \"oec-api.mainapi.example:443\"\n" +
        "      ],\n" +
        "      \"ping_keepalive_interval\": 15,\n" +
        "      \"ping_probe_timeout\": 5,\n" +
        "      \"h2_session_check_enabled\": 1,\n" +
        "      \"h2_session_check_interval\": 60,\n" +
        "      \"session_check_hosts\": [\n" +
        "        \"api-core.mainapi.example:443\",\n" +
        "        \"api-normal.mainapi.example:443\",\n" +
        "        \"webcast-normal.mainapi.example:443\",\n" +
        "        \"oec-api.mainapi.example:443\"\n" +
        "      ]\n" +
        "    },\n" +
        "    \"ttnet_http_dns_addr\": {\n" +
        "      \"dig.maindns.example\": \"203.0.113.10\"\n" +
        "    },\n" +
        "    \"ttnet_http_dns_bypass_str_domains\": [\n" +
        "      \"dig.maindns.example\"\n" +
        "    ],\n" +
        "    \"ttnet_http_dns_enabled\": 1,\n" +
        "    \"ttnet_http_dns_google\": 0,\n" +
        "    \"ttnet_http_dns_prefer\": 0,\n" +
        "    \"ttnet_http_dns_timeout\": 5,\n" +
        "    \"ttnet_local_dns_time_out\": 5,\n" +
        "    \"ttnet_local_dns_timeout_map\": {\n" +
        "      \"dig.maindns.example\": 1\n" +
        "    },\n" +
        "    \"ttnet_tt_http_dns\": 1,\n" +
        "    \"ttnet_tt_http_dns_domain\": \"dig.maindns.example\",\n" +
        "    \"ttnet_preconnect_urls\": {\n" +
        "      \"https://api-core.mainapi.example\": 1,\n" +
        "      \"https://api-normal.mainapi.example\": 1\n" +
        "    },\n" +
        "    \"ttnet_request_retry_delay_interval_ms\": 100,\n" +
        "    \"ttnet_request_retry_error_list\": [\n" +
        "      -7,\n" +
        "      -15,\n" +
        "      -21,\n" +
        "      -101,\n" +
        "      -102,\n" +
        "      -106,\n" +
        "      -103,\n" +
        "      -109,\n" +
        "      -126\n" +
        "    ],\n" +
        "    \"ttnet_request_retry_max_attempts\": 20,\n" +
        "    \"ttnet_socket_pool_param\": {\n" +
        "      \"max_sockets_per_group\": 20,\n" +
        "      \"unused_idle_socket_timeout\": 60,\n" +
        "      \"used_idle_socket_timeout\": 300\n" +
        "    },\n" +
        "    \"ttnet_url_dispatcher_enabled\": 1,\n" +
        "    \"client_key_config\": {\n" +
        "      \"client_key_sign_enabled\": 1,\n" +
        "      \"update_host_list\": [\n" +
        "        \"*.mainapi.example\"\n" +
        "      ],\n" +
        "      \"update_path_list\": [\n" +
        "        \"/passport/*\"\n" +
        "      ]\n" +
        "    },\n" +
        "    \"tt_ssl_config\": {\n" +
        "      \"enable_file_cache\": 1,\n" +
        "      \"file_cache_whitelist\": [\n" +
        "        \"api-core-boot.mainapi.example:443\",\n" +
        "        \"api-boot.mainapi.example:443\",\n" +
        "        \"webcast-boot.mainapi.example:443\",\n" +
        "        \"oec-api.mainapi.example:443\"\n" +
        "      ],\n" +
        "      \"session_timeout\": 259200\n" +
        "    },\n" +
        "    \"oec_config\": {\n" +
        "      \"sign_enabled\": 1\n" +
        "    }\n" +
        "  }\n" +
        "}";

    public static final String configJsonSecondary = "{\n" +
        "  \"data\": {\n" +
        "    \"tt_sandbox_intercept_enabled\": 1,\n" +
        "    \"opaque_data_enabled\": 1,\n" +
        "    \"chromium_open\": 1,\n" +
        "    \"frontier_urls\": [\n" +
        "      \"wss://frontier-va.mainapi.example/ws/v2\"\n" +
        "    ],\n" +
        "    \"hs_open\": 1,\n" +
        "    \"ok_http3_open\": 1,\n" +
        "    \"ok_http_open\": 1,\n" +
        "    \"send_tnc_host_arrays\": [\n" +
        "      \"tnc-boot.mainapi.example\"\n" +
        "    ],\n" +
        "    \"share_cookie_host_list\": \".mainapi.example,.mainweb.example,.apis-one.example,\",\n" +
        "    \"ttnet_dispatch_actions\": [\n" +
        "      {\n" +
        "        \"act_priority\": 2001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"desc\": \"skip frontier\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/ws\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 0,\n" +
        "          \"host_group\": [\n" +
        "            \"*frontier*\"\n" +
        "          ]\n" +
        "        },\n" +
        "        \"set_req_priority\": 3000\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 2002,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"desc\": \"force https\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*.akamaized.net\",\n" +
        "            \"*.storage-one.example\",\n" +
        "            \"*.images-one.example\",\n" +
        "            \"*.mainweb.example\",\n" +
        "            \"*.mainapi.example\",\n" +
        "            \"*.cdn-one.example\",\n" +
        "            \"*.cdn-two.example\",\n" +
        "            \"*.legacy-one.example\"\n" +
        "          ],\n" +
        "          \"scheme_replace\": \"https\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10009,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"drop\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"*.cdn-three.example\",\n" +
        "            \"*.legacy-six.example\",\n" +
        "            \"*.mzfvozqybf.com\",\n" +
        "            \"*.qfyf1toi.com\",\n" +
        "            \"*.portal-two.example\",\n" +
        "            \"*.xzcs3zlph.com\"\n" +
        "          ],\n" +
        "          \"possibility\": 100\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10010,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"drop\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"*.legacy-two.example\",\n" +
        "            \"*.static-one.example\",\n" +
        "            \"*.images-two.example\",\n" +
        "            \"*.legacy-five.example\",\n" +
        "            \"*.portal-one.example\"\n" +
        "          ],\n" +
        "          \"possibility\": 100\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10011,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/service/2/device_sdk/stats_collect/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"ib.legacy-two.example\"\n" +
        "          ],\n" +
        "          \"strategy_info\": {\n" +
        "            \"ib.legacy-two.example\": \"unavailable.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 10013,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"drop\": 1,\n" +
        "          \"equal_group\": [\n" +
        "            \"/location/submit/\",\n" +
        "            \"/location/suusci/\",\n" +
        "            \"/location/locate/\",\n" +
        "            \"/location/batch-submit-wifi-bss/\",\n" +
        "            \"/location/geocode/\",\n" +
        "            \"/location/gis/reverse_geolocation\",\n" +
        "            \"/aweme/v1/poi/geo/reverse\",\n" +
        "            \"/aweme/v1/testidc/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"possibility\": 100\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 20001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"description\": \"skip_dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"equal_group\": [\n" +
        "            \"/ies/speed/\",\n" +
        "            \"/ttnet/dsa/speed/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ]\n" +
        "        },\n" +
        "        \"set_req_priority\": 60000\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"i.legacy-three.example\",\n" +
        "            \"i.legacy-four.example\"\n" +
        "          ],\n" +
        "          \"pattern_group\": [\n" +
        "            \"/service/settings/v\\\\d+/\",\n" +
        "            \"/feedback/\\\\d+/post_message/\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"i.legacy-three.example\": \"api-va.mainapi.example\",\n" +
        "            \"i.legacy-four.example\": \"api.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30001,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/monitor/collect/\",\n" +
        "            \"/monitor/appmonitor/v3/settings\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"i.legacy-three.example\",\n" +
        "            \"i.legacy-four.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"i.legacy-three.example\": \"mon-va.mainapi.example\",\n" +
        "            \"i.legacy-four.example\": \"mon-sg.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30003,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/service/settings/\",\n" +
        "            \"/api/apps/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"developer-sg.legacy-one.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"developer-sg.legacy-one.example\": \"api.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30005,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"service_name\": \"change request\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"abtest-sg-app.legacy-one.example\": \"libra-sg.mainapi.example\",\n" +
        "            \"abtest-va-app-useast2a.legacy-one.example\": \"libra-va.mainapi.example\",\n" +
        "            \"abtest-va-app.legacy-one.example\": \"libra-va.mainapi.example\",\n" +
        "            \"client_monitor.legacy-three.example\": \"mon.mainapi.example\",\n" +
        "            \"f-p-va.legacy-three.example\": \"fp-va.mainapi.example\",\n" +
        "            \"f-p.legacy-four.example\": \"fp-sg.mainapi.example\",\n" +
        "            \"hotapi-va-ueast2a-useast2a.legacy-three.example\": \"hotapi-va.mainapi.example\",\n" +
        "            \"hotapi-va.legacy-three.example\": \"hotapi-va.mainapi.example\",\n" +
        "            \"hotapi.legacy-four.example\": \"hotapi-sg.mainapi.example\",\n" +
        "            \"imapi-mu.legacy-three.example\": \"im-va.mainapi.example\",\n" +
        "            \"imapi-sg.legacy-three.example\": \"imapi-16.mainapi.example\",\n" +
        "            \"jsb-sg.legacy-one.example\": \"jsb-sg.mainapi.example\",\n" +
        "            \"jsb-va-useast2a.legacy-one.example\": \"jsb-va.mainapi.example\",\n" +
        "            \"jsb-va.legacy-one.example\": \"jsb-va.mainapi.example\",\n" +
        "            \"log.legacy-one.example\": \"log.mainapi.example\",\n" +
        "            \"log16.legacy-one.example\": \"log.mainapi.example\",\n" +
        "            \"mon-va.legacy-one.example\": \"mon.mainapi.example\",\n" +
        "            \"mon.legacy-one.example\": \"mon-sg.mainapi.example\",\n" +
        "            \"mon.legacy-three.example\": \"mon.mainapi.example\",\n" +
        "            \"mon.legacy-four.example\": \"mon-sg.mainapi.example\",\n" +
        "            \"mssdk-sg.legacy-one.example\": \"mssdk-sg.mainapi.example\",\n" +
        "            \"mssdk-va.legacy-one.example\": \"mssdk-va.mainapi.example\",\n" +
        "            \"pitaya-sg.tasks-one.example\": \"pitaya.mainapi.example\",\n" +
        "            \"pitaya-task-sg.tasks-two.example\": \"pitaya-task.mainapi.example\",\n" +
        "            \"pitaya-task-va.tasks-one.example\": \"pitaya-task.mainapi.example\",\n" +
        "            \"pitaya-task.tasks-three.example\": \"pitaya-task.mainapi.example\",\n" +
        "            \"pitaya-va.tasks-one.example\": \"pitaya.mainapi.example\",\n" +
        "            \"pitaya.tasks-three.example\": \"pitaya.mainapi.example\",\n" +
        "            \"sdfp-sg.legacy-one.example\": \"sdfp-sg.mainapi.example\",\n" +
        "            \"sdfp-va.legacy-one.example\": \"sdfp-va.mainapi.example\",\n" +
        "            \"sg-link.legacy-one.example\": \"www.mainweb.example\",\n" +
        "            \"smr-aliva-useast2a.legacy-one.example\": \"smr-va.mainapi.example\",\n" +
        "            \"smr-aliva.legacy-one.example\": \"smr-va.mainapi.example\",\n" +
        "            \"smr-sg.legacy-one.example\": \"smr-sg.mainapi.example\",\n" +
        "            \"starling-oversea.legacy-one.example\": \"starling-sg.mainapi.example\",\n" +
        "            \"starling-sg.legacy-one.example\": \"starling-sg.mainapi.example\",\n" +
        "            \"starling-va.legacy-one.example\": \"starling-va.mainapi.example\",\n" +
        "            \"tp-pay-mva.legacy-one.example\": \"tp-pay-mva.mainapi.example\",\n" +
        "            \"tp-pay-sg.legacy-one.example\": \"tp-pay-sg.mainapi.example\",\n" +
        "            \"tp-pay-useast2a.legacy-one.example\": \"tp-pay-mva.mainapi.example\",\n" +
        "            \"ug-sg.legacy-one.example\": \"ugattribution-sg.mainapi.example\",\n" +
        "            \"va-link.legacy-one.example\": \"www.mainweb.example\",\n" +
        "            \"vcs-sg.legacy-one.example\": \"vcs-sg.mainapi.example\",\n" +
        "            \"vcs-va.legacy-one.example\": \"vcs-va.mainapi.example\",\n" +
        "            \"verification-va-useast2a.legacy-one.example\": \"verification-va.mainapi.example\",\n" +
        "            \"verification-va.legacy-one.example\": \"verification-va.mainapi.example\",\n" +
        "            \"verify-sg.legacy-one.example\": \"verify-sg.mainapi.example\",\n" +
        "            \"xlog-va.legacy-one.example\": \"xlog-va.mainapi.example\",\n" +
        "            \"xlog.legacy-one.example\": \"xlog.mainapi.example\",\n" +
        "            \"rtlog.legacy-one.example\": \"rtlog.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30011,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"core_domain\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"api-core-va.mainapi.example\",\n" +
        "            \"api-h2-eagle.mainapi.example\",\n" +
        "            \"api16-core-va.mainapi.example\",\n" +
        "            \"api19-core-va.mainapi.example\",\n" +
        "            \"api21-core-va.mainapi.example\",\n" +
        "            \"api21-h2-eagle.mainapi.example\",\n" +
        "            \"api22-h2-eagle.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-core.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30013,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"core_api\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-core.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/aweme/v\\\\d+/aweme/post/\",\n" +
        "            \"/aweme/v\\\\d+/aweme/stats/\",\n" +
        "            \"/aweme/v\\\\d+/create/aweme/\",\n" +
        "            \"/aweme/v\\\\d+/feed/\",\n" +
        "            \"/aweme/v\\\\d+/follow/feed/\",\n" +
        "            \"/aweme/v\\\\d+/upload/authkey/\",\n" +
        "            \"/aweme/v\\\\d+/user/\",\n" +
        "            \"/aweme/v\\\\d+/user/profile/other/\",\n" +
        "            \"/aweme/v\\\\d+/user/profile/self/\",\n" +
        "            \"/video/openapi/v\\\\d+/\",\n" +
        "            \"/top/v\\\\d+\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30015,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"normal_api\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-normal.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/2/data/upload_image/.*\",\n" +
        "            \"/api/apps/v3/meta.*\",\n" +
        "            \"/passport/token/beat/.*\",\n" +
        "            \"/passport/token/change/.*\",\n" +
        "            \"/passport/user/logout/.*\",\n" +
        "            \"/tfe/api/request_combine/v\\\\d+/\",\n" +
        "            \"/v1/message/get_by_user\",\n" +
        "            \"/v1/message/get_by_user_init\",\n" +
        "            \"/v1/message/send\",\n" +
        "            \"/v1/stranger/get_conversation_list\",\n" +
        "            \"/v1/stranger/get_messages\",\n" +
        "            \"/v2/conversation/create\",\n" +
        "            \"/v2/message/get_by_user_init\",\n" +
        "            \"/v1/client/report_metrics\",\n" +
        "            \"/v2/conversation/get_info\",\n" +
        "            \"/v1/config/get\",\n" +
        "            \"/v2/conversation/get_info_list\",\n" +
        "            \"/v3/conversation/mark_read\",\n" +
        "            \"/v1/message/get_by_conversation\",\n" +
        "            \"/v1/conversation/batch_get_audit_unread\",\n" +
        "            \"/v1/conversation/\",\n" +
        "            \"/v1/message/delete\",\n" +
        "            \"/v1/message/set_property\",\n" +
        "            \"/v1/stranger/\",\n" +
        "            \"/v2/conversation/\",\n" +
        "            \"/v3/conversation/\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30017,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"api.mainapi.example\",\n" +
        "            \"api-h2.mainapi.example\",\n" +
        "            \"api-va.mainapi.example\",\n" +
        "            \"api16.mainapi.example\",\n" +
        "            \"api16-va.mainapi.example\",\n" +
        "            \"api19.mainapi.example\",\n" +
        "            \"api19-va.mainapi.example\",\n" +
        "            \"api21.mainapi.example\",\n" +
        "            \"api21-h2.mainapi.example\",\n" +
        "            \"api21-va.mainapi.example\",\n" +
        "            \"api22.mainapi.example\",\n" +
        "            \"api22-va.mainapi.example\",\n" +
        "            \"api-t.mainweb.example\",\n" +
        "            \"mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"api-normal.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30021,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"equal_group\": [\n" +
        "            \"/webcast/feed/\",\n" +
        "            \"/webcast/room/enter/\",\n" +
        "            \"/webcast/room/create/\",\n" +
        "            \"/webcast/room/chat/\",\n" +
        "            \"/webcast/room/ping/anchor/\",\n" +
        "            \"/webcast/gift/list/\",\n" +
        "            \"/webcast/gift/send/\",\n" +
        "            \"/webcast/assets/effects/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"webcast-normal.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30023,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"webcast.mainapi.example\",\n" +
        "            \"webcast-va.mainapi.example\",\n" +
        "            \"webcast16.mainapi.example\",\n" +
        "            \"webcast16-va.mainapi.example\",\n" +
        "            \"webcast19.mainapi.example\",\n" +
        "            \"webcast19-va.mainapi.example\",\n" +
        "            \"webcast21.mainapi.example\",\n" +
        "            \"webcast21-va.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"webcast-normal.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30025,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"live-va.mainweb.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"live.mainweb.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30031,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"search_api\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"search.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/aweme/v1/general/search/single/.*\",\n" +
        "            \"/aweme/v1/general/search/stream/.*\",\n" +
        "            \"/aweme/v1/search/item/.*\",\n" +
        "            \"/aweme/v1/challenge/search/.*\",\n" +
        "            \"/aweme/v1/music/search/.*\",\n" +
        "            \"/aweme/v1/discover/search/.*\",\n" +
        "            \"/aweme/v1/search/ecom/.*\",\n" +
        "            \"/aweme/v1/live/search/.*\",\n" +
        "            \"/aweme/v1/search/sug/.*\",\n" +
        "            \"/aweme/v1/search/user/sug/.*\",\n" +
        "            \"/aweme/v1/search/challengesug/.*\",\n" +
        "            \"/aweme/v1/search/clicksug/.*\",\n" +
        "            \"/aweme/v1/trending/search/inflow/.*\",\n" +
        "            \"/aweme/v1/suggest/deletemostvisit/.*\",\n" +
        "            \"/aweme/v1/suggest/guide/.*\",\n" +
        "            \"/aweme/v1/search/billboard/.*\",\n" +
        "            \"/aweme/v1/search/survey/submit/.*\",\n" +
        "            \"/aweme/v1/search/survey/detail/.*\",\n" +
        "            \"/aweme/v1/search/forecast/.*\",\n" +
        "            \"/aweme/v1/search/loadmore/.*\",\n" +
        "            \"/aweme/v1/loadmore/wish/.*\",\n" +
        "            \"/aweme/v\\\\d+/search/.*\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30041,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/aweme/v1/oec/affiliate/live/\",\n" +
        "            \"/aweme/v1/oec/live/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"oec-api.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30061,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"applog\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"log.mainapi.example\",\n" +
        "            \"log-va.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"log.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30063,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"description\": \"rtlog\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"host_group\": [\n" +
        "            \"rtlog-va.mainapi.example\",\n" +
        "            \"rtlog.mainapi.example\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"rtlog.mainapi.example\"\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30071,\n" +
        "        \"action\": \"tc\",\n" +
        "        \"param\": {\n" +
        "          \"host_group\": [\n" +
        "            \"*\"\n" +
        "          ],\n" +
        "          \"host_replace\": \"webcast-ws.mainapi.example\",\n" +
        "          \"pattern_group\": [\n" +
        "            \"/webcast/im/push/\"\n" +
        "          ]\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30121,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/public/clue/vote/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"analytics.mainweb.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"clue domain replacement\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"analytics.mainweb.example\": \"analytics-exp-sg.mainweb.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 30123,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/api/v2/pixel\",\n" +
        "            \"/api/v2/performance\",\n" +
        "            \"/api/v2/interaction\",\n" +
        "            \"/api/v2/monitor\",\n" +
        "            \"/i18n/pixel/log\",\n" +
        "            \"/.well-known\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"analytics.mainweb.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"analytics domain replacement\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"analytics.mainweb.example\": \"analytics-sg.mainweb.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      },\n" +
        "      {\n" +
        "        \"act_priority\": 9000000,\n" +
        "        \"action\": \"dispatch\",\n" +
        "        \"param\": {\n" +
        "          \"contain_group\": [\n" +
        "            \"/\"\n" +
        "          ],\n" +
        "          \"dispatch_strategy\": 1,\n" +
        "          \"host_group\": [\n" +
        "            \"api-normal.mainapi.example\",\n" +
        "            \"api-core.mainapi.example\",\n" +
        "            \"search.mainapi.example\",\n" +
        "            \"webcast-normal.mainapi.example\",\n" +
        "            \"webcast-ws.mainapi.example\",\n" +
        "            \"hotapi-va.mainapi.example\",\n" +
        "            \"hotapi-sg.mainapi.example\",\n" +
        "            \"libra-va.mainapi.example\",\n" +
        "            \"libra-sg.mainapi.example\",\n" +
        "            \"log.mainapi.example\",\n" +
        "            \"rtlog.mainapi.example\",\n" +
        "            \"mon.mainapi.example\",\n" +
        "            \"mon-sg.mainapi.example\",\n" +
        "            \"mon-va.mainapi.example\",\n" +
        "            \"pitaya.mainapi.example\",\n" +
        "            \"vcs-sg.mainapi.example\",\n" +
        "            \"vcs-va.mainapi.example\",\n" +
        "            \"gecko-sg.mainapi.example\",\n" +
        "            \"gecko-va.mainapi.example\",\n" +
        "            \"mssdk-sg.mainapi.example\",\n" +
        "            \"mssdk-va.mainapi.example\",\n" +
        "            \"jsb-va.mainapi.example\",\n" +
        "            \"jsb-sg.mainapi.example\",\n" +
        "            \"ugattribution-sg.mainapi.example\",\n" +
        "            \"xdevice-api.mainapi.example\"\n" +
        "          ],\n" +
        "          \"service_name\": \"boot domain normalization\",\n" +
        "          \"strategy_info\": {\n" +
        "            \"api-normal.mainapi.example\": \"api-boot.mainapi.example\",\n" +
        "            \"api-core.mainapi.example\": \"api-core-boot.mainapi.example\",\n" +
        "            \"search.mainapi.example\": \"search16-normal-c-useast1a.mainapi.example\",\n" +
        "            \"webcast-normal.mainapi.example\": \"webcast-boot.mainapi.example\",\n" +
        "            \"webcast-ws.mainapi.example\": \"webcast16-ws-useast1a.mainapi.example\",\n" +
        "            \"hotapi-va.mainapi.example\": \"hotapi-boot.mainapi.example\",\n" +
        "            \"hotapi-sg.mainapi.example\": \"hotapi-boot.mainapi.example\",\n" +
        "            \"libra-va.mainapi.example\": \"libra-boot.mainapi.example\",\n" +
        "            \"libra-sg.mainapi.example\": \"libra-boot.mainapi.example\",\n" +
        "            \"log.mainapi.example\": \"log-boot.mainapi.example\",\n" +
        "            \"rtlog.mainapi.example\": \"rtlog-boot.mainapi.example\",\n" +
        "            \"mon.mainapi.example\": \"mon-boot.mainapi.example\",\n" +
        "            \"mon-va.mainapi.example\": \"mon-boot.mainapi.example\",\n" +
        "            \"mon-sg.mainapi.example\": \"mon-boot.mainapi.example\",\n" +
        "            \"pitaya.mainapi.example\": \"pitaya-boot.mainapi.example\",\n" +
        "            \"vcs-va.mainapi.example\": \"vcs-boot.mainapi.example\",\n" +
        "            \"vcs-sg.mainapi.example\": \"vcs-boot.mainapi.example\",\n" +
        "            \"gecko-va.mainapi.example\": \"gecko-boot.mainapi.example\",\n" +
        "            \"gecko-sg.mainapi.example\": \"gecko-boot.mainapi.example\",\n" +
        "            \"jsb-va.mainapi.example\": \"jsb-boot.mainapi.example\",\n" +
        "            \"jsb-sg.mainapi.example\": \"jsb-boot.mainapi.example\",\n" +
        "            \"mssdk-va.mainapi.example\": \"mssdk-boot.mainapi.example\",\n" +
        "            \"mssdk-sg.mainapi.example\": \"mssdk-boot.mainapi.example\",\n" +
        "            \"ugattribution-sg.mainapi.example\": \"ugattribution-boot.mainapi.example\",\n" +
        "            \"xdevice-api.mainapi.example\": \"xdevice-boot.mainapi.example\"\n" +
        "          }\n" +
        "        }\n" +
        "      }\n" +
        "    ],\n" +
        "    \"ttnet_enable_br\": 1,\n" +
        "    \"ttnet_enable_cronet_request_report\": 1,\n" +
        "    \"ttnet_quic_enabled\": 1,\n" +
        "    \"ttnet_quic_hint\": {\n" +
        "      \"api-core-boot.mainapi.example\": 443\n" +
        "    },\n" +
        "    \"ttnet_quic_host_params\": {\n" +
        "      \"api-core-boot.mainapi.example\": {\n" +
        "        \"version\": \"h3\"\n" +
        "      }\n" +
        "    },\n" +
        "    \"ttnet_quic_internal_param\": {\n" +
        "      \"congestion_control_type\": 2,\n" +
        "      \"detect_spurious_loss\": 1,\n" +
        "      \"enable_ietf_quic_0rtt_reinvoke_fix\": 1,\n" +
        "      \"max_packet_length\": 1320,\n" +
        "      \"ping_keepalive_hosts\": [\n" +
        "        \"api-core-boot.mainapi.example:443\"\n" +
        "      ],\n" +
        "      \"ping_keepalive_interval\": 20,\n" +
        "      \"quic_version\": \"Q043\",\n" +
        "      \"remove_packet_once\": 1,\n" +
        "      \"use_adaptive_reorder\": 1\n" +
        "    },\n" +
        "    \"ttnet_h2_config\": {\n" +
        "      \"ping_keepalive_hosts\": [\n" +
        "        \"api-core-boot.mainapi.example:443\",\n" +
        "        \"api-boot.mainapi.example:443\",\n" +
        "        \"webcast-boot.mainapi.example:443\",\n" +
        "        \"search16-normal-c-useast1a.mainapi.example:443\",\n" +
        "        \"oec-api.mainapi.example:443\"\n" +
        "      ],\n" +
        "      \"ping_keepalive_interval\": 15,\n" +
        "      \"ping_probe_timeout\": 5,\n" +
        "      \"h2_session_check_enabled\": 1,\n" +
        "      \"h2_session_check_interval\": 60,\n" +
        "      \"session_check_hosts\": [\n" +
        "        \"api-core.mainapi.example:443\",\n" +
        "        \"api-normal.mainapi.example:443\",\n" +
        "        \"webcast-normal.mainapi.example:443\",\n" +
        "        \"search.mainapi.example:443\"\n" +
        "      ]\n" +
        "    },\n" +
        "    \"ttnet_http_dns_addr\": {\n" +
        "      \"api-core-boot.mainapi.example\": \"203.0.113.2,203.0.113.4,203.0.113.6,203.0.113.8\",\n" +
        "      \"api-boot.mainapi.example\": \"203.0.113.2,203.0.113.4,203.0.113.6,203.0.113.8\",\n" +
        "      \"webcast-boot.mainapi.example\": \"203.0.113.2,203.0.113.4,203.0.113.6,203.0.113.8\",\n" +
        "      \"search16-normal-c-useast1a.mainapi.example\": \"203.0.113.2,203.0.113.4,203.0.113.6,203.0.113.8\",\n" +
        "      \"oec-api.mainapi.example\": \"203.0.113.2,203.0.113.4,203.0.113.6,203.0.113.8\"\n" +
        "    },\n" +
        "    \"ttnet_http_dns_bypass_str_domains\": [\n" +
        "      \"203.0.113.99\"\n" +
        "    ],\n" +
        "    \"ttnet_http_dns_enabled\": 1,\n" +
        "    \"ttnet_http_dns_google\": 0,\n" +
        "    \"ttnet_http_dns_prefer\": 0,\n" +
        "    \"ttnet_http_dns_timeout\": 5,\n" +
        "    \"ttnet_local_dns_time_out\": 5,\n" +
        "    \"ttnet_tt_http_dns\": 1,\n" +
        "    \"ttnet_tt_http_dns_domain\": \"203.0.113.99\",\n" +
        "    \"ttnet_preconnect_urls\": {\n" +
        "      \"https://api-core.mainapi.example\": 1,\n" +
        "      \"https://api-normal.mainapi.example\": 1\n" +
        "    },\n" +
        "    \"ttnet_request_retry_delay_interval_ms\": 100,\n" +
        "    \"ttnet_request_retry_error_list\": [\n" +
        "      -7,\n" +
        "      -15,\n" +
        "      -21,\n" +
        "      -101,\n" +
        "      -102,\n" +
        "      -106,\n" +
        "      -103,\n" +
        "      -109,\n" +
        "      -126\n" +
        "    ],\n" +
        "    \"ttnet_request_retry_max_attempts\": 20,\n" +
        "    \"ttnet_socket_pool_param\": {\n" +
        "      \"max_sockets_per_group\": 20,\n" +
        "      \"unused_idle_socket_timeout\": 60,\n" +
        "      \"used_idle_socket_timeout\": 300\n" +
        "    },\n" +
        "    \"ttnet_url_dispatcher_enabled\": 1,\n" +
        "    \"client_key_config\": {\n" +
        "      \"client_key_sign_enabled\": 1,\n" +
        "      \"update_host_list\": [\n" +
        "        \"*.mainapi.example\"\n" +
        "      ],\n" +
        "      \"update_path_list\": [\n" +
        "        \"/passport/*\"\n" +
        "      ]\n" +
        "    },\n" +
        "    \"tt_ssl_config\": {\n" +
        "      \"enable_file_cache\": 1,\n" +
        "      \"file_cache_whitelist\": [\n" +
        "        \"api-core-boot.mainapi.example:443\",\n" +
        "        \"api-boot.mainapi.example:443\",\n" +
        "        \"webcast-boot.mainapi.example:443\",\n" +
        "        \"search16-normal-c-useast1a.mainapi.example:443\",\n" +
        "        \"oec-api.mainapi.example:443\"\n" +
        "      ],\n" +
        "      \"session_timeout\": 259200\n" +
        "    },\n" +
        "    \"oec_config\": {\n" +
        "      \"sign_enabled\": 1\n" +
        "    }\n" +
        "  }\n" +
        "}";

    /**
     * Records a new selector value, then registers a single cookie-sharing suffix with
     * NetworkUtils. It takes no input and returns nothing. It can be called more than once, and
     * each call rewrites the same value and repeats the registration.
     */
    public static void applyShareCookieHost() {
        // Assigned before the NetworkUtils call, so `state` has already changed even if that call
        // throws. The new value is not 1180, so domainSuffixList returns domainSuffixes from here
        // on unless something else writes `state` again.
        state = 473824;
        // Passes only the first suffix of the comma-separated share_cookie_host_list found in both
        // JSON strings. The other entries of that list are not registered by this method. The
        // string starts with a dot, matching the form used in domainSuffixes.
        NetworkUtils.setShareCookieHost(".mainapi.example");
    }

    // Returns the alternative suffix list only when state is 1180.
    public static ArrayList<String> domainSuffixList() {
        // Starts from the default array so every `state` value other than 1180 falls through to
        // it. For example, the starting 1233 and the 473824 written by applyShareCookieHost both
        // select this array.
        String[] suffixes = domainSuffixes;
        // Exact comparison with 0x049C, which is 1180 in decimal. Only that one value redirects
        // the result to altDomainSuffixes. Nearby values, such as 1181, still use the default
        // array.
        if (state == 0x049C) suffixes = altDomainSuffixes;
        // Arrays.asList gives a fixed-size view backed by the static array, so callers could
        // otherwise overwrite its elements through set. Copying into a new ArrayList gives each
        // call its own resizable list. Callers may add, remove or set entries without changing
        // either static array or lists returned by earlier calls. With the arrays as written, the
        // result always has six elements.
        return new ArrayList<>(Arrays.asList(suffixes));
    }
}
