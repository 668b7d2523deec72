/*
 * Either starts a fresh spark load for a new schema or resumes the existing view when the schema
 * matches the stored patch. For a new schema it cancels earlier work, builds the parameter map,
 * can convert that map to spark data, and records the patch. It then does a first load, preparing
 * a container on a spark context and calling loadUrl. If the view's context already holds a
 * schema, it reloads with the new URL and data and then sends a visibility event instead. Both
 * paths report a normal_load_spark event.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.LynxViewClient;
import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class NormalLoader extends BaseLoader {

    public NormalLoader(Fragment fragment, Context context, LifecycleOwner lifecycleOwner) {
        super(fragment, context, lifecycleOwner, SearchPageType2.DEFAULT, null);
    }

    @Override // app.ui.BaseLoader
    public final void load(DynamicPatch dynamicPatch, Map<String, ? extends Object> map, boolean flag, boolean withSparkData, boolean reuseCheck, LynxViewClient lynxViewClient) {
        KitLifeCycle kitLifeCycle;
        KitView kitView2;
        SparkView sparkView = this.sparkView;
        // A matching schema skips loading and only brings the existing view back to the
        // foreground; reuseCheck is passed on to the comparison.
        if (!SearchLynxHelper.isSameSchema(dynamicPatch, this.adapter, reuseCheck)) {
            // Earlier work is cancelled and the time logger dropped before the new load replaces
            // the adapter.
            cancel();
            this.timeLogger = null;
            ParamMap4 paramMap4 = new ParamMap4();
            Map dataMap = paramMap4;
            // Caller-supplied values go in first, and applyParams then runs on the merged map.
            if (map != null) {
                paramMap4.putAll(map);
            }
            applyParams(paramMap4);
            // With spark data requested and non-blank raw data, the map is replaced by the
            // converted spark data. If that result is not a Map, dataMap becomes null and the
            // later steps receive null.
            if (withSparkData && StringUtils.isNotBlank(dynamicPatch.getRawData())) {
                SparkView sparkView2 = this.sparkView;
                Object sparkData = PatchDataBuilder2.buildSparkData(dynamicPatch, dataMap, sparkView2 != null ? sparkView2.sparkContext : null).LJIJI();
                dataMap = sparkData instanceof Map ? (Map) sparkData : null;
            }
            // The next call's schema comparison checks against this stored patch.
            this.adapter = dynamicPatch;
            this.armiesHolder.register(dynamicPatch);
            SparkContainerListener sparkContainerListener = this.getMatchVersion;
            // Without a container listener or a spark view, nothing is loaded, even though state
            // was reset and the patch was recorded.
            if (sparkContainerListener != null) {
                SparkView kitView4 = sparkView;
                String str = dynamicPatch.schema;
                if (kitView4 != null) {
                    String resolveSchema = EntityCardRenderer.resolveSchema(str);
                    UrlBuilder3 urlBuilder3 = new UrlBuilder3(resolveSchema);
                    // The load URL is the resolved schema with a use_forest parameter added.
                    urlBuilder3.addParam(1, "use_forest");
                    String build2 = urlBuilder3.build();
                    HybridContext sparkContext2 = kitView4.getSparkContext();
                    String schema;
                    boolean firstLoad;
                    // A context that already holds a schema passing the string check takes the
                    // reload path; a missing context or schema means first load.
                    if (sparkContext2 != null && (schema = sparkContext2.getSchema()) != null && !a0.LJJJ(schema)) {
                        firstLoad = false;
                    } else {
                        firstLoad = true;
                    }
                    if (firstLoad) {
                        EventReporter13 eventReporter13 = new EventReporter13();
                        eventReporter13.put("type", "normal_load_spark");
                        eventReporter13.setLevel(1);
                        // load_count is taken from the helper's sequence for this schema.
                        eventReporter13.put("load_count", String.valueOf(SearchLynxHelper.nextSequence(str)));
                        eventReporter13.put("error", "load");
                        eventReporter13.put("schema", build2);
                        eventReporter13.report();
                        Object result;
                        try {
                            // The view's existing context is reused when present; otherwise a new
                            // SparkContext is created.
                            SparkContext sparkContext3 = kitView4.getSparkContext();
                            if (sparkContext3 == null) {
                                sparkContext3 = new SparkContext();
                            }
                            sparkContext3.LJJLIIIJL(build2);
                            HashMap hashMap = new LinkedHashMap();
                            // An isPad flag from the host device info is attached along with the
                            // URL, a binder over the data map and the container listener.
                            hashMap.put("isPad", AppConfigHolder5.holder.getHostInfo().getDeviceInfo().isPad());
                            sparkContext3.LJJLI(hashMap);
                            sparkContext3.LJIL(ListenerRegistrable.class, new ParamBinder(dataMap));
                            sparkContext3.LJJJJL(sparkContainerListener);
                            // prepareContainer runs before loadUrl, so the view loads with the
                            // configured context.
                            kitView4.prepareContainer(sparkContext3);
                            kitView4.loadUrl();
                            result = Unit.INSTANCE;
                            Result2.constructor_impl(result);
                        } catch (Throwable th) {
                            result = new ResultFailure(th);
                            Result2.constructor_impl(result);
                        }
                        Result2.box_impl(result);
                        // The first-load path returns here, so the reload steps below apply only
                        // to a view that has already loaded.
                        return;
                    }
                    EventReporter13 eventReporter132 = new EventReporter13();
                    eventReporter132.put("type", "normal_load_spark");
                    eventReporter132.setLevel(1);
                    eventReporter132.put("error", "reload");
                    eventReporter132.put("schema", build2);
                    eventReporter132.report();
                    SparkContext sparkContext4 = kitView4.getSparkContext();
                    // The container listener is set again on the existing context, and the
                    // optional view client is bound before reloading.
                    if (sparkContext4 != null) {
                        sparkContext4.LJJJJL(sparkContainerListener);
                    }
                    if (lynxViewClient != null) {
                        SparkContext sparkContext5 = kitView4.getSparkContext();
                        if (sparkContext5 != null) {
                            sparkContext5.LJJJJLI(new LynxClientBinder(lynxViewClient, 2));
                        }
                    }
                    // Reloads with the new URL and converted data, then tells the view it is
                    // visible.
                    kitView4.reload(build2, TemplateData.LJI(dataMap));
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("visible", true);
                    } catch (JSONException e) {
                        // Any JSONException is rethrown unchecked.
                        throw sneakyThrow(e);
                    }
                    kitView4.sendEvent("visibilityChange", jSONObject);
                }
            }
        } else {
            // Reuse path: a LynxView is told it entered the foreground, then the lifecycle
            // callback, if set, gets onRender for the current kit view.
            KitView kitView3 = sparkView != null ? sparkView.getKitView() : null;
            if (kitView3 instanceof LynxView) {
                ((LynxView) kitView3).onEnterForeground();
            }
            SparkView sparkView3 = sparkView;
            if (sparkView3 != null && (kitView2 = sparkView3.getKitView()) != null && (kitLifeCycle = this.battleId) != null) {
                kitLifeCycle.onRender(kitView2);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
