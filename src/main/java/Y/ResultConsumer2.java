/*
 * Handles two asynchronous results through Consumer2 by kind. Kind 0 checks a Kyc limit result
 * and, on an error, reports an exchange failure before rethrowing that error. Kind 1 builds a wish
 * list page url from a schema response and loads it into a Spark view. Depending on kind, the
 * fields hold a view model or manager, a context or fragment, and a location string.
 */
package Y;

import app.ui.Consumer2;
import app.ui.ExchangeParamsFactory;
import app.ui.ExchangeResult;
import app.ui.ExchangeState2;
import app.ui.ExperimentTracker;
import app.ui.ForestEnabled;
import app.ui.KycCheckResult;
import app.ui.KycExchangeViewModel;
import app.ui.SparkView;
import app.ui.TraceSection;
import app.ui.WishListGeckoResult;
import app.ui.WishListManager;
import app.ui.WishListPageLifecycle;

import android.content.Context;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkFragment;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.commercialize.ecommerce.wishlist.model.LynxSchema;

import kotlin.Pair;
import kotlin.text.u;

public class ResultConsumer2 implements Consumer2 {
    public final int kind;
    /**
     * Used as the report location in kind 0 and as the page_location query value in kind 1.
     */
    public String location;
    public Object state;
    public Object host;

    public ResultConsumer2(Object state, Object host, String location, int i) {
        this.kind = i;
        this.state = state;
        this.host = host;
        this.location = location;
    }

    public static final void checkKycLimitPassed(ResultConsumer2 consumer, Object obj) {
        try {
            TraceSection.begin("KycExchangeViewModel@1af.checkKycLimitPassed$1");
            Throwable error = ((KycCheckResult) obj).error;
            // A null error means the check passed, and nothing happens beyond tracing.
            if (error != null) {
                KycExchangeViewModel kycExchangeViewModel = (KycExchangeViewModel) consumer.state;
                Context context = (Context) consumer.host;
                String str = consumer.location;
                // Only Exception errors are reported; other throwables are rethrown without a
                // report.
                if (error instanceof Exception) {
                    // Scene defaults to 11 and becomes 18 only when the view model's scene is 18;
                    // a scene of 5, for example, is reported as 11.
                    int i = 11;
                    if (kycExchangeViewModel.scene == 18) {
                        i = 18;
                    }
                    ExchangeResult exchangeResult = new ExchangeResult();
                    exchangeResult.scene = i;
                    exchangeResult.source = kycExchangeViewModel.source;
                    exchangeResult.exception = (Exception) error;
                    exchangeResult.enabled = false;
                    ExchangeState2 create = ExchangeParamsFactory.create(exchangeResult);
                    ExperimentTracker.getInstance().handleFailure(context, create, "exchange_fail_block", str);
                }
                // The error is rethrown after any report, so accept ends with this throwable
                // rather than returning.
                throw error;
            }
            TraceSection.end("KycExchangeViewModel@1af.checkKycLimitPassed$1");
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    public static final void loadUrl(ResultConsumer2 consumer, Object obj) {
        TraceSection.begin("WishListManager@8a.loadUrl$2");
        // Only the second element of the pair is read; the first is ignored.
        WishListGeckoResult wishListGeckoResult = (WishListGeckoResult) ((Pair) obj).getSecond();
        LynxSchema lynxSchema = wishListGeckoResult.response.getLynxSchema();
        // A missing schema or render url skips loading entirely and leaves schemaUrl unchanged.
        if (lynxSchema != null) {
            String renderUrl = lynxSchema.getRenderUrl();
            if (renderUrl != null) {
                WishListManager wishListManager = (WishListManager) consumer.state;
                SparkFragment sparkFragment = (SparkFragment) consumer.host;
                String str = consumer.location;
                String url = u.LJJI(renderUrl, "aweme://lynxview", "aweme://lynxview/", false);
                // Either the plain url string or a Uri with the page location appended
                Object target = url;
                // The location is appended only when it is non-empty and the url has no non-empty
                // page_location already. For example, location home on a url without one yields
                // the url with page_location=home added, while an existing value is kept.
                if (str != null && str.length() != 0) {
                    String pageLocation = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url), "page_location");
                    if (pageLocation == null || pageLocation.length() == 0) {
                        target = UriProtector.parse(url).buildUpon().appendQueryParameter("page_location", str).build();
                    }
                }
                // The final string is stored on the manager before the view is touched, so it is
                // set even when the view or context is missing.
                String schemaUrl = wishListManager.schemaUrl = target.toString();
                SparkView sparkView = sparkFragment.sparkView;
                if (sparkView != null) {
                    SparkContext sparkContext = sparkView.getSparkContext();
                    if (sparkContext != null) {
                        SparkView sparkView2 = sparkFragment.sparkView;
                        if (sparkView2 != null) {
                            sparkContext.setUrl(schemaUrl);
                            // The use_forest extra is added only when the wish list flag is
                            // enabled.
                            if (ForestEnabled.getInstance().enableLynxWishList) {
                                sparkContext.putExtra("use_forest", true);
                            }
                            sparkContext.setLifecycle(new WishListPageLifecycle(wishListManager));
                            // The container is prepared with the configured context before loadUrl
                            // is called.
                            sparkView2.prepareContainer(sparkContext);
                        }
                        SparkView sparkView3 = sparkFragment.sparkView;
                        if (sparkView3 != null) {
                            sparkView3.loadUrl();
                        }
                    }
                }
            }
        }
        TraceSection.end("WishListManager@8a.loadUrl$2");
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        // Kinds other than 0 and 1 are ignored.
        switch (this.kind) {
            case 0:
                checkKycLimitPassed(this, obj);
                return;
            case 1:
                loadUrl(this, obj);
                return;
            default:
                return;
        }
    }
}
