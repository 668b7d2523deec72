/*
 * Builds a branded-content page URL from remote settings, TCM config and the optional TCM model,
 * logs a click event, may attach draft publish details, and launches the page through
 * SparkLauncher2. A base schema is parsed into a SchemaUrlBuilder2, query parameters are appended
 * to it, and the built URL is handed to a SparkContext. Most parameters fall back to fixed
 * defaults, so they are present even with a null model; the launch step runs only with a non-null
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.commerce.tools.tcm.CommerceToolsTcmModel;
import com.ss.android.ugc.aweme.commerce.tools.tcm.model.FeAnchorAdConfModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.BcUsageConfirmThreshold;
import com.ss.android.ugc.aweme.profile.model.TcmConfig;
import com.ss.android.ugc.aweme.services.IExternalService;

import org.json.JSONArray;

public final class BrandedContentLauncher {
	public static final BrandedContentLauncher INSTANCE = new BrandedContentLauncher();

	public static final void openBrandedContentPage(
			Activity activity,
			boolean isCommercialMusic,
			CommerceToolsTcmModel tcmModel,
			boolean isCommerceMusic,
			String pageScope,
			int awemeType
	) {
		SchemaUrlBuilder2 urlBuilder;

		// A missing or unreadable remote setting falls back to the built-in schema
		String toolSchema = null;
		// Any throwable while reading fe_anchor_ad_conf is swallowed, leaving toolSchema null so
		// the built-in schema below is used; a config object whose schema field is null falls back
		// the same way.
		try {
			FeAnchorAdConfModel feAnchorAdConf = (FeAnchorAdConfModel) SettingsManager.LIZLLL()
					.LJIIIIZZ("fe_anchor_ad_conf", FeAnchorAdConfModel.class, null);
			if (feAnchorAdConf != null) {
				toolSchema = feAnchorAdConf.brandedContentToolSchema;
			}
		} catch (Throwable ignored) {
		}
		if (toolSchema == null) {
			toolSchema = "aweme://webview?url=https%3A%2F%2Fwww.app.example%2Ffalcon%2Ftcm%2Fh5%2Fbranded_content%2F%3Fhide_nav_bar%3D1";
		}
		urlBuilder = TcmUtils.parseUrlParams(toolSchema);

		String outerTcmOrder = "";
		if (tcmModel != null) {
			outerTcmOrder = tcmModel.getOuterTcmOrder();
		}

		// True only for a non-empty outer order: a null model or a null or empty order gives
		// false, while an order such as "123" gives true.
		boolean fromTcmOrderDetail = !(outerTcmOrder == null || outerTcmOrder.length() == 0);

		TcmConfigHelper.INSTANCE.getClass();
		TcmConfig tcmConfig = TcmConfigHelper.getTcmConfig();
		boolean useNewBcSetting = tcmConfig != null && tcmConfig.getUseNewBCSetting();

		// With the new BC setting, the builder parsed above is discarded and rebuilt from the
		// TcmConfig post schema or its default, and tcmParams, shootWay and tcmFeParams are added;
		// outside this branch those three keys never appear. Null shootWay and tcmFeParams become
		// empty strings, so both keys are always sent here.
		if (useNewBcSetting) {
			TcmConfig tcmConfig2 = TcmConfigHelper.getTcmConfig();
			String defaultUrl = "aweme://webview?url=https%3A%2F%2Fwww.app.example%2Ffalcon%2Ftcm%2Fh5%2Fbranded_content%3Fhide_nav_bar%3D1";
			String schema = tcmConfig2 != null ? tcmConfig2.getBcSchemaInPost() : null;
			if (schema == null) {
				schema = defaultUrl;
			}
			urlBuilder = TcmUtils.parseUrlParams(schema);

			if (tcmModel != null) {
				String tcmParams = tcmModel.getTcmParams();
				if (tcmParams != null) {
					urlBuilder.appendParam("tcmParams", tcmParams);
				}
			}

			String shootWay = ServiceManager.get().getService(IExternalService.class).publishService().getShootWay();
			if (shootWay == null) {
				shootWay = "";
			}
			urlBuilder.appendParam("shootWay", shootWay);

			TcmConfig feParamsConfig = TcmConfigHelper.getTcmConfig();
			String tcmFeParams = feParamsConfig != null ? feParamsConfig.getTcmFeParams() : null;
			if (tcmFeParams == null) {
				tcmFeParams = "";
			}
			urlBuilder.appendParam("tcmFeParams", tcmFeParams);
		}

		// Campaign info, or the empty string when the model or its info is null; it is sent as
		// campaignInfo and picks the sponsored value below.
		String commonText = "";
		if (tcmModel != null) {
			String sparkAdsAuth = tcmModel.getSparkAdsAuth();
			if (sparkAdsAuth != null) {
				urlBuilder.appendParam("sparkAdsAuth", sparkAdsAuth);
			}

			String campaignInfo = tcmModel.getTcmCampaignInfo();
			if (campaignInfo != null) {
				commonText = campaignInfo;
			}
		}

		String brandedContentType;
		String brandOrganicType;
		int alertTerminology;

		// A null model or null fields fall back to "0", "0" and 0, so these four parameters are
		// always appended.
		if (tcmModel != null) {
			String value = tcmModel.getBrandedContentSwitch();
			brandedContentType = value != null ? value : "0";

			value = tcmModel.getBrandOrganicType();
			brandOrganicType = value != null ? value : "0";
			alertTerminology = tcmModel.getBcCustomAlertTerminology();
		} else {
			brandedContentType = "0";
			brandOrganicType = "0";
			alertTerminology = 0;
		}

		urlBuilder.appendParam("campaignInfo", commonText);
		urlBuilder.appendParam("brandedContentType", brandedContentType);
		urlBuilder.appendParam("brandOrganicType", brandOrganicType);
		urlBuilder.appendParam("bc_custom_alert_terminology", String.valueOf(alertTerminology));

		String isTcmUser = TcmConfigHelper.isTcmCreator() ? "1" : "0";
		urlBuilder.appendParam("isTCMUser", isTcmUser);

		if (fromTcmOrderDetail) {
			urlBuilder.appendParam("fromTCMOrderDetail", "1");
		} else {
			urlBuilder.appendParam("fromTCMOrderDetail", "0");
		}

		if (isCommercialMusic) {
			urlBuilder.appendParam("musicType", "general");
		}

		// The click event is skipped when brandedContentType is "2"; otherwise sponsored is 1 with
		// campaign info and 2 without. Example: a null model gives type "0" and empty info, so the
		// event is logged with 2.
		if (!TextUtils.equals(brandedContentType, "2")) {
			INSTANCE.getClass();
			if (!TextUtils.isEmpty(commonText)) {
				EventMapBuilder eventMap = new EventMapBuilder();
				eventMap.putInt(1, "sponsored");
				EventTracker43.trackEventAll("post_click_bc", eventMap.map);
			} else {
				EventMapBuilder eventMap = new EventMapBuilder();
				eventMap.putInt(2, "sponsored");
				EventTracker43.trackEventAll("post_click_bc", eventMap.map);
			}
		}

		// Sends "0" unless both the config and its threshold exist and the H5 flag is set.
		TcmConfig tcmConfig3 = TcmConfigHelper.getTcmConfig();
		boolean showUsageConfirm = false;
		if (tcmConfig3 != null) {
			BcUsageConfirmThreshold threshold = tcmConfig3.getBcUsageConfirmThreshold();
			if (threshold != null) {
				showUsageConfirm = threshold.getH5();
			}
		}
		urlBuilder.appendParam("bcUsageConfirmThreshold", showUsageConfirm ? "1" : "0");
		urlBuilder.appendParam("awemeType", String.valueOf(awemeType));
		urlBuilder.appendParam("pageScope", pageScope);
		urlBuilder.appendParam("isCommerceMusic", FlagUtils.boolToString(isCommerceMusic));
		urlBuilder.appendParam("use_spark", "1");

		SparkContext sparkContext = new SparkContext();
		String url = urlBuilder.build().toString();
		sparkContext.LJJLIIIJL(url);

		SettingsManager.LIZLLL().getClass();
		// Extra runtime info is attached only when this setting is on and a CreativeSceneHost
		// service is found; each entry below is added only when non-empty.
		boolean enableOptimization = SettingsManager.LIZ("enable_bc_toggle_optimization", true);
		if (enableOptimization) {
			CreativeSceneHost sceneHost = ServiceLocator20.getService(CreativeSceneHost.class);
			if (sceneHost != null) {
				ExtraRuntimeInfo extraRuntimeInfo = new ExtraRuntimeInfo();

				JSONArray draftEffects = sceneHost.getDraftEffects();
				if (draftEffects.length() != 0) {
					extraRuntimeInfo.put("publishMention", draftEffects.toString());
				}

				// Assumes the scene host's dependency implements PublishBrandedContentHost; any
				// other type fails the cast with ClassCastException.
				PublishBrandedContentHost publishHost = (PublishBrandedContentHost) sceneHost.getDependency();
				String title = publishHost.getPublishTitle();
				if (title != null && title.length() != 0) {
					extraRuntimeInfo.put("publishTitle", title);
				}

				JSONArray mobileEffects = sceneHost.getMobileEffects();
				if (mobileEffects.length() != 0) {
					extraRuntimeInfo.put("publishHashTags", mobileEffects.toString());
				}

				sparkContext.runtimeInfo = extraRuntimeInfo;
			}
		}

		// With a null activity the URL is still built and the event logged, but no page is opened.
		if (activity != null) {
			SparkLauncher2.Companion.getClass();
			new SparkLauncher2(activity, sparkContext).launch();
		}
	}
}
