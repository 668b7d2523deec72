/*
 * Handles the result of a minis link parse. It stamps the end time on the fetch-link StageInfo,
 * and then, only for a successful non-null response, takes the minis schema and the minis metadata
 * from the response data. Any metadata found is copied into a MinisMetaResp tagged with the prod
 * stage. When a schema is present, the StageInfo is marked successful with error code 0, and a
 * SmartRouter route to that schema is opened, carrying the metadata and the same StageInfo as
 * parameters.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.minis.model.MinisLinkMeta;
import com.ss.android.ugc.aweme.minis.model.MinisMeta;
import com.ss.android.ugc.aweme.minis.model.MinisMetaResp;
import com.ss.android.ugc.aweme.minis.model.NetworkResponse;
import com.ss.android.ugc.aweme.minis.model.TiktokMinisLinkParseResponse;

import java.util.List;

public final class LinkParseCallback2 implements LinkParseCallback {
    /**
     * Shared with the caller. onParseResult writes its end time, success flag and error code, then
     * passes this same instance on as a route parameter.
     */
    public final StageInfo perfFetchLink;
    /**
     * Context used only to build the route to the parsed schema.
     */
    public final Context context;

    public LinkParseCallback2(StageInfo stageInfo, Context context) {
        this.perfFetchLink = stageInfo;
        this.context = context;
    }

    @Override
    public final void onParseResult(boolean success, NetworkResponse<TiktokMinisLinkParseResponse> response) {
        int level = OptimizerHelper.level;
        // Formats the success flag and the response serialized to JSON into a pooled builder,
        // which is handed back through release.
        StringBuilder builder = StringBuilderUtils.newBuilder().append("isSuccess:").append(success).append(", resp:");
        StringBuilderUtils.release(builder.append(GsonHelper2.toJson(response)));
        // Set before any check, so the stage gets an end time on failure and on null responses
        // too, while success and error code are only set when a route is opened.
        perfFetchLink.setEndTime(System.currentTimeMillis());
        // A failed or null response stops here: no metadata is built, no route is opened, and the
        // StageInfo keeps whatever success and error code it already had.
        if (success && response != null) {
            MinisMetaResp resp = null;
            if (response != null) {
                TiktokMinisLinkParseResponse data = response.data;
                String minisSchema;
                MinisMeta meta;
                // The schema comes from data.minisLinkMeta and the metadata from data.minisMeta.
                // Each is null independently when its own parent object is missing.
                readMeta: {
                    MinisLinkMeta minisLinkMeta;
                    if (data != null && (minisLinkMeta = data.minisLinkMeta) != null) {
                        minisSchema = minisLinkMeta.minisSchema;
                    } else {
                        minisSchema = null;
                        if (response == null) {
                            meta = null;
                            break readMeta;
                        }
                    }
                    TiktokMinisLinkParseResponse currentData = response.data;
                    if (currentData != null) {
                        meta = currentData.minisMeta;
                    } else {
                        meta = null;
                    }
                }
                // Without metadata, resp stays null, and a route is still opened when a schema
                // exists, with a null minis_token_meta_data parameter.
                if (meta != null) {
                    String clientKey = meta.clientKey;
                    Integer minisType = meta.minisType;
                    Integer minisTechType = meta.minisTechType;
                    Integer minisStatus = meta.minisStatus;
                    Integer clientKeyType = meta.clientKeyType;
                    String name = meta.name;
                    String description = meta.description;
                    String iconUrl = meta.iconUrl;
                    String iconBigUrl = meta.iconBigUrl;
                    String appVersion = meta.appVersion;
                    String minisUrl = meta.minisUrl;
                    String privacyUrl = meta.privacyUrl;
                    List<String> allowedDomains = meta.allowedDomains;
                    String config = meta.config;
                    String updateTime = meta.updateTime;
                    String tosUrl = meta.tosUrl;
                    List<String> scopes = meta.scopes;
                    String entity = meta.entity;
                    // The stage is always written as the prod ordinal, whatever stage the server
                    // response describes, and the status code argument is fixed at 0.
                    int ordinal = MinisStage.MINIS_STAGE_PROD.ordinal();
                    String minisCategory = meta.minisCategory;
                    String merchantId = meta.merchantId;
                    String packageConfig = meta.packageConfig;
                    resp = new MinisMetaResp(clientKey, clientKeyType, minisType, minisTechType, minisStatus, name,
                            description, iconUrl, iconBigUrl, appVersion, minisUrl, privacyUrl, allowedDomains, config,
                            packageConfig, updateTime, tosUrl, scopes, entity, Integer.valueOf(ordinal), minisCategory,
                            Integer.valueOf(0), null, merchantId, null, 16777216, null);
                }
                // Without a schema, the metadata built above is dropped, and the StageInfo is not
                // marked successful.
                if (minisSchema != null) {
                    StageInfo perfFetchLink = this.perfFetchLink;
                    Context context = this.context;
                    perfFetchLink.setSuccess(true);
                    perfFetchLink.setErrorCode(0);
                    // The route targets the raw schema string from the response. Its extra
                    // parameters carry the entry method, the token-app-link marker, the converted
                    // metadata and the timing object.
                    SmartRoute route = SmartRouter.buildRoute(context, minisSchema);
                    route.withParam("enter_method", "minis_link");
                    route.withParam("is_from_token_app_link", true);
                    route.withParam("minis_token_meta_data", resp);
                    route.withParam("perf_fetch_link", perfFetchLink);
                    route.open();
                }
            }
        }
    }
}
