/*
 * Owns at most one dynamic container view and the report data that goes with it. show either
 * creates the container through createContainer, pushes new data into the existing one when the
 * schema matches the stored one, or reports a schema change and keeps the old view; it always
 * returns getView. createContainer builds the context, attaches the load and failure listeners,
 * registers bridge context, sets the theme, fills reportParams and then starts loading.
 * reportParams is shared with both listeners, which add to it and log it, and is cleared only by
 * release, which also destroys the view so a later show starts fresh.
 */
package app.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.param.HybridSchemaParam;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.dependency.HybridDependencyService;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.hybrid.IHybridDependencyService;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.text.a0;

import spark.lynx.view.LiteLynxView;

public final class DynamicContainerManager implements DynamicContainer2 {
    /**
     * Params of the container now held; show compares their schema to a new one to choose between
     * update and schema change.
     */
    public ContainerSchemaParams schemaParams;
    /**
     * The single container; null before the first successful show and after release.
     */
    public KitView kitView;
    /**
     * May be null; when present and enabled it turns off standalone mode and adds a view-token
     * provider in createContainer.
     */
    public final ContainerConfig5 config;
    /**
     * Insertion-ordered map written by createContainer, reportException and both listeners; keys
     * only grow or get overwritten until release clears them.
     */
    public final Map<String, Object> reportParams;

    public DynamicContainerManager(ContainerConfig5 containerConfig5) {
        this.config = containerConfig5;
        reportParams = new LinkedHashMap<>();
    }

    public final void release() {
        KitView kitView = this.kitView;
        if (kitView != null) {
            // The view is destroyed before the reference is dropped, so it is not left running
            // after release.
            kitView.destroy(true);
        }
        this.kitView = null;
        this.schemaParams = null;
        // Clearing keeps keys from this container out of the next container's reports.
        reportParams.clear();
    }

    public final View getView() {
        KitView kitView = this.kitView;
        if (kitView != null) {
            // Null when no container exists, so callers of show must handle a null view.
            return kitView.getContentView();
        }
        return null;
    }

