/*
 * Load callback for a card loaded through the pre-layout path, holding everything needed to finish
 * rendering. On a load error it asks EntityCardRenderer to render the failure and reports a
 * load_failed_with_preLayout event. On render it passes the current pre-layout slot to
 * renderSucceeded and reports load_success_with_preLayout. Both events are sent at stage 3 with
 * the schema attached.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;

import java.util.Map;

public final class PreLayoutLoadCallback extends AbsKitHandler {
    /**
     * The element is read when a callback fires, not at construction, so a slot assigned after
     * this callback is built is still seen.
     */
    public final ValueBox<EntityPatchSlot> elementRef;
    public final LoadDelegate loadDelegate;
    public final EntityItemView kitView;
    public final AbsKitHandler kitHandler;
    public final DynamicPatch patch;
    public final Map<String, Object> params;
    public final String schema;
    public final SearchLynxSSRInfo ssrInfo;
    public final EntityKit templateInfo;

    public PreLayoutLoadCallback(ValueBox<EntityPatchSlot> elementRef, LoadDelegate loadDelegate, EntityItemView kitView, AbsKitHandler kitHandler, DynamicPatch patch, Map<String, ? extends Object> map, String schema, SearchLynxSSRInfo searchLynxSSRInfo, EntityKit templateInfo) {
        this.elementRef = elementRef;
        this.loadDelegate = loadDelegate;
        this.kitView = kitView;
        this.kitHandler = kitHandler;
        this.patch = patch;
        // An unchecked cast; the caller's map is kept by reference.
        this.params = (Map<String, Object>) map;
        this.schema = schema;
        this.ssrInfo = searchLynxSSRInfo;
        this.templateInfo = templateInfo;
    }

    @Override
    public final void onLoadErrorDetail(EntityKit kit, String reason, String message) {
        // Passes false and the stored collaborators along; the kit, reason and message arguments
        // are not forwarded, only reported through the fixed error text.
        EntityCardRenderer.INSTANCE.renderFailed(this.kitView, this.patch, this.params, false, this.kitHandler, this.loadDelegate, this.ssrInfo, this.templateInfo);
        EventReporter eventReporter = new EventReporter();
        eventReporter.addParam("type", "load_failed_with_preLayout");
        eventReporter.addParam("error", "callback onLoadFailed");
        eventReporter.addParam("schema", this.schema);
        eventReporter.setStage(3);
        eventReporter.report();
    }

    @Override
    public final void onRender(EntityKit kit) {
        EntityPatchSlot element = this.elementRef.element;
        // Synchronous rendering needs both the slot to qualify for sync render and the pre-layout
        // filter to be on; a qualifying slot with the filter off renders with false.
        boolean z = SearchPreLayoutManager.shouldSyncRender(element) && EntityPatchFilter.isEnabled();
        // Clears the shared pending-render flag before handing off to the renderer.
        PerfStats.renderPending = false;
        EntityCardRenderer.INSTANCE.renderSucceeded(this.elementRef.element, this.loadDelegate, this.kitView, this.kitHandler, this.patch, this.params, z);
        EventReporter eventReporter = new EventReporter();
        eventReporter.addParam("type", "load_success_with_preLayout");
        eventReporter.addParam("schema", this.schema);
        eventReporter.addParam("continue_render", "1");
        eventReporter.setStage(3);
        eventReporter.report();
    }
}
