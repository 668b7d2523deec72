/*
 * Runnable that pushes fresh template data into a slot's LiteLynxView and records update timing in
 * PerfStats. When a hub card is set, the data comes from the card's dynamic patch raw data.
 * Otherwise it comes from SearchPreLayoutManager.buildTemplateData for the mix feed item at index,
 * and with neither set nothing is pushed. Afterwards it may keep the data on the slot and mark the
 * slot rendered. run wraps the work in a TraceLogger span and rethrows only throwables that
 * ExceptionFilter does not ignore.
 */
package app.ui;

import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateData;
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.model.SearchHubEntityCard;

import org.json.JSONArray;

import spark.lynx.view.LiteLynxView;

public final class LynxUpdateRunnable implements Runnable {

    public final SearchHubEntityCard card;
    public final SearchMixFeed feed;
    public final EntityPatchSlot slot;
    public final int index;
    public final ValueBox<JSONArray> elements;
    public final ValueBox<JSONArray> secondElements;
    public final boolean markRendered;

    public LynxUpdateRunnable(SearchHubEntityCard searchHubEntityCard, SearchMixFeed searchMixFeed, EntityPatchSlot entityPatchSlot, int i, ValueBox<JSONArray> valueBox, ValueBox<JSONArray> valueBox2, boolean z) {
        this.card = searchHubEntityCard;
        this.feed = searchMixFeed;
        this.slot = entityPatchSlot;
        this.index = i;
        this.elements = valueBox;
        this.secondElements = valueBox2;
        this.markRendered = z;
    }

    public final void updateLynxData() {
        // Any Exception in here is swallowed, so updateStartTime can be left set without a
        // matching updateEndTime.
        try {
            // Written before any data is built, so it is set even when the method returns early
            // for a missing feed. updateEndTime is written only when every step succeeds.
            PerfStats.updateStartTime = System.currentTimeMillis();
            SearchHubEntityCard searchHubEntityCard = this.card;
            TemplateData templateData;
            if (searchHubEntityCard != null) {
                EntityCardTitle topCardInfo = searchHubEntityCard.getTopCardInfo();
                DynamicPatch dynamicPatch;
                String rawData;
                // A null at any link from card to top card info, dynamic patch or raw data falls
                // back to an empty string.
                if (topCardInfo == null || (dynamicPatch = topCardInfo.getDynamicPatch()) == null || (rawData = dynamicPatch.getRawData()) == null) {
                    rawData = "";
                }
                templateData = TemplateData.LJII(rawData);
                // Card-based data always gets universalRank 0 and isEmptyData false.
                templateData.LJIILIIL("universalRank", 0);
                templateData.LJIILIIL("isEmptyData", Boolean.FALSE);
            } else {
                if (this.feed == null) {
                    return;
                }
                // A slot without a view passes a null hybrid context to buildTemplateData. The two
                // ValueBox holders are read here, at run time, not when the runnable was built.
                LiteLynxView liteView = this.slot.liteView;
                HybridContext hybridContext = liteView != null ? liteView.getHybridContext() : null;
                templateData = SearchPreLayoutManager.buildTemplateData(hybridContext, this.feed, this.index, this.elements.element, this.secondElements.element);
            }
            LynxView lynxView = this.slot.liteView;
            if (lynxView != null) {
                lynxView.updateData(templateData);
            }
            // Both slot writes happen even when the slot has no view: templateData is kept only
            // when EntityPatchFilter is enabled, and rendered is set only when markRendered was
            // requested.
            if (EntityPatchFilter.isEnabled()) {
                this.slot.templateData = templateData;
            }
            if (this.markRendered) {
                this.slot.rendered = true;
            }
            PerfStats.updateEndTime = System.currentTimeMillis();
        } catch (Exception e) {
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SparkLitePreLayoutHelper@fd49.preUpdateLynxData$1$1$updateRunnable$1");
        // Only throwables that are not Exceptions reach this handler, because updateLynxData
        // catches Exceptions itself.
        try {
            updateLynxData();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("SparkLitePreLayoutHelper@fd49.preUpdateLynxData$1$1$updateRunnable$1");
    }
}