    public final View show(Context context, ContainerSchemaParams containerSchemaParams, ContainerLoadCallback containerLoadCallback) {
        // A null or a0.LJJJ-matching schema is reported with error_msg "schema null" and nothing
        // is created or updated.
        if (containerSchemaParams.schema == null || a0.LJJJ(containerSchemaParams.schema)) {
            Pair<String, String> pair = new Pair<>("error_msg", "schema null");
            reportException(SingletonMaps.mapOf(pair));
            // Returns whatever is already held, which may be null or the view of an earlier
            // schema.
            return getView();
        }
        // The application dependency service comes from one of two routes chosen by the gate; only
        // the plugin route times its lookup and reports whether a service was found.
        boolean switchEnabled = EcomSaasSwitchGate.isEnabled();
        Unit unit = null;
        IECommerceHostService createIApplicationDependencyServicebyMonsterPlugin;
        if (switchEnabled) {
            ServiceLocator9.instance.ensureInit();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            createIApplicationDependencyServicebyMonsterPlugin = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
            boolean found = createIApplicationDependencyServicebyMonsterPlugin != null;
            EcomSaasReporter.report(elapsedRealtime, 1, IApplicationDependencyService.class.getName(), createIApplicationDependencyServicebyMonsterPlugin != null ? createIApplicationDependencyServicebyMonsterPlugin.getClass().getName() : null, found);
        } else {
            ServiceLocator9.instance.ensureInit();
            createIApplicationDependencyServicebyMonsterPlugin = ServiceLocator9.serviceManager.getService(IApplicationDependencyService.class);
        }
        // In local test builds failures are not caught
        if (((IApplicationDependencyService) createIApplicationDependencyServicebyMonsterPlugin).isLocalTest()) {
            // With a container present this call updates or reports; only with no container does
            // it create one.
            if (kitView != null) {
                String str2 = containerSchemaParams.schema;
                ContainerSchemaParams containerSchemaParams2 = schemaParams;
                // Compares against the stored schema; with no stored params null is compared,
                // which decides the case through isSameUrl.
                if (UrlUtils2.isSameUrl(str2, containerSchemaParams2 != null ? containerSchemaParams2.schema : null)) {
                    Map<String, Object> map2 = containerSchemaParams.data;
                    // Null data means no update at all, and the existing view is returned
                    // unchanged.
                    if (map2 != null) {
                        KitView currentKitView = this.kitView;
                        View contentView;
                        if (currentKitView != null) {
                            contentView = currentKitView.getContentView();
                        } else {
                            contentView = null;
                        }
                        LynxView lynxView;
                        // Only a LynxView content view can take updateData; any other content view
                        // leaves the container unchanged.
                        if (contentView instanceof LynxView) {
                            lynxView = (LynxView) contentView;
                        } else {
                            lynxView = null;
                        }
                        if (lynxView != null) {
                            lynxView.updateData(map2);
                            unit = Unit.INSTANCE;
                        }
                    }
                } else {
                    // A different schema does not replace the container: the change is reported
                    // and the caller keeps getting the old view until release.
                    Pair<String, String> pair2 = new Pair<>("error_msg", "schema change");
                    reportException(SingletonMaps.mapOf(pair2));
                    unit = Unit.INSTANCE;
                }
            } else {
                // The params are stored before creation, so if createContainer returns null
                // kitView stays null and the next show takes this create path again.
                this.schemaParams = containerSchemaParams;
                this.kitView = createContainer(context, containerSchemaParams, containerLoadCallback);
                unit = Unit.INSTANCE;
            }
            Result4.constructor_impl(unit);
        } else {
            // Same three cases as the local-test branch, but any failure inside is caught.
            try {
                if (kitView != null) {
                    String str3 = containerSchemaParams.schema;
                    ContainerSchemaParams containerSchemaParams3 = this.schemaParams;
                    if (UrlUtils2.isSameUrl(str3, containerSchemaParams3 != null ? containerSchemaParams3.schema : null)) {
                        Map<String, Object> map3 = containerSchemaParams.data;
                        if (map3 != null) {
                            KitView currentKitView = this.kitView;
                            View contentView;
                            if (currentKitView != null) {
                                contentView = currentKitView.getContentView();
                            } else {
                                contentView = null;
                            }
                            LynxView lynxView3;
                            if (contentView instanceof LynxView) {
                                lynxView3 = (LynxView) contentView;
                            } else {
                                lynxView3 = null;
                            }
                            if (lynxView3 != null) {
                                lynxView3.updateData(map3);
                                unit = Unit.INSTANCE;
                            }
                        }
                    } else {
                        Pair<String, String> pair3 = new Pair<>("error_msg", "schema change");
                        reportException(SingletonMaps.mapOf(pair3));
                        unit = Unit.INSTANCE;
                    }
                } else {
                    this.schemaParams = containerSchemaParams;
                    this.kitView = createContainer(context, containerSchemaParams, containerLoadCallback);
                    unit = Unit.INSTANCE;
                }
                Result4.constructor_impl(unit);
            } catch (CancellationException e) {
                // Cancellation is rethrown so it keeps propagating instead of being treated as an
                // error.
                throw e;
            } catch (Throwable th2) {
                // Every other failure is passed to CrashlyticsReporter.report and not thrown, so
                // show still returns getView.
                CrashlyticsReporter.report(th2);
                Result4.constructor_impl(new ResultFailure(th2));
            }
        }
        return getView();
    }

