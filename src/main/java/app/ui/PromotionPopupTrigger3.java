/*
 * Opens the address selector for the promotion popup with an address id, fallback regions, a next
 * request scene and algorithm parameters. triggerScene takes the address from the page's enter
 * parameters or AddressDefaults. It resolves the scene from the SKU next-request cache when SKUs
 * are checked, or otherwise from the product pack. It then fetches IApplicationDependencyService
 * to decide how the algorithm parameters are built: with ClientParamsSwitch on, the parameters
 * object gets a _client_params entry; with it off, the raw algorithm_params string passes through.
 * Any throwable that escapes is rethrown unchanged through sneakyThrow.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NextRequestScene;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Trigger for the promotion popup. The next request scene comes from the cached
 * result of the checked SKU when SKUs are checked, otherwise from the product pack.
 */
public final class PromotionPopupTrigger3 implements TriggerContext {

    public static final int defaultCode = 0;

    @Override
    public PopUpType getId() {
        return PopUpType.PROMOTION_TRIGGER_POPUP;
    }

    @Override
    public void onTrigger(SeaPdpViewModel pdpViewModel, String s) {
        TriggerContextDefaults.onTrigger(this, pdpViewModel, s);
    }

    @Override
    public void triggerScene(SeaPdpViewModel pdpViewModel, SceneRequest requestScene, String scrollDirection, JSONObject algorithmJSON) {
        // The outer catch exists only to rethrow through sneakyThrow, so checked exceptions such
        // as the JSONException from new JSONObject(String) propagate without a throws clause.
        try {
            IPdpStarter.PdpEnterParam enterParam = pdpViewModel.enterParam;
            String addressId;
            // Falls back to AddressDefaults.defaultAddressId when there are no enter parameters or
            // they carry no selected address.
            if (enterParam == null || (addressId = enterParam.getSelectedAddressId()) == null) {
                addressId = AddressDefaults.defaultAddressId;
            }
            // An empty id counts the same as a null one.
            boolean noAddress = addressId == null || addressId.length() == 0;
            String algorithmParams = null;
            Object resultValue = null;
            // Default regions are only passed when no address is known
            List<Region> regions;
            if (noAddress) {
                regions = AddressDefaults.defaultRegions;
            } else {
                regions = null;
            }
            String nextRequestScene;
            // Each break leaves the scene null and skips the finder. Every path assigns
            // nextRequestScene exactly once, which the labeled block needs for definite
            // assignment.
            resolveScene: {
                List<NextRequestScene> scenes;
                if (pdpViewModel.hasCheckedSku()) {
                    SkuPanelState panel = pdpViewModel.skuPanelState;
                    if (panel == null) {
                        nextRequestScene = null;
                        break resolveScene;
                    }
                    String[] ids = panel.checkedSkuIds;
                    if (ids == null) {
                        nextRequestScene = null;
                        break resolveScene;
                    }

                    // The checked ids are joined into one string and matched against the pack's
                    // SKUs; the match is null when the pack or its SKU list is missing.
                    String joinedSkuIds = SkuIdJoiner.join(ids);
                    ProductPackStruct productPack = pdpViewModel.productPack;

                    List<SkuItem> skus;
                    SkuItem match;
                    if (productPack != null && (skus = productPack.skus) != null) {
                        match = SkuIdMatcher.match(joinedSkuIds, skus);
                    } else {
                        match = null;
                    }

                    DeliveryPanelStarter.PackedDeliverySelectResult delivery = pdpViewModel.deliverySelectResult;
                    String selectedBuyerAddressId;
                    // Uses the buyer address from the delivery selection, falls back to the pack's
                    // default address, and gives null when both are missing.
                    if (delivery == null || (selectedBuyerAddressId = delivery.selectedBuyerAddressId) == null) {
                        ProductPackStruct pack = pdpViewModel.productPack;
                        if (pack != null) {
                            selectedBuyerAddressId = pack.defaultAddressId;
                        } else {
                            selectedBuyerAddressId = null;
                        }
                    }

                    SkuPanelState panelState = pdpViewModel.skuPanelState;
                    Integer quantity;
                    int q;
                    // Quantity defaults to 1 when there is no panel state or no quantity in it.
                    if (panelState != null && (quantity = panelState.productQuantity) != null) {
                        q = quantity;
                    } else {
                        q = 1;
                    }
                    String skuId = match != null ? match.skuId : null;
                    // The key combines quantity, matched SKU id (null without a match) and buyer
                    // address, for example (2, the matched id, the delivery address). A cache miss
                    // leaves the scene null and does not fall back to the product pack.
                    String cacheKey = SkuNextRequestKey.create(q, skuId, selectedBuyerAddressId);
                    SkuNextRequestResult skuResult = pdpViewModel.skuNextRequestCache.get(cacheKey);
                    if (skuResult == null) {
                        nextRequestScene = null;
                        break resolveScene;
                    }
                    scenes = skuResult.nextRequestScenes;
                } else {
                    ProductPackStruct pack = pdpViewModel.productPack;
                    if (pack == null) {
                        nextRequestScene = null;
                        break resolveScene;
                    }
                    scenes = pack.nextRequestScenes;
                }
                // Scenes from either the cached SKU result or the pack may be null.
                if (scenes != null) {
                    nextRequestScene = NextRequestSceneFinder.find(scenes, requestScene);
                } else {
                    nextRequestScene = null;
                }
            }
            IECommerceHostService service;
            // With MonsterPluginSwitch on, the service comes from the plugin factory and its
            // creation is timed with elapsedRealtime. The start time, interface name,
            // implementation class name (null if none) and a created flag are reported to
            // ServiceLoadMonitor. With the switch off, the service comes from ServiceHub's
            // registry after the loader is ensured.
            if (MonsterPluginSwitch.isEnabled()) {
                ServiceHub.loader.ensureLoaded();
                long startTime = SystemClock.elapsedRealtime();
                service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                boolean created = service != null;
                ServiceLoadMonitor.report(startTime, 1, IApplicationDependencyService.class.getName(),
                        service != null ? service.getClass().getName() : null, created);
            } else {
                ServiceHub.loader.ensureLoaded();
                service = ServiceHub.registry.getService(IApplicationDependencyService.class);
            }
            // The result is cast to IApplicationDependencyService. isLocalTest picks between two
            // matching branches; only the non-local one wraps its work in a catch, so there a
            // failure before algorithmParams is assigned leaves it null.
            boolean localTest = ((IApplicationDependencyService) service).isLocalTest();
            // This default makes an absent or unreadable parameter value parse into an empty
            // object.
            String paramsJson = "{}";
            if (localTest) {
                // With ClientParamsSwitch on, a parameters object is built and stringified. With
                // it off, the raw algorithm_params value is read only if algorithmJSON exists, and
                // otherwise algorithmParams stays null.
                if (ClientParamsSwitch.isEnabled()) {
                    IECommerceHostService service1;
                    // The service is fetched again in the same way to choose how parsing failures
                    // are handled.
                    if (MonsterPluginSwitch.isEnabled()) {
                        ServiceHub.loader.ensureLoaded();
                        long startTime = SystemClock.elapsedRealtime();
                        service1 = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                        boolean created = service1 != null;
                        ServiceLoadMonitor.report(startTime, 1, IApplicationDependencyService.class.getName(),
                                service1 != null ? service1.getClass().getName() : null, created);
                    } else {
                        ServiceHub.loader.ensureLoaded();
                        service1 = ServiceHub.registry.getService(IApplicationDependencyService.class);
                    }
                    Object paramsResult;
                    // In local test mode, parsing runs without a catch, so a malformed string
                    // escapes to the outer try and is rethrown. Otherwise a failure is recorded as
                    // a ResultFailure.
                    if (((IApplicationDependencyService) service1).isLocalTest()) {
                        // A nested object is used directly. A string value is parsed instead, for
                        // example "{\"a\":1}" gives {"a":1}. A null algorithmJSON parses "{}".
                        if (algorithmJSON == null || (paramsResult = algorithmJSON.optJSONObject("algorithm_params")) == null) {
                            if (algorithmJSON != null) {
                                String raw = algorithmJSON.optString("algorithm_params", "{}");
                                if (raw != null) {
                                    paramsJson = raw;
                                }
                            }
                            paramsResult = new JSONObject(paramsJson);
                        }
                        ResultCompat.constructor_impl(paramsResult);
                    } else {
                        try {
                            if (algorithmJSON == null || (paramsResult = algorithmJSON.optJSONObject("algorithm_params")) == null) {
                                if (algorithmJSON != null) {
                                    String raw = algorithmJSON.optString("algorithm_params", "{}");
                                    if (raw != null) {
                                        paramsJson = raw;
                                    }
                                }
                                paramsResult = new JSONObject(paramsJson);
                            }
                            ResultCompat.constructor_impl(paramsResult);
                        } catch (CancellationException e) {
                            throw e;
                        } catch (Throwable e) {
                            // Other throwables go through ThrowableChecks.check before being
                            // wrapped as a ResultFailure.
                            ThrowableChecks.check(e);
                            paramsResult = new ResultFailure(e);
                            ResultCompat.constructor_impl(paramsResult);
                        }
                    }
                    // A ResultFailure is replaced by null here, so params then falls back to a
                    // fresh empty object.
                    if (!ResultCompat.isFailure_impl(paramsResult)) {
                        resultValue = paramsResult;
                    }
                    JSONObject params = (JSONObject) resultValue;
                    // Example: params {"a":1} on a full-screen page becomes
                    // {"a":1,"_client_params":{"is_full_screen":1}}. When params came from
                    // optJSONObject, put writes into the object still held inside algorithmJSON.
                    algorithmParams = JsonFormat.stringify((params == null ? new JSONObject() : params)
                            .put("_client_params", new JSONObject().put("is_full_screen", pdpViewModel.isFullScreen ? 1 : 0)));
                    resultValue = algorithmParams;
                } else if (algorithmJSON != null) {
                    // Passes the algorithm_params value through as a string, with no
                    // _client_params added.
                    algorithmParams = JSONObjectProtectorUtils.getString(algorithmJSON, "algorithm_params");
                    resultValue = algorithmParams;
                }
                ResultCompat.constructor_impl(Unit.INSTANCE);
            } else {
                // Repeats the local-test logic, but any non-cancellation throwable is caught,
                // checked and recorded instead of escaping.
                try {
                    if (ClientParamsSwitch.isEnabled()) {
                        IECommerceHostService service1;
                        if (MonsterPluginSwitch.isEnabled()) {
                            ServiceHub.loader.ensureLoaded();
                            long startTime = SystemClock.elapsedRealtime();
                            service1 = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                            boolean created = service1 != null;
                            ServiceLoadMonitor.report(startTime, 1, IApplicationDependencyService.class.getName(),
                                    service1 != null ? service1.getClass().getName() : null, created);
                        } else {
                            ServiceHub.loader.ensureLoaded();
                            service1 = ServiceHub.registry.getService(IApplicationDependencyService.class);
                        }
                        Object paramsResult;
                        if (((IApplicationDependencyService) service1).isLocalTest()) {
                            if (algorithmJSON == null || (paramsResult = algorithmJSON.optJSONObject("algorithm_params")) == null) {
                                if (algorithmJSON != null) {
                                    String raw = algorithmJSON.optString("algorithm_params", "{}");
                                    if (raw != null) {
                                        paramsJson = raw;
                                    }
                                }
                                paramsResult = new JSONObject(paramsJson);
                            }
                            ResultCompat.constructor_impl(paramsResult);
                        } else {
                            try {
                                if (algorithmJSON == null || (paramsResult = algorithmJSON.optJSONObject("algorithm_params")) == null) {
                                    if (algorithmJSON != null) {
                                        String raw = algorithmJSON.optString("algorithm_params", "{}");
                                        if (raw != null) {
                                            paramsJson = raw;
                                        }
                                    }
                                    paramsResult = new JSONObject(paramsJson);
                                }
                                ResultCompat.constructor_impl(paramsResult);
                            } catch (CancellationException e) {
                                throw e;
                            } catch (Throwable e) {
                                ThrowableChecks.check(e);
                                paramsResult = new ResultFailure(e);
                                ResultCompat.constructor_impl(paramsResult);
                            }
                        }
                        // Failure results become null here inline, which matches the check used in
                        // the local-test branch.
                        JSONObject params = (JSONObject) (ResultCompat.isFailure_impl(paramsResult) ? null : paramsResult);
                        algorithmParams = JsonFormat.stringify((params == null ? new JSONObject() : params)
                                .put("_client_params", new JSONObject().put("is_full_screen", pdpViewModel.isFullScreen ? 1 : 0)));
                        resultValue = algorithmParams;
                    } else if (algorithmJSON != null) {
                        algorithmParams = JSONObjectProtectorUtils.getString(algorithmJSON, "algorithm_params");
                        resultValue = algorithmParams;
                    }
                    ResultCompat.constructor_impl(Unit.INSTANCE);
                } catch (CancellationException e) {
                    throw e;
                } catch (Throwable e) {
                    ThrowableChecks.check(e);
                    ResultCompat.constructor_impl(new ResultFailure(e));
                }
            }
            // Regions are non-null only when no address id was found. The scroll direction is
            // always null here.
            showAddressSelector(pdpViewModel, null, PopUpType.PROMOTION_TRIGGER_POPUP.getValue(), addressId, regions,
                    nextRequestScene, null, algorithmParams);
        } catch (Throwable thrown) {
            // The generic cast lets the original throwable leave unchanged while the method keeps
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void showAddressSelector(SeaPdpViewModel pdpViewModel, String couponList, Integer triggerSource, String addressId,
            List<Region> regions, String nextRequestScene, String scrollDirection, String algorithmParams) {

        TriggerContextDefaults.showAddressSelector(this, pdpViewModel, couponList, triggerSource, addressId, regions, nextRequestScene, scrollDirection, algorithmParams);

    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees that the branch ends.
        throw (T) thrown;
    }
}
