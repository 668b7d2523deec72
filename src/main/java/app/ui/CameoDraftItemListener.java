/*
 * Handles item events from the cloud draft grid of the cameo draft list fragment. onItemClick
 * reports a show event once per draft ID, and while the fragment's pre-download budget lasts it
 * starts a background download of the draft's first video URL. onDraftClick reports a click event
 * and launches the draft detail page. Both paths compute the same 1-based grid column and row, two
 * draft counts from the presenter's list data, and a referring page name from the host activity's
 * intent. onRetry asks the fragment's presenter to refresh.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo;
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;
import com.ss.android.ugc.aweme.aikit.api.common.FileService;
import com.ss.android.ugc.aweme.aikit.api.common.task.CameoDraft;
import com.ss.android.ugc.aweme.aikit.api.common.task.MediaInfo;
import com.ss.android.ugc.aweme.theater.asset.clouddraft.CameoCloudDraftListFragment;
import com.ss.android.ugc.aweme.theater.profile.model.CameoDraftListData;

import java.util.List;

/**
 * ItemActionListener for CameoDraftItem in the cloud draft list.
 * Reports draft show and click events, pre-downloads draft videos,
 * opens the draft detail page and handles retry.
 */
public final class CameoDraftItemListener implements ItemActionListener4 {

    /**
     * The owning fragment. Its presenter, grid layout manager, reportedDraftIds set,
     * preDownloadCount budget, lifecycle scope and draftDetailLauncher are all read or changed
     * here, so this listener shares that state with it.
     */
    public final CameoCloudDraftListFragment fragment;

