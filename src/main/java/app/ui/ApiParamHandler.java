/*
 * Answers the apiParam bridge call by reading the shared HTTP client's common parameter map and
 * copying it field by field into a new result model. handle sets code 1 and fills each string
 * field from its map entry. It parses the three integer fields (is_notch, tz_offset, screen_width)
 * with 0 as the fallback, then adds a token taken from the host hybrid service. The finished model
 * goes to the completion block's success path. shouldUseOriginalData walks from the SDK context
 * through its wrapper to the bridge config, reads the bridge context there, and answers from it.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostHybrid;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

public final class ApiParamHandler extends ApiParamMethod2 {
    // Copies the common request params into the result; missing strings become "" and missing numbers 0.
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext2) {
        // Holders for the three integer fields; each is assigned inside its null-or-parse
        // condition below, so it is always set before its setter runs.
        Integer notch;
        Integer num;
        Integer num2;
        // The factory instance is fetched and its return dropped; the data itself comes from the
        // static getParams call on the next line.
        HttpClientFactory.getInstance();
        // Every result field below is read from this one map by its wire key; the keys match the
        // results declared on the apiParam annotation, apart from code and tt_token, which are set
        // separately.
        Map<String, String> map = HttpClientFactory.getParams();
        // The cast relies on createModel returning an instance of the class it is given.
        ApiParamResultModel apiParamResultModel = (ApiParamResultModel) ModelFactory.createModel(ApiParamResultModel.class, null);
        // No later step in this method changes code, so every reply built here carries 1.
        apiParamResultModel.setCode(1);
        // Wire keys are snake_case while setters are camelCase, so device_band goes to
        // setDeviceBand and carrier_region1 to setCarrierRegion1.
        String str2 = (String) map.get("ac");
        if (str2 == null) {
            str2 = "";
        }
        apiParamResultModel.setAc(str2);
        String str3 = (String) map.get("aid");
        if (str3 == null) {
            str3 = "";
        }
        apiParamResultModel.setAid(str3);
        String str4 = (String) map.get("app_name");
        if (str4 == null) {
            str4 = "";
        }
        apiParamResultModel.setAppName(str4);
        String str5 = (String) map.get("channel");
        if (str5 == null) {
            str5 = "";
        }
        apiParamResultModel.setChannel(str5);
        String str6 = (String) map.get("device_band");
        if (str6 == null) {
            str6 = "";
        }
        apiParamResultModel.setDeviceBand(str6);
        String str7 = (String) map.get("device_id");
        if (str7 == null) {
            str7 = "";
        }
        apiParamResultModel.setDeviceId(str7);
        String str8 = (String) map.get("device_platform");
        if (str8 == null) {
            str8 = "";
        }
        apiParamResultModel.setDevicePlatform(str8);
        String str9 = (String) map.get("device_type");
        if (str9 == null) {
            str9 = "";
        }
        apiParamResultModel.setDeviceType(str9);
        String str10 = (String) map.get("version_code");
        if (str10 == null) {
            str10 = "";
        }
        apiParamResultModel.setVersionCode(str10);
        String str11 = (String) map.get("webcast_language");
        if (str11 == null) {
            str11 = "";
        }
        apiParamResultModel.setWebcastLanguage(str11);
        String str12 = (String) map.get("webcast_locale");
        if (str12 == null) {
            str12 = "";
        }
        apiParamResultModel.setWebcastLocale(str12);
        String str13 = (String) map.get("webcast_sdk_version");
        if (str13 == null) {
            str13 = "";
        }
        apiParamResultModel.setWebcastSdkVersion(str13);
        String str14 = (String) map.get("os_version");
        if (str14 == null) {
            str14 = "";
        }
        apiParamResultModel.setOsVersion(str14);
        String str15 = (String) map.get("is_notch");
        // A missing key short-circuits before parsing, and a null from IntParser.toIntOrNull also
        // falls through to 0, so setNotch never receives null.
        if (str15 == null || (notch = IntParser.toIntOrNull(str15)) == null) {
            notch = Integer.valueOf(0);
        }
        apiParamResultModel.setNotch(notch);
        String str16 = (String) map.get("residence");
        if (str16 == null) {
            str16 = "";
        }
        apiParamResultModel.setResidence(str16);
        String str17 = (String) map.get("iid");
        if (str17 == null) {
            str17 = "";
        }
        apiParamResultModel.setIid(str17);
        String str18 = (String) map.get("locale");
        if (str18 == null) {
            str18 = "";
        }
        apiParamResultModel.setLocale(str18);
        String str19 = (String) map.get("sys_region");
        if (str19 == null) {
            str19 = "";
        }
        apiParamResultModel.setSysRegion(str19);
        String str20 = (String) map.get("op_region");
        if (str20 == null) {
            str20 = "";
        }
        apiParamResultModel.setOpRegion(str20);
        String str21 = (String) map.get("os_api");
        if (str21 == null) {
            str21 = "";
        }
        apiParamResultModel.setOsApi(str21);
        String str22 = (String) map.get("idfa");
        if (str22 == null) {
            str22 = "";
        }
        apiParamResultModel.setIdfa(str22);
        String str23 = (String) map.get("idfv");
        if (str23 == null) {
            str23 = "";
        }
        apiParamResultModel.setIdfv(str23);
        // carrier_region1 and the later carrier_region are different keys with separate fields;
        // each is copied on its own.
        String str24 = (String) map.get("carrier_region1");
        if (str24 == null) {
            str24 = "";
        }
        apiParamResultModel.setCarrierRegion1(str24);
        String str25 = (String) map.get("openudid");
        if (str25 == null) {
            str25 = "";
        }
        apiParamResultModel.setOpenudid(str25);
        String str26 = (String) map.get("account_region");
        if (str26 == null) {
            str26 = "";
        }
        apiParamResultModel.setAccountRegion(str26);
        String str27 = (String) map.get("tz_name");
        if (str27 == null) {
            str27 = "";
        }
        apiParamResultModel.setTzName(str27);
        String str28 = (String) map.get("tz_offset");
        // Same rule as is_notch: an absent or unconverted tz_offset becomes 0, so a map without
        // the key reports an offset of 0.
        if (str28 == null || (num = IntParser.toIntOrNull(str28)) == null) {
            num = Integer.valueOf(0);
        }
        apiParamResultModel.setTzOffset(num);
        String str29 = (String) map.get("app_language");
        if (str29 == null) {
            str29 = "";
        }
        apiParamResultModel.setAppLanguage(str29);
        String str30 = (String) map.get("carrier_region");
        if (str30 == null) {
            str30 = "";
        }
        apiParamResultModel.setCarrierRegion(str30);
        String str31 = (String) map.get("build_number");
        if (str31 == null) {
            str31 = "";
        }
        apiParamResultModel.setBuildNumber(str31);
        String str32 = (String) map.get("mcc_mnc");
        if (str32 == null) {
            str32 = "";
        }
        apiParamResultModel.setMccMnc(str32);
        String str33 = (String) map.get("screen_width");
        // Third and last integer field; an absent or unconverted screen_width also becomes 0.
        if (str33 == null || (num2 = IntParser.toIntOrNull(str33)) == null) {
            num2 = Integer.valueOf(0);
        }
        apiParamResultModel.setScreenWidth(num2);
        String str34 = (String) map.get("uoo");
        if (str34 == null) {
            str34 = "";
        }
        apiParamResultModel.setUoo(str34);
        String str35 = (String) map.get("content_language");
        if (str35 == null) {
            str35 = "";
        }
        apiParamResultModel.setContentLanguage(str35);
        String str36 = (String) map.get("language");
        if (str36 == null) {
            str36 = "";
        }
        apiParamResultModel.setLanguage(str36);
        String str37 = (String) map.get("cdid");
        if (str37 == null) {
            str37 = "";
        }
        apiParamResultModel.setCdid(str37);
        String str38 = (String) map.get("current_region");
        if (str38 == null) {
            str38 = "";
        }
        apiParamResultModel.setCurrentRegion(str38);
        String str39 = (String) map.get("app_version");
        if (str39 == null) {
            str39 = "";
        }
        apiParamResultModel.setAppVersion(str39);
        // The token is not in the params map; it is fetched from the host hybrid service at call
        // time, with an empty string as the argument.
        apiParamResultModel.setTtToken(ServiceLocator26.getService(IHostHybrid.class).lo2(""));
        // Success is reported with an empty message, and handle has no failure call of its own, so
        // an exception thrown above escapes handle instead of going through the completion block.
        completionBlock.onSuccess(apiParamResultModel, "");
    }

    // Original data is used only for calls coming from a web container.
    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeContext2 bridgeContext2;
        BridgeContextWrapper wrapper;
        BridgeConfig2 bridgeConfig2;
        // Each link in the chain (SDK context, wrapper, config) is checked for null, and any null
        // leaves bridgeContext2 null, which is not WEB, so the method returns false.
        if (bridgeSdkContext == null || (wrapper = bridgeSdkContext.getWrapper()) == null || (bridgeConfig2 = wrapper.info.config) == null) {
            bridgeContext2 = null;
        } else {
            bridgeContext2 = bridgeConfig2.context;
        }
        if (bridgeContext2 == BridgeContext2.WEB) {
            return true;
        }
        return false;
    }
}
