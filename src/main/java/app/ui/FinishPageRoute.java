/*
 * Opens the page that ends a wallet flow, choosing one of three routes. With a schema set, it
 * opens a Spark page with merchant params built from the scene. Without one, non-empty extra
 * params lead to the finish page, filled from those params and the step attributes; otherwise the
 * plain result page opens. Before routing to either native page, it registers a callback under the
 * scene, through which the page can complete the step chain or cancel the step.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.biz.wallet.biz.finish.WalletAccountFinishFragment;
import com.ss.android.ugc.aweme.biz.wallet.biz.result.WalletAccountResultFragment;
import com.ss.android.ugc.aweme.biz.wallet.network.model.StepAttr;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FinishPageRoute extends BaseFlowSession {
    /**
     * Sent as no_animation "1" or "0" on the native routes, and passed as a boolean to the Spark
     * opener.
     */
    public final boolean noAnimation;
    public final Function0<String> pageSupplier;
    /**
     * Key for the page callback registries and the scene query value; on the Spark route it is the
     * only input to the merchant params.
     */
    public final String scene;
    public final String previousPageId;
    public final String enterFrom;
    /**
     * False gives user_status "pa_new" and true gives "pa_old".
     */
    public final boolean paNew;
    /**
     * Any non-empty value selects the Spark route, which uses only schema, scene and noAnimation.
     */
    public final String schema;
    /**
     * Supplies finish page title, description and button text; null or empty selects the result
     * page instead.
     */
    public final Map<String, String> extraParams;
    /**
     * May be null; each value read from it then falls back to an empty string.
     */
    public final StepAttr stepAttr;

    @Override
    public final void execute(HostActivity activity, WalletStepChain chain, String sourceBtmToken) {
        // TextUtils.isEmpty is true for both null and "", so either counts as no schema.
        if (TextUtils.isEmpty(this.schema)) {
            Map<String, String> map = this.extraParams;
            if (map != null && !map.isEmpty()) {
                String _pnsPageId = WalletAccountFinishFragment._pnsPageId;
                String scene = this.scene;
                int noAnimationFlag = this.noAnimation ? 1 : 0;
                String previousPageId = this.previousPageId;
                String enterFrom = this.enterFrom;
                String userStatus = !this.paNew ? "pa_new" : "pa_old";
                Map<String, String> params = this.extraParams;
                if (params == null) {
                    params = MapHelper.emptyMap();
                }
                StepAttr stepAttr = this.stepAttr;
                WalletAccountFinishFragment.callbacks.put(scene, new FinishPageCallback(chain));
                // A missing key gives null here, which the URI builder below turns into "".
                String title = params.get("finish_page_title");
                String description = params.get("finish_page_desc");
                String resultBtnText = params.get("finish_page_btn_main");
                String boldTuxColor;
                // A null stepAttr or a null attribute both give "", so stepAttr == null sends
                // every image and style value empty.
                if (stepAttr == null || (boldTuxColor = stepAttr.getBoldTuxColor()) == null) {
                    boldTuxColor = "";
                }
                String hitMarketing;
                if (stepAttr == null || (hitMarketing = stepAttr.getHitMarketing()) == null) {
                    hitMarketing = "";
                }
                String finishPageImageUrl;
                if (stepAttr == null || (finishPageImageUrl = stepAttr.getFinishPageImageUrl()) == null) {
                    finishPageImageUrl = "";
                }
                String finishPageImageDarkUrl;
                if (stepAttr == null || (finishPageImageDarkUrl = stepAttr.getFinishPageImageDarkUrl()) == null) {
                    finishPageImageDarkUrl = "";
                }
                // Uri.Builder percent-encodes each value; schema and home_page_url are always
                // empty and activate_result is always "success".
                Uri build = UriProtector.parse("//pipo/wallet/finish_page").buildUpon()
                        .appendQueryParameter("scene", scene)
                        .appendQueryParameter("schema", "")
                        .appendQueryParameter("home_page_url", "")
                        .appendQueryParameter("previous_page_id", previousPageId)
                        .appendQueryParameter("enter_from", enterFrom)
                        .appendQueryParameter("activate_result", "success")
                        .appendQueryParameter("user_status", userStatus)
                        .appendQueryParameter("no_animation", String.valueOf(noAnimationFlag))
                        .appendQueryParameter("title", title == null ? "" : title)
                        .appendQueryParameter("description", description == null ? "" : description)
                        .appendQueryParameter("result_btn_text", resultBtnText == null ? "" : resultBtnText)
                        .appendQueryParameter("bold_tux_color", boldTuxColor)
                        .appendQueryParameter("hit_marketing", hitMarketing)
                        .appendQueryParameter("finish_page_image_url", finishPageImageUrl)
                        .appendQueryParameter("finish_page_image_dark_url", finishPageImageDarkUrl)
                        .appendQueryParameter("source_btm_token",
                                sourceBtmToken == null ? "" : sourceBtmToken)
                        .build();
                // The route is opened from the host activity; execute returns right after, and the
                // outcome arrives through the callback registered above.
                SmartRouter.buildRoute(activity, build.toString()).open();
                return;
            }
            String _pnsPageId2 = WalletAccountResultFragment._pnsPageId;
            String resultScene = this.scene;
            int resultNoAnimationFlag = this.noAnimation ? 1 : 0;
            String resultPreviousPageId = this.previousPageId;
            String resultEnterFrom = this.enterFrom;
            String resultUserStatus = !this.paNew ? "pa_new" : "pa_old";
            // On success this callback completes the chain with sourceBtmToken as its string;
            // cancel cancels the step.
            WalletAccountResultFragment.callbacks.put(resultScene, new ResultPageCallback(chain, sourceBtmToken));
            // Sends only the eight basic parameters: no title, images, marketing flag or token.
            Uri build2 = UriProtector.parse("//pipo/wallet/result_page").buildUpon()
                    .appendQueryParameter("scene", resultScene)
                    .appendQueryParameter("schema", "")
                    .appendQueryParameter("home_page_url", "")
                    .appendQueryParameter("previous_page_id", resultPreviousPageId)
                    .appendQueryParameter("enter_from", resultEnterFrom)
                    .appendQueryParameter("activate_result", "success")
                    .appendQueryParameter("user_status", resultUserStatus)
                    .appendQueryParameter("no_animation", String.valueOf(resultNoAnimationFlag))
                    .build();
            SmartRouter.buildRoute(activity, build2.toString()).open();
            return;
        }
        PipoPageOpener pipoPageOpener = PipoPageOpener.INSTANCE;
        String schema = this.schema;
        boolean noAnimation = this.noAnimation;
        String scene = this.scene;
        pipoPageOpener.getClass();
        PipoSparkHelper pipoSparkHelper = PipoSparkHelper.INSTANCE;
        // Merchant params depend only on the scene, so two routes with the same scene send the
        // same map.
        Map buildMerchantParams = PipoPageOpener.buildMerchantParams(scene);
        pipoSparkHelper.getClass();
        PipoSparkHelper.openSparkPage(activity, schema, buildMerchantParams, noAnimation);
    }

    /**
     * Arguments are, in order: scene, noAnimation, previousPageId, enterFrom, paNew, pageSupplier,
     * schema, extraParams and stepAttr.
     */
    public FinishPageRoute(String str, boolean z, String str2, String str3, boolean z2, Function0<String> function0, String str4, Map<String, String> map, StepAttr stepAttr) {
        super(null);
        this.scene = str;
        this.noAnimation = z;
        this.previousPageId = str2;
        this.enterFrom = str3;
        this.paNew = z2;
        this.pageSupplier = function0;
        this.schema = str4;
        this.extraParams = map;
        this.stepAttr = stepAttr;
    }

    @Override
    public final String getName() {
        // The flow knows this step by the name "FINISH".
        return "FINISH";
    }
}
