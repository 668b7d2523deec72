/*
 * Handles DSL results delivered by the LiveData that MixPage.loadDsl subscribes to. A successful,
 * non-empty result stores the raw DSL and raw data in the page data store. The first time, it
 * parses the DSL with Gson, clears the loading and error views, adds the card container and runs
 * the render action once a size is known; later results only rebind cards. Results with a non-zero
 * code or an empty DSL end in onLoadingFailed, but only while the page is loading.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.framework.model.MixDslModel;

import java.util.Map;

import org.json.JSONObject;

public final class MixPageDataObserver implements Observer {
    public final MixPage page;

    public MixPageDataObserver(MixPage page) {
        this.page = page;
    }

    @Override
    public final void onChanged(Object o) {
        ResultWrapper4 result = (ResultWrapper4) o;
        // A null result is ignored entirely.
        if (result != null) {
            MixPage mixPage = page;
            int success = result.code == 0 ? 1 : 0;
            String errorMessage = "";
            if (success != 0) {
                Object data = result.data;
                // Success needs a zero code, non-null data and a non-empty DSL; anything else
                // falls through to the failure branch below.
                if (data != null && ((DSLModel) data).dsl.length() > 0) {
                    String rawDsl = ((DSLModel) result.data).dsl;
                    // The raw DSL is stored on every successful delivery, not just the first.
                    mixPage.getDataStore().put("__mix_base_raw_dsl", rawDsl);
                    if (!mixPage.dslLoaded) {
                        JSONObject rawData = ((DSLModel) result.data).rawData;
                        JSONObject rawDataOrEmpty = rawData == null ? new JSONObject() : rawData;
                        mixPage.getDataStore().put("__mix_base_raw_data", rawDataOrEmpty);
                        String dsl = ((DSLModel) result.data).dsl;
                        // No container means attachContainer has not run: report error 1004 and
                        // close the first page as failed.
                        if (mixPage.hostViewContainer == null) {
                            Map<String, Object> map = CommonParams6.params;
                            Logger26.log("MixPage", "hostViewContainer is null");
                            WebOfflineStatisticsListener.reportError(mixPage, 1004, "");
                            mixPage.finishFirstPage(false);
                        } else {
                            Object parsed;
                            // Gson errors are caught and wrapped as a failure instead of
                            // propagating; an empty DSL parses to null.
                            try {
                                parsed = (MixDslModel) (dsl != null && dsl.length() != 0
                                        ? GsonProvider.get().fromJson(dsl, MixDslModel.class) : null);
                                ResultValue.constructor_impl(parsed);
                            } catch (Throwable e) {
                                parsed = new ResultFailure(e);
                                ResultValue.constructor_impl(parsed);
                            }
                            // A parse failure and a null result both become null here, so either
                            // leads to error 1003.
                            MixDslModel model = (MixDslModel) (ResultValue.isFailure_impl(parsed) ? null : parsed);
                            if (model == null) {
                                Map<String, Object> map = CommonParams6.params;
                                Logger26.log("MixPage", "dsl model is null");
                                WebOfflineStatisticsListener.reportError(mixPage, 1003, "");
                                mixPage.finishFirstPage(false);
                            } else {
                                MixPageRenderAction renderAction = new MixPageRenderAction(mixPage, model);
                                // Both placeholder views are removed before the card container
                                // goes in at index 0.
                                View errorView = mixPage.errorView;
                                if (errorView != null) {
                                    FrameLayout layout = mixPage.hostViewContainer;
                                    if (layout != null) {
                                        CommonUtils3.removeChild(errorView, layout);
                                    }
                                }
                                mixPage.errorView = null;
                                View loadingView = mixPage.loadingView;
                                if (loadingView != null) {
                                    FrameLayout layout = mixPage.hostViewContainer;
                                    if (layout != null) {
                                        CommonUtils3.removeChild(loadingView, layout);
                                    }
                                }
                                mixPage.loadingView = null;
                                // When the root layout already has a size, the container is added
                                // with the root width and wrap-content height (-2) and rendering
                                // runs at once.
                                if (mixPage.getPageModel().rootLayout.getWidth() != 0 && mixPage.getPageModel().rootLayout.getHeight() != 0) {
                                    ViewGroup group = mixPage.hostViewContainer;
                                    if (group != null) {
                                        group.addView(mixPage.getCardContainer(), 0,
                                                new FrameLayout.LayoutParams(mixPage.getPageModel().rootLayout.getWidth(), -2));
                                    }
                                    renderAction.invoke();
                                } else {
                                    View container = mixPage.hostViewContainer;
                                    if (container != null) {
                                        MixPageSizeCallback sizeCallback = new MixPageSizeCallback(mixPage, renderAction);
                                        // An already laid-out container is used directly;
                                        // otherwise the callback waits for a global layout pass.
                                        if (container.getWidth() > 0 && container.getHeight() > 0) {
                                            sizeCallback.invoke(container.getWidth(), container.getHeight());
                                        } else {
                                            // Wait until the container has been laid out.
                                            OnceSizeListener sizeListener = new OnceSizeListener(container, sizeCallback);
                                            CommonUtils3.addOnGlobalLayoutListener(container.getViewTreeObserver(), sizeListener);
                                        }
                                    }
                                }
                            }
                        }
                        // Set even when rendering was skipped for a missing container or a failed
                        // parse, so later deliveries only rebind.
                        mixPage.dslLoaded = true;
                    } else {
                        JSONObject rawData = ((DSLModel) result.data).rawData;
                        JSONObject rawDataOrEmpty = rawData == null ? new JSONObject() : rawData;
                        mixPage.getDataStore().put("__mix_base_raw_data", rawDataOrEmpty);
                        mixPage.bindCards();
                    }
                    // Success is reported only for a delivery that follows onLoadingStarted.
                    if (mixPage.isLoading) {
                        mixPage.onLoadingSucceeded();
                        mixPage.isLoading = false;
                    }
                    return;
                }
            }
            // Failures after loading has ended are ignored.
            if (mixPage.isLoading) {
                int code = result.code;
                // Example: code 0 with an empty DSL gives error code -1 and "dsl is empty"; code 5
                // gives error code 5 and the result's message.
                int errorCode = code == 0 ? -1 : code;
                if (code == 0) {
                    DSLModel model = (DSLModel) result.data;
                    if (model != null) {
                        String dsl = model.dsl;
                        if (dsl == null || dsl.length() == 0) {
                            errorMessage = "dsl is empty";
                        }
                    } else {
                        errorMessage = "dsl is empty";
                    }
                } else {
                    errorMessage = result.message;
                }
                WebOfflineStatisticsListener.reportError(mixPage, 1001, errorMessage);
                mixPage.onLoadingFailed(errorCode, errorMessage);
                mixPage.isLoading = false;
                return;
            }
        }
    }
}