    /**
     * Builds, configures and starts loading one container for the given params; returns null for a
     * blank schema, a missing schema param or a failed factory call, without changing kitView
     * itself.
     */
    public final KitView createContainer(Context context, ContainerSchemaParams containerSchemaParams, ContainerLoadCallback containerLoadCallback) {
        if (containerSchemaParams.schema == null || a0.LJJJ(containerSchemaParams.schema)) {
            // Unlike show, this guard returns quietly and logs no exception event.
            return null;
        }
        // One start time feeds t_create_end here and t_load_end in both listeners, so all are
        // measured from the same moment.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        ContainerConfig5 containerConfig5 = config;
        boolean z2 = containerConfig5 != null && containerConfig5.enabled;
        ResourceFlags resourceFlags = new ResourceFlags();
        // Chained assignment: standalone and standaloneLifecycle both become true only when the
        // config is absent or disabled.
        resourceFlags.standaloneLifecycle = resourceFlags.standalone = !z2;
        resourceFlags.showLoading = false;
        resourceFlags.reportEnabled = true;
        resourceFlags.enabled = true;
        SparkContext sparkContext = SparkInitializer.instance.createSparkContext(containerSchemaParams.schema, resourceFlags);
        Map<String, Object> map = containerSchemaParams.sparkParams;
        if (map != null) {
            // Extra context params from the caller are added before the hybrid params are read
            // below.
            sparkContext.addParams(map);
        }
        HybridParams hybridParams = sparkContext.hybridParams;
        // The load listener and initial template data are attached only for a LynxTemplateContext;
        // otherwise onLoadStarted and onPerfReported never come from this container.
        if (hybridParams instanceof LynxTemplateContext) {
            LynxTemplateContext lynxTemplateContext = (LynxTemplateContext) hybridParams;
            Map<String, Object> map2 = containerSchemaParams.data;
            // An empty data map is skipped, so no template data is set for it.
            if (map2 != null && !map2.isEmpty()) {
                lynxTemplateContext.templateData = TemplateData.LJI(containerSchemaParams.data);
            }
            lynxTemplateContext.addViewClient(new DynamicContainerLoadListener(elapsedRealtime, containerLoadCallback, this));
        }
        if (z2) {
            ContainerConfig5 containerConfig52 = config;
            // The context is held through a reference whose get can return null; the token
            // provider is added only while it returns a value.
            if (containerConfig52 != null && containerConfig52.contextRef.get() != null) {
                sparkContext.putProvider(ContainerViewToken.class, new ContainerViewTokenImpl(config.contextRef.get()));
            }
        }
        HybridParams hybridParams2 = sparkContext.hybridParams;
        HybridSchemaParam schemaParam = hybridParams2 != null ? hybridParams2.getSchemaParam() : null;
        // Without a schema param no view can be built, so null is returned and no report keys are
        // written.
        if (schemaParam != null) {
            // The failure listener shares the start time and this manager, so its failure report
            // lands in the same reportParams.
            KitView create = LynxViewFactory.create(schemaParam, sparkContext, context, new DynamicContainerFailureListener(elapsedRealtime, containerLoadCallback, this));
            if (create != null) {
                BridgeCallbacks2 bridgeCallbacks2 = create.getHybridContext().getService(BridgeCallbacks2.class);
                // Bridge context is registered only when the view's hybrid context offers
                // BridgeCallbacks2.
                if (bridgeCallbacks2 != null) {
                    SeaPdpCommunicationContext seaPdpCommunicationContext = new SeaPdpCommunicationContext(null);
                    ValueSource2 valueSource2 = containerSchemaParams.valueSource;
                    if (valueSource2 != null) {
                        // Both the value source and the service are held through WeakReference, so
                        // registering them here does not keep them reachable.
                        seaPdpCommunicationContext.valueSourceRef = new WeakReference<>(valueSource2);
                    }
                    ISeaPdpCommunicationService iSeaPdpCommunicationService = containerSchemaParams.service;
                    if (iSeaPdpCommunicationService != null) {
                        seaPdpCommunicationContext.serviceRef = new WeakReference<>(iSeaPdpCommunicationService);
                    }
                    bridgeCallbacks2.registerInstance(SeaPdpCommunicationContext.class, seaPdpCommunicationContext);
                }
                // The theme global prop is "dark" when DarkModeChecker2.isDarkMode is true for
                // this context and "light" otherwise.
                String str = DarkModeChecker2.isDarkMode(context, null) ? "dark" : "light";
                Map themeProps = SingletonMaps.mapOf(new Pair<>("theme", str));
                // The created view is cast to LiteLynxView for the theme update and load; any
                // other KitView type fails with a ClassCastException.
                LiteLynxView liteLynxView = (LiteLynxView) create;
                liteLynxView.updateGlobalPropsByIncrement(themeProps);
                Map<String, Object> map3 = containerSchemaParams.extraParams;
                if (map3 != null) {
                    // Caller extra params go in first, so the fixed keys put next win on any
                    // clash.
                    reportParams.putAll(map3);
                }
                reportParams.put("container_name", containerSchemaParams.containerName);
                reportParams.put("container_type", MynaType.LYNX.getType());
                // Creation time in milliseconds: a start of 2000 and a clock of 2120 give
                // t_create_end 120.
                reportParams.put("t_create_end", SystemClock.elapsedRealtime() - elapsedRealtime);
                IECommerceHostService obj;
                // Same two-route lookup of the application dependency service as in show.
                if (EcomSaasSwitchGate.isEnabled()) {
                    ServiceLocator9.instance.ensureInit();
                    long elapsedRealtime2 = SystemClock.elapsedRealtime();
                    obj = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                    boolean found = obj != null;
                    EcomSaasReporter.report(elapsedRealtime2, 1, IApplicationDependencyService.class.getName(), obj != null ? obj.getClass().getName() : null, found);
                } else {
                    ServiceLocator9.instance.ensureInit();
                    obj = ServiceLocator9.serviceManager.getService(IApplicationDependencyService.class);
                }
                // In local test builds failures are not caught
                if (((IApplicationDependencyService) obj).isLocalTest()) {
                    // Resource-channel keys are only added when UrlUtils2.normalizeUrl gives a
                    // value that does not match a0.LJJJ.
                    String normalizeUrl = UrlUtils2.normalizeUrl(containerSchemaParams.schema);
                    if (normalizeUrl != null && !a0.LJJJ(normalizeUrl)) {
                        reportParams.put("gecko_url", normalizeUrl);
                        // Takes the item at index 1 of the a0.LJJLI result for the fixed path
                        // marker; a null from ListUtils17.getOrNull ends the channel lookup with
                        // only gecko_url set.
                        String str2 = (String) ListUtils17.getOrNull(1, a0.LJJLI(normalizeUrl, new String[]{"tiktok/fe/live/"}, 0, 6));
                        if (str2 != null) {
                            List split = a0.LJJLI(str2, new String[]{"/"}, 0, 6);
                            if (split != null) {
                                String str3 = (String) ListUtils17.firstOrNull(split);
                                // The first item of the a0.LJJLI result for "/" becomes
                                // gecko_channel, unless it is null or matches a0.LJJJ.
                                if (str3 != null && !a0.LJJJ(str3)) {
                                    reportParams.put("gecko_channel", str3);
                                    Map<String, Object> map5 = reportParams;
                                    IECommerceHostService createIHybridDependencyServicebyMonsterPlugin;
                                    if (EcomSaasSwitchGate.isEnabled()) {
                                        ServiceLocator9.instance.ensureInit();
                                        long elapsedRealtime3 = SystemClock.elapsedRealtime();
                                        createIHybridDependencyServicebyMonsterPlugin = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false);
                                        boolean found = createIHybridDependencyServicebyMonsterPlugin != null;
                                        EcomSaasReporter.report(elapsedRealtime3, 1, IHybridDependencyService.class.getName(), createIHybridDependencyServicebyMonsterPlugin != null ? createIHybridDependencyServicebyMonsterPlugin.getClass().getName() : null, found);
                                    } else {
                                        ServiceLocator9.instance.ensureInit();
                                        createIHybridDependencyServicebyMonsterPlugin = ServiceLocator9.serviceManager.getService(IHybridDependencyService.class);
                                    }
                                    // is_offline is 1 when the hybrid dependency service reports a
                                    // bundle for the channel and 0 otherwise.
                                    map5.put("is_offline", ((IHybridDependencyService) createIHybridDependencyServicebyMonsterPlugin).isGeckoBundleExists(str3) ? 1 : 0);
                                }
                            }
                        }
                    }
                    Result4.constructor_impl(Unit.INSTANCE);
                } else {
                    // Same channel lookup as above, but any failure in it is caught.
                    try {
                        String normalizeUrl2 = UrlUtils2.normalizeUrl(containerSchemaParams.schema);
                        if (normalizeUrl2 != null && !a0.LJJJ(normalizeUrl2)) {
                            reportParams.put("gecko_url", normalizeUrl2);
                            String str4 = (String) ListUtils17.getOrNull(1, a0.LJJLI(normalizeUrl2, new String[]{"tiktok/fe/live/"}, 0, 6));
                            if (str4 != null) {
                                List split2 = a0.LJJLI(str4, new String[]{"/"}, 0, 6);
                                if (split2 != null) {
                                    String str5 = (String) ListUtils17.firstOrNull(split2);
                                    if (str5 != null && !a0.LJJJ(str5)) {
                                        reportParams.put("gecko_channel", str5);
                                        Map<String, Object> map6 = reportParams;
                                        IECommerceHostService createIHybridDependencyServicebyMonsterPlugin2;
                                        if (EcomSaasSwitchGate.isEnabled()) {
                                            ServiceLocator9.instance.ensureInit();
                                            long elapsedRealtime4 = SystemClock.elapsedRealtime();
                                            createIHybridDependencyServicebyMonsterPlugin2 = HybridDependencyService.createIHybridDependencyServicebyMonsterPlugin(false);
                                            boolean found = createIHybridDependencyServicebyMonsterPlugin2 != null;
                                            EcomSaasReporter.report(elapsedRealtime4, 1, IHybridDependencyService.class.getName(), createIHybridDependencyServicebyMonsterPlugin2 != null ? createIHybridDependencyServicebyMonsterPlugin2.getClass().getName() : null, found);
                                        } else {
                                            ServiceLocator9.instance.ensureInit();
                                            createIHybridDependencyServicebyMonsterPlugin2 = ServiceLocator9.serviceManager.getService(IHybridDependencyService.class);
                                        }
                                        map6.put("is_offline", ((IHybridDependencyService) createIHybridDependencyServicebyMonsterPlugin2).isGeckoBundleExists(str5) ? 1 : 0);
                                    }
                                }
                            }
                        }
                        Result4.constructor_impl(Unit.INSTANCE);
                    } catch (CancellationException e) {
                        throw e;
                    } catch (Throwable th) {
                        // A failure here is reported and swallowed, so the keys written before it
                        // stay and the view is still loaded below.
                        CrashlyticsReporter.report(th);
                        Result4.constructor_impl(new ResultFailure(th));
                    }
                }
                // Loading starts only after every report key is set, so these keys are already in
                // the map when loading begins.
                liteLynxView.load();
                return create;
            }
        }
        // Reached when no schema param exists or the factory returns null.
        return null;
    }

    /**
     * Merges the given entries into the shared reportParams, then logs the exception event with
     * the whole map, so it also carries any creation keys already stored.
     */
    public final void reportException(Map<String, ? extends Object> map) {
        Map<String, Object> map2 = this.reportParams;
        // A null argument adds nothing, and the current map is still logged.
        if (map != null) {
            map2.putAll(map);
        }
        EventLogger.log("tiktokec_rd_pdp_exception_dynamic_container", map2);
    }
}
