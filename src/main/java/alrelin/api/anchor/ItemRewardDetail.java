/*
 * FieldKey model of one item's reward detail: nested item, ineligible-view and download objects,
 * plus int codes and long view counts.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

import webcast.data.glip.ItemDetailTOC;

public final class ItemRewardDetail {
    /**
     * The three nested objects are null until set, so check each before reading.
     */
    @FieldKey("item_detail") public ItemDetailTOC itemDetail;
    @FieldKey("ineligible_views") public IneligibleViews ineligibleViews;
    @FieldKey("ls_download_detail") public LsDownloadDetail lsDownloadDetail;
    @FieldKey("glip_biz_scene") public int glipBizScene;
    @FieldKey("task_mode") public int taskMode;
    /**
     * Three long view counts: total, valid and ineligible; the per-reason breakdown of ineligible
     * views lives in ineligibleViews above.
     */
    @FieldKey("total_vv") public long totalVv;
    @FieldKey("total_valid_vv") public long totalValidVv;
    @FieldKey("ineligible_vv") public long ineligibleVv;
    /**
     * Scene, mode and billing source are int codes that read as 0 when unset.
     */
    @FieldKey("billing_source") public int billingSource;
}