    public CameoDraftItemListener(CameoCloudDraftListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This path reports a show event rather than a click, and it may start a video pre-download;
     * it never navigates.
     */
    @Override
    public final void onItemClick(CameoListItem item, int position) {
        boolean isDataItem = item instanceof DataListItem;
        String videoUri = null;
        Object data;
        // Only a DataListItem whose data is a CameoDraft yields a draft. Any other item leaves
        // draft and draftId null, which skips the show event while position and counts are still
        // computed.
        if (!isDataItem || !((data = ((DataListItem) item).data) instanceof CameoDraft)) {
            data = null;
        }
        CameoDraft draft = (CameoDraft) data;
        String draftId;
        if (draft != null) {
            draftId = draft.getId();
        } else {
            draftId = null;
        }
        int spanCount = fragment.getGridLayoutManager().getSpanCount();
        // Positions map to a 1-based grid: with a span count of 3, position 7 gives column 7 % 3 +
        // 1 = 2 and row 7 / 3 + 1 = 3.
        int column = position % spanCount + 1;
        int row = position / spanCount + 1;
        BasePresenter4 presenter = fragment.presenter;
        ListDataState state;
        CameoDraftListData listData;
        int aicastDraftCount;
        // Any missing link, whether no presenter, no list state or no data yet, makes the count 0;
        // the total count is cast to int.
        if (presenter != null && (state = presenter.listState) != null && (listData = (CameoDraftListData) state.getData()) != null) {
            aicastDraftCount = (int) listData.getTotalCount();
        } else {
            aicastDraftCount = 0;
        }
        BasePresenter4 presenter1 = fragment.presenter;
        ListDataState state1;
        CameoDraftListData listData1;
        int airemixDraftCnt;
        // The same null-guarded chain is read a second time for the airemix count, which also
        // falls back to 0.
        if (presenter1 != null && (state1 = presenter1.listState) != null && (listData1 = (CameoDraftListData) state1.getData()) != null) {
            airemixDraftCnt = listData1.getAiremixDraftCnt();
        } else {
            airemixDraftCnt = 0;
        }
        Activity activity = fragment.getActivity();
        String prePageName;
        // The referring page comes from the intent's extra_prepage_name extra. A missing activity,
        // a missing intent, an absent extra or an exception while reading it all fall back to
        // personal_homepage.
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                try {
                    prePageName = intent.getStringExtra("extra_prepage_name");
                    if (prePageName == null) {
                        prePageName = "personal_homepage";
                    }
                } catch (Exception e) {
                    prePageName = "personal_homepage";
                }
            } else {
                prePageName = "personal_homepage";
            }
        } else {
            prePageName = "personal_homepage";
        }
        // Each draft is reported as shown only once
        if (draftId != null && draftId.length() != 0 && !fragment.reportedDraftIds.contains(draftId)) {
            // The event carries the draft ID as group_id, the referrer, the content type, both
            // draft counts and the grid column and row.
            EventParams params = new EventParams();
            params.put("group_id", draftId);
            params.put("referpage_name", prePageName);
            params.put("content_type", "video");
            params.putInt(aicastDraftCount, "aicast_draft_cnt");
            params.putInt(airemixDraftCnt, "airemix_draft_cnt");
            params.putInt(column, "column_id");
            params.putInt(row, "row_id");
            EventReporter.report("ttcrt_aitheater_draft_show", params.map);
            // Recording the ID only after reporting is what lets the guard above suppress repeat
            // show events for this draft while the fragment keeps the set.
            fragment.reportedDraftIds.add(draftId);
        }
        // preDownloadCount is a budget shared with the fragment. Every pass that finds it above
        // zero spends one unit, even when the item holds no draft or no usable URL. So at most
        // that many items ever trigger a download attempt.
        int remaining = fragment.preDownloadCount;
        if (remaining > 0) {
            fragment.preDownloadCount = remaining - 1;
            Object data1;
            // The draft is extracted again by the same rule as above.
            if (!isDataItem || !((data1 = ((DataListItem) item).data) instanceof CameoDraft)) {
                data1 = null;
            }
            CameoDraft draft1 = (CameoDraft) data1;
            if (draft1 != null) {
                ScopedLogger logger = TheaterLog.LOGGER;
                // The log line is assembled in a pooled StringBuilder and released into a string.
                // It lists the draft ID, the first video URL, the video URI and the prompt text; a
                // null part is appended as the text null.
                StringBuilder builder = StringBuilderPool.obtain().append("Pre-download draft: draftId=").append(draft1.getId())
                        .append(", videoUrl=");
                MediaInfo video = draft1.getVideo();
                List<String> urlList;
                String firstUrl;
                if (video != null && (urlList = video.getUrlList()) != null) {
                    firstUrl = CollectionUtils.firstOrNull(urlList);
                } else {
                    firstUrl = null;
                }
                StringBuilder builder1 = builder.append(firstUrl).append(", videoUri=");
                MediaInfo video1 = draft1.getVideo();
                logger.info("CameoCloudDraftListFragment",
                        StringBuilderPool.release(builder1.append(video1 != null ? video1.getUri() : null).append(", promptText=")
                        .append(draft1.getPromptText())));
                MediaInfo video2 = draft1.getVideo();
                List<String> urlList1;
                String downloadUrl;
                // The first entry of the video's URL list is the download source.
                if (video2 != null && (urlList1 = video2.getUrlList()) != null) {
                    downloadUrl = CollectionUtils.firstOrNull(urlList1);
                } else {
                    downloadUrl = null;
                }
                MediaInfo video3 = draft1.getVideo();
                if (video3 != null) {
                    videoUri = video3.getUri();
                }
                // A download starts only when both the URL and the URI are non-empty; otherwise
                // the budget unit spent above is not given back.
                if (downloadUrl != null && downloadUrl.length() != 0 && videoUri != null && videoUri.length() != 0) {
                    FileService service = AIKitServices.INSTANCE.getFileService();
                    if (service != null) {
                        // The request passes 3, the ai_kit resource type, the URL, the URI and an
                        // .mp4 extension. If there is no file service or no flow is returned,
                        // nothing is started.
                        Flow flow = service.download(3, AiKitResourceType.INSTANCE, downloadUrl, videoUri, ".mp4");
                        if (flow != null) {
                            // The flow is collected in the fragment's lifecycle scope, which ties
                            // the download's collection to the fragment's lifecycle.
                            FlowExtensions.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(fragment));
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports a click and opens the detail page for the tapped draft. For a non-draft item the
     * shared values are computed, but nothing is reported or opened.
     */
    @Override
    public final void onDraftClick(CameoListItem item, int position) {
        boolean isDataItem = item instanceof DataListItem;
        Object data;
        if (!isDataItem || !((data = ((DataListItem) item).data) instanceof CameoDraft)) {
            data = null;
        }
        CameoDraft draft = (CameoDraft) data;
        int spanCount = fragment.getGridLayoutManager().getSpanCount();
        int column = position % spanCount + 1;
        int row = position / spanCount + 1;
        BasePresenter4 presenter = fragment.presenter;
        ListDataState state;
        CameoDraftListData listData;
        int aicastDraftCount;
        if (presenter != null && (state = presenter.listState) != null && (listData = (CameoDraftListData) state.getData()) != null) {
            aicastDraftCount = (int) listData.getTotalCount();
        } else {
            aicastDraftCount = 0;
        }
        BasePresenter4 presenter1 = fragment.presenter;
        ListDataState state1;
        CameoDraftListData listData1;
        int airemixDraftCnt;
        if (presenter1 != null && (state1 = presenter1.listState) != null && (listData1 = (CameoDraftListData) state1.getData()) != null) {
            airemixDraftCnt = listData1.getAiremixDraftCnt();
        } else {
            airemixDraftCnt = 0;
        }
        Activity activity = fragment.getActivity();
        String prePageName;
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                try {
                    prePageName = intent.getStringExtra("extra_prepage_name");
                    if (prePageName == null) {
                        prePageName = "personal_homepage";
                    }
                } catch (Exception e) {
                    prePageName = "personal_homepage";
                }
            } else {
                prePageName = "personal_homepage";
            }
        } else {
            prePageName = "personal_homepage";
        }
        // Without a draft, neither the event nor the navigation happens.
        if (draft != null) {
            String draftId = draft.getId();
            // A null or empty draft ID skips only the click event; the navigation below still
            // runs.
            if (draftId != null && draftId.length() != 0) {
                EventParams params = new EventParams();
                params.put("group_id", draftId);
                params.put("referpage_name", prePageName);
                params.put("content_type", "video");
                params.putInt(aicastDraftCount, "aicast_draft_cnt");
                params.putInt(airemixDraftCnt, "airemix_draft_cnt");
                params.putInt(column, "column_id");
                params.putInt(row, "row_id");
                EventReporter.report("ttcrt_aitheater_draft_click", params.map);
            }
            if (draft != null) {
                ScopedLogger logger = TheaterLog.LOGGER;
                StringBuilder builder = StringBuilderPool.obtain().append("Clicked on draft: draftId=").append(draft.getId())
                        .append(", videoUri=");
                MediaInfo video = draft.getVideo();
                logger.info("CameoCloudDraftListFragment",
                        StringBuilderPool.release(builder.append(video != null ? video.getUri() : null).append(", promptText=")
                        .append(draft.getPromptText())));
                // The entrance info is created for the profile cameo draft scene with the draft
                // page as referrer. It is then passed through copyWith with PROFILE_CAMEO_DRAFT as
                // the source.
                AIGCEntranceInfo info = AIGCEntranceInfo.copyWith(EntranceInfoFactory.create("profile_cameo_draft", AIGCEntranceScene.PROFILE_CAMEO_DRAFT,
                        AIGC.RefPageName.AITheaterDraftPage.INSTANCE), null, null, false, null, null, null, null,
                        AIGCEntranceSource.PROFILE_CAMEO_DRAFT, null, false, false, 64511);
                // The detail route receives the draft object and the entrance info as parameters.
                // The built intent is launched through the fragment's draftDetailLauncher instead
                // of being started directly.
                SmartRoute route = SmartRouter.buildRoute(fragment.getContext(), "//cameo/profile/draft_detail");
                route.withParam("cameo_draft", draft);
                route.withParam("aigc_entrance_info", info);
                Intent intent = route.buildIntent();
                fragment.draftDetailLauncher.launch(intent);
            }
        }
    }

    @Override
    public final void onRetry() {
        BasePresenter4 presenter = fragment.presenter;
        if (presenter != null) {
            // Retry refreshes with argument 4; while the fragment has no presenter, the retry is
            // dropped.
            presenter.refresh(4);
        }
    }
}
