/*
 * Backs a dialog that lists playbooks and shows the one that is currently active, sitting between
 * the playbook view model, the data channel and the dialog's views. The constructor signals
 * loading, observes the list and active-state LiveData and subscribes to list-fetch events;
 * initViews binds the views and then observes the active playbook. Tag clicks, retries and item
 * clicks lead to view-model requests, cache reads, usage reports or entering a playbook.
 * removeObservers undoes those registrations, so every observeForever call made by the constructor
 * and initViews must be paired with it when the dialog goes away.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorServiceV2;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.event.PlaybookLoadFetchListEvent;
import com.bytedance.android.live.liveinteract.multilive.model.PlaybookFetchListResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicNonMGPlaybookFixTechSwitchSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPlaybookUEOptSetting;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;
import webcast.data.multi_guest_play.PlaybookTagInfo;

/**
 * Implements the item-click callbacks for the playbook list and keeps the dialog's view
 * references, its request flags and its lazily built LiveData observers.
 */
public final class PlaybookPolymerizationDialog2 implements PlaybookItemClickListener {
    public View emptyView;
    public View tryAgainView;
    public long cachedTimestamp;
    public View activePlaybookView;
    public View contentView;
    public DynamicImageView coverImageView;
    public PlaybookTextView titleTextView;
    public PlaybookTextView enterButton;
    public View activeAnimView;
    public DynamicImageView activeAnimImageView;
    /**
     * Decides which branch requestPlaybookList and getFirstLevelTagType take; only MULTI_GUEST and
     * INTERACT trigger a request.
     */
    public final EntranceType scene;
    public final DataChannel channel;
    /**
     * Nullable; every method checks it before use and silently does nothing, or returns a default,
     * when it is absent.
     */
    public final PlaybookAnchorViewModel viewModel;
    /**
     * Called with TRUE as soon as the constructor runs, before any request has been made.
     */
    public final Function1<Boolean, Unit> onLoadingChanged;
    public final Function1<Boolean, Unit> onRefreshChanged;
    public final Function2<List<Playbook>, String, Unit> onFetchListResult;
    /**
     * Maps a playbook to its list position; onItemClick clamps negative results before reporting.
     */
    public final Function1<Playbook, Integer> positionProvider;
    public final Function0<Context> contextProvider;
    public final Function0<EmoteAdapter> adapterProvider;
    public boolean needsInitialLoad;
    public boolean shouldRefresh;
    public boolean isFirstRequest;
    /**
     * Keys are built as tagType << 8 | firstLevelTagType; a key found here means that tag was
     * already requested, so a repeat click reads the model's cache instead of fetching again.
     */
    public final Set<Integer> clickedTagKeys;
    public boolean isTagSelectable;
    public final long createdAt;
    /**
     * The three observers are built on first getValue; removeObservers relies on getValue
     * returning the same instance that was registered, otherwise removeObserver would not match
     * it.
     */
    public final LazyHolder playbookListObserver;
    public final LazyHolder activePlaybookObserver;
    public final LazyHolder activeStateObserver;

    @Override
    public final void onClickTryAgain() {
        log("clickTryAgain");
        PlaybookAnchorViewModel model = viewModel;
        if (model != null) {
            PlaybookAnchorModel anchorModel = model.anchorModel;
            if (anchorModel != null) {
                Integer selectedTagType = anchorModel.getSelectedTagType();
                if (selectedTagType != null) {
                    requestPlaybookList(true, getFirstLevelTagType(), selectedTagType, false, null);
                    return;
                }
            }
        }
        log("clickTryAgain return as curSelectTagType is null!");
    }

    /**
     * INTERACT reads the value that requestPlaybookList stored on the view model, while other
     * scenes read the first-level tag the anchor model reports as selected. Any missing model or
     * null value falls back to 2.
     */
    public final int getFirstLevelTagType() {
        Integer tagType;
        if (scene == EntranceType.INTERACT) {
            PlaybookAnchorViewModel model = viewModel;
            if (model == null) {
                return 2;
            }
            tagType = model.firstLevelTagType;
        } else {
            PlaybookAnchorViewModel model = viewModel;
            if (model == null) {
                return 2;
            }
            PlaybookAnchorModel anchorModel = model.anchorModel;
            if (anchorModel == null) {
                return 2;
            }
            tagType = anchorModel.getSelectedFirstLevelTagType();
        }
        if (tagType != null) {
            return tagType;
        }
        return 2;
    }

    /**
     * Tears down everything the constructor and initViews set up: it clears the per-tag recommend
     * cache and resets loaded so a later open fetches again, releases the view model, drops the
     * channel subscription and removes all three observers.
     */
    public final void removeObservers() {
        PlaybookAnchorViewModel model = viewModel;
        if (model != null) {
            PlaybookAnchorModel anchorModel = model.anchorModel;
            if (anchorModel != null) {
                anchorModel.tagRecommendCache.clear();
                anchorModel.loaded = false;
            }
        }
        PlaybookAnchorViewModel releasedModel = viewModel;
        if (releasedModel != null) {
            releasedModel.release();
        }
        DataChannel dataChannel = channel;
        if (dataChannel != null) {
            // Pairs with the subscribe to PlaybookLoadFetchListEvent in the constructor.
            dataChannel.unsubscribe(this);
        }
        PlaybookAnchorViewModel activeModel = viewModel;
        if (activeModel != null) {
            LiveData data = activeModel.activePlaybookData;
            if (data != null) {
                // The active-playbook observer is only registered in initViews; if initViews never
                // ran, LiveData ignores the removal of an observer that was never added.
                data.removeObserver((Observer) activePlaybookObserver.getValue());
            }
        }
        PlaybookAnchorViewModel listModel = viewModel;
        if (listModel != null) {
            LiveData data = listModel.playbookListData;
            if (data != null) {
                data.removeObserver((Observer) playbookListObserver.getValue());
            }
        }
        PlaybookAnchorViewModel stateModel = viewModel;
        if (stateModel != null) {
            LiveData data = stateModel.activeStateData;
            if (data != null) {
                data.removeObserver((Observer) activeStateObserver.getValue());
            }
        }
    }

    @Override
    public final long getActivePlaybookId() {
        PlaybookAnchorViewModel model = viewModel;
        if (model != null) {
            LiveData data = model.activePlaybookData;
            if (data != null) {
                ActivePlaybook value = (ActivePlaybook) data.getValue();
                if (value != null) {
                    Playbook playbook = value.playbook;
                    if (playbook != null) {
                        return playbook.playbookId;
                    }
                }
            }
        }
        return 0L;
    }

    @Override
    public final long getLatestTimestamp() {
        PlaybookAnchorViewModel model = viewModel;
        if (model != null) {
            LiveData data = model.latestTimestampData;
            if (data != null) {
                Long value = (Long) data.getValue();
                if (value != null) {
                    return value;
                }
            }
        }
        return 0L;
    }

    /**
     * True only when all four lists are empty; each list must be non-null or the call throws a
     * NullPointerException.
     */
    public static boolean isResponseEmpty(PlaybookFetchListResponse.ResponseData data) {
        return data.myPlaybooks.isEmpty() && data.favoritePlaybooks.isEmpty() && data.recommendedPlaybooks.isEmpty()
                && data.allTags.isEmpty();
    }

    /**
     * Sends every dialog log line through LiveLogger under one fixed tag so they can be filtered
     * together.
     */
    public static final void log(String message) {
        LiveLogger.log(12, LogTagBuilder.build(0, "PlaybookPolymerizationDialog"), message, null, null);
    }

    @Override
    public final void onClickTagInfo(PlaybookTagInfo info) {
        log("onClickTagInfo");
        int firstLevelTagType = PlaybookTagHelper.getFirstLevelTagType(viewModel);
        // Second-level tag type shifted above the first-level tag type
        int combinedKey = info.tagType << 8 | firstLevelTagType;
        log(StringBuilderPool.release(StringBuilderPool.obtain().append("clickTagInfo combineTagValue:")
                .append(combinedKey).append(" firstLevelTagType:").append(firstLevelTagType).append(" tag:")
                .append(info)));
        TraceLogger.info("PlaybookPolymerizationDialog",
                StringBuilderPool.release(StringBuilderPool.obtain().append("clickTagInfo combineTagValue:")
                .append(combinedKey).append(" firstLevelTagType:").append(firstLevelTagType).append(" tag:")
                .append(info)));
        // Same key as combinedKey, recomputed here; a hit means this tag was requested before in
        // this dialog.
        if (clickedTagKeys.contains(info.tagType << 8 | firstLevelTagType)) {
            TraceLogger.info("PlaybookPolymerizationDialog",
                    StringBuilderPool.release(StringBuilderPool.obtain().append("clickTagInfo tag:").append(info)
                    .append(" already click")));
            PlaybookAnchorViewModel model = viewModel;
            if (model != null) {
                int modelFirstLevelTagType = PlaybookTagHelper.getFirstLevelTagType(model);
                int tagType = info.tagType;
                PlaybookAnchorModel anchorModel = model.anchorModel;
                // Recomputed from the view model rather than reused, so it agrees with what the
                // anchor model uses as its cache key.
                int combineTagType = tagType << 8 | modelFirstLevelTagType;
                TraceLogger.info("PlaybookAnchorModel",
                        StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("loadTagTypeRecommendList combineTagTypeByFirstLevelAndSecondLevel:")
                        .append(combineTagType).append(" firstLevelTagType:").append(modelFirstLevelTagType)
                        .append(" tagType:").append(tagType)));
                // A cache miss passes null to updateRecommendList; a hit is copied into a new list
                // so later changes to the cache do not alter the posted list.
                Collection cachedList = anchorModel.tagRecommendCache.get(combineTagType);
                // Recording the current combined type before posting lets the model's tag state
                // reflect the tag that was just chosen.
                anchorModel.currentCombineTagType = combineTagType;
                PlaybookAnchorModel.updateRecommendList(anchorModel,
                        cachedList != null ? new ArrayList<>(cachedList) : null, "loadTagTypeRecommendList");
                anchorModel.postTagState(anchorModel.buildTagState(combineTagType, true));
            }
        } else {
            // The key is recorded before the request completes, so a second click while the first
            // fetch is in flight takes the cache path.
            clickedTagKeys.add(combinedKey);
            PlaybookAnchorViewModel model = viewModel;
            if (model != null) {
                // Goes straight to the view model with refresh set and both flags false, bypassing
                // this class's requestPlaybookList and therefore its first-request flag.
                model.requestPlaybookList(true, firstLevelTagType, info.tagType, false, false,
                        new EmptyFetchCallback());
            }
        }
    }

    /**
     * Must run before updateActivePlaybookUi has views to fill; it looks up the views, restyles
     * and resizes the enter button, and sets the active card's height. Only after that does it
     * start observing the active playbook, so the first emitted value finds the views bound.
     */
    public final void initViews(View rootView) {
        emptyView = rootView.findViewById(R.id.vg_empty);
        View tryAgain = tryAgainView = rootView.findViewById(R.id.cki);
        ViewClickHelper.bind(new TryAgainClickListener(this), tryAgain);
        activePlaybookView = rootView.findViewById(R.id.dj7);
        coverImageView = (DynamicImageView) rootView.findViewById(R.id.l5h);
        activeAnimView = rootView.findViewById(R.id.vg_active_anim);
        activeAnimImageView = (DynamicImageView) rootView.findViewById(R.id.krz);
        titleTextView = (PlaybookTextView) rootView.findViewById(R.id.znl);
        enterButton = (PlaybookTextView) rootView.findViewById(R.id.ckt);
        contentView = rootView.findViewById(R.id.q3e);
        if (enterButton != null) {
            enterButton.setBackgroundResource(R.drawable.e3u);
        }
        if (enterButton != null) {
            enterButton.setTextSize(15.0F);
        }
        if (enterButton != null) {
            enterButton.setTypeface(FontUtils.getTypeface(15.0F, 500, rootView.getContext()));
        }
        // Stays null unless the active card's params are margin params; applyViewLayoutParams is
        // then given null.
        ViewGroup.MarginLayoutParams marginParams = null;
        ViewGroup.LayoutParams buttonParams;
        if (enterButton != null) {
            buttonParams = enterButton.getLayoutParams();
            if (buttonParams != null) {
                // The enter button is fixed at 64 by 32 dp, converted to pixels and truncated to
                // int.
                buttonParams.width = (int) DisplayUtils.dpToPx(64.0F);
                buttonParams.height = (int) DisplayUtils.dpToPx(32.0F);
            }
        } else {
            buttonParams = null;
        }
        if (enterButton != null) {
            LayoutParamsHelper.applyTextViewLayoutParams(enterButton, buttonParams);
        }
        ViewGroup.LayoutParams activeParams;
        if (activePlaybookView != null) {
            activeParams = activePlaybookView.getLayoutParams();
        } else {
            activeParams = null;
        }
        if (activeParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) activeParams;
            // The active card's height is set only when its params support margins; other param
            // types leave its height as it was.
            marginParams.height = (int) DisplayUtils.dpToPx(98.0F);
        }
        if (activePlaybookView != null) {
            LayoutParamsHelper.applyViewLayoutParams(activePlaybookView, marginParams);
        }
        PlaybookAnchorViewModel model = viewModel;
        if (model != null) {
            LiveData data = model.activePlaybookData;
            if (data != null) {
                // observeForever keeps delivering regardless of lifecycle, which is why
                // removeObservers must remove this observer explicitly.
                data.observeForever((Observer) activePlaybookObserver.getValue());
            }
        }
        ViewClickHelper.bind(new ActivePlaybookClickListener(this), activePlaybookView);
    }

    /**
     * Shows the active card only when the view model reports an active state, the playbook is
     * present and playStatus equals 1; in every other case, including a missing view model or
     * state, it falls through to hide the card.
     */
    public final void updateActivePlaybookUi(ActivePlaybook activePlaybook) {
        StringBuilder builder = StringBuilderPool.obtain().append("updateActivePlaybookUi activePlaybook:");
        String title = null;
        Playbook currentPlaybook;
        Long playbookId;
        if (activePlaybook != null && (currentPlaybook = activePlaybook.playbook) != null) {
            playbookId = currentPlaybook.playbookId;
        } else {
            playbookId = null;
        }
        // Logs the playbook id, or "null" when there is no active playbook.
        log(StringBuilderPool.release(builder.append(playbookId)));
        PlaybookAnchorViewModel model = viewModel;
        if (model != null) {
            LiveData data = model.activeStateData;
            if (data != null) {
                ActivePlaybookState state = (ActivePlaybookState) data.getValue();
                if (state != null && state.isActive && activePlaybook != null && activePlaybook.playbook != null
                        && activePlaybook.playStatus == 1) {
                    if (activePlaybookView != null) {
                        ViewVisibility.setVisible(activePlaybookView, true);
                    }
                    ViewVisibility.setVisible(activeAnimView, true);
                    // Starts the looping highlight animation from a remote asset, with a callback
                    // to this dialog for the load result.
                    RemoteAssetLoader.loadAnimatedImage(activeAnimImageView, "tiktok_live_interaction_normal_3",
                            "ttlive_multi_guest_playbook_active_playbook_anim.webp", ImageView.ScaleType.CENTER_CROP,
                            new ActiveAnimLoadCallback(this));
                    ViewGroup.LayoutParams coverParams;
                    if (coverImageView != null) {
                        coverParams = coverImageView.getLayoutParams();
                    } else {
                        coverParams = null;
                    }
                    ViewGroup.MarginLayoutParams coverMarginParams;
                    if (coverParams instanceof ViewGroup.MarginLayoutParams) {
                        coverMarginParams = (ViewGroup.MarginLayoutParams) coverParams;
                    } else {
                        coverMarginParams = null;
                    }
                    if (coverMarginParams != null) {
                        // The cover is laid out at 40 by 52 dp with a 15 dp start margin and a 12
                        // dp top margin, matching the size requested from the image loader below.
                        coverMarginParams.width = (int) DisplayUtils.dpToPx(40.0F);
                    }
                    if (coverMarginParams != null) {
                        coverMarginParams.height = (int) DisplayUtils.dpToPx(52.0F);
                        coverMarginParams.setMarginStart((int) DisplayUtils.dpToPx(15.0F));
                        coverMarginParams.topMargin = (int) DisplayUtils.dpToPx(12.0F);
                    }
                    if (coverImageView != null) {
                        LayoutParamsHelper.applyImageViewLayoutParams(coverImageView, coverMarginParams);
                    }
                    ViewGroup.LayoutParams titleParams;
                    if (titleTextView != null) {
                        titleParams = titleTextView.getLayoutParams();
                    } else {
                        titleParams = null;
                    }
                    ViewGroup.MarginLayoutParams titleMarginParams;
                    if (titleParams instanceof ViewGroup.MarginLayoutParams) {
                        titleMarginParams = (ViewGroup.MarginLayoutParams) titleParams;
                        titleMarginParams.setMarginStart((int) DisplayUtils.dpToPx(8.0F));
                    } else {
                        titleMarginParams = null;
                    }
                    if (titleTextView != null) {
                        LayoutParamsHelper.applyTextViewLayoutParams(titleTextView, titleMarginParams);
                    }
                    ImageLoader imageLoader = ImageLoaderProvider.get();
                    Playbook coverPlaybook = activePlaybook.playbook;
                    PlaybookContent content;
                    String coverUrl;
                    if (coverPlaybook != null && (content = coverPlaybook.content) != null) {
                        coverUrl = content.coverUrl;
                    } else {
                        coverUrl = null;
                    }
                    // A missing cover URL still produces a request, so the placeholder is what
                    // gets shown.
                    ImageRequest request = imageLoader.load(ImageModel.genBy(coverUrl));
                    // Rounds the cover's corners with a radius of 8 and decodes it at the same
                    // pixel size as the view.
                    request.setTransform(CornerTransforms.rounded(8));
                    int width = (int) DisplayUtils.dpToPx(40.0F);
                    int height = (int) DisplayUtils.dpToPx(52.0F);
                    request.width = width;
                    request.height = height;
                    request.resizeToView = Boolean.TRUE;
                    String coverPlaceholder = PlaybookConstants.COVER_PLACEHOLDER;
                    request.placeholderResId = R.drawable.ffx;
                    request.loadListener = new CoverLoadListener(this);
                    request.into(coverImageView);
                    if (titleTextView != null) {
                        Playbook titlePlaybook = activePlaybook.playbook;
                        if (titlePlaybook != null) {
                            PlaybookContent titleContent = titlePlaybook.content;
                            if (titleContent != null) {
                                title = titleContent.title;
                            }
                        }
                        // Sets null text when the playbook has no content, which clears any
                        // previous title.
                        titleTextView.setText(title);
                    }
                    // Returning here skips the final hide, which is reached only when a condition
                    // above fails.
                    return;
                }
            }
        }
        if (activePlaybookView != null) {
            ViewVisibility.setVisible(activePlaybookView, false);
        }
    }

    @Override
    public final void onClick(Playbook playbook, ItemClickCallback callback) {
        Context context = contextProvider.invoke();
        if (context != null) {
            DataChannel dataChannel = channel;
            PlaybookAnchorViewModel model = viewModel;
            EmoteAdapter emoteAdapter = adapterProvider.invoke();
            UseMetric2 metricModel = PlaybookUtils.createMetricModel(playbook, emoteAdapter, viewModel);
            PlaybookUseCallback useCallback = new PlaybookUseCallback(this, callback);
            PlaybookUtils.usePlaybook(dataChannel, context, playbook, model, metricModel, null, null, useCallback);
        }
    }

    @Override
    public final void onItemClick(Playbook playbook, boolean fromRecommend, PlaybookClickInfo clickInfo) {
        int position = positionProvider.invoke(playbook).intValue();
        if (fromRecommend) {
            DataChannel dataChannel = channel;
            // Negative positions clamp to 0 before the 1-based shift: position -1 reports 1, and
            // position 4 reports 5.
            int reportPosition = (position <= 0 ? 0 : position) + 1;
            PlaybookAnchorViewModel model = viewModel;
            LiveData data;
            ActivePlaybook value;
            Playbook activePlaybook;
            boolean isActive;
            // Marks the click as on the active playbook when its id equals the id held in
            // activePlaybookData.
            if (model != null && (data = model.activePlaybookData) != null
                    && (value = (ActivePlaybook) data.getValue()) != null
                    && (activePlaybook = value.playbook) != null && activePlaybook.playbookId == playbook.playbookId) {
                isActive = true;
            } else {
                isActive = false;
            }
            PlaybookAnchorViewModel tagModel = viewModel;
            PlaybookAnchorModel anchorModel;
            int selectedTagType;
            if (tagModel != null && (anchorModel = tagModel.anchorModel) != null) {
                Integer selected = anchorModel.getSelectedTagType();
                // A missing selection is reported as tag type 0.
                selectedTagType = selected != null ? selected : 0;
            } else {
                selectedTagType = 0;
            }
            PlaybookEventReporter.reportPlaybookClick(dataChannel, "click", playbook, "recommend", reportPosition,
                    isActive, false, selectedTagType, PlaybookTagHelper.getFirstLevelTagType(viewModel), 0, null,
                    null, 3648);
        }
        String tag = LogTagBuilder.build(0, "PlaybookPolymerizationDialog");
        String message = StringBuilderPool.release(StringBuilderPool.obtain().append("onItemClick playbook:")
                .append(playbook.playbookId));
        LiveLogger.log(12, tag, message, null, null);
        long playbookId = playbook.playbookId;
        if (clickInfo != null) {
            // Stored under the playbook id so later events for that playbook can pick it up.
            PlaybookEventReporter.cacheClickInfo(playbookId, clickInfo);
        }
        DataChannel dataChannel = channel;
        if (dataChannel != null) {
            PlaybookAnchorServiceV2 service = PlaybookServices.getAnchorService(dataChannel);
            if (service != null) {
                PlaybookContent content;
                // A playbook with no content enters with content id 0.
                service.enterPlaybook(new PlaybookEnterParams(playbook.playbookId,
                        (content = playbook.content) != null ? content.playbookContentId : 0L,
                        playbook.isUpdatedVersion, false, false, null, null, null, false, 0, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, false, -2056),
                        "PlaybookPolymerizationDialog", PlaybookEventReporter.ENTER_FROM,
                        LinkMicNonMGPlaybookFixTechSwitchSetting.INSTANCE.isEnable()
                                ? EntranceTypeResolver.resolve(viewModel) : null,
                        false);
            }
        }
    }

    /**
     * The flag is read and cleared before the scene switch, so exactly one call ever passes
     * firstRequest as true, even if that call issues no request because of its scene or a missing
     * view model.
     */
    public final void requestPlaybookList(boolean refresh, int firstLevelTagType, int tagType, boolean forceRefresh,
            RequestCallback requestCallback) {
        boolean firstRequest = isFirstRequest;
        PlaybookTagHelper.getFirstLevelTagType(viewModel);
        // Wraps the caller's callback together with the refresh flag so the result is routed back
        // through this dialog.
        FetchListCallback fetchCallback = new FetchListCallback(this, refresh, requestCallback);
        isFirstRequest = false;
        EntranceType currentScene = scene;
        switch (currentScene) {
            case MULTI_GUEST:
                {
                    PlaybookAnchorViewModel model = viewModel;
                    if (model != null) {
                        // MULTI_GUEST always requests with first-level type 2 and never forces a
                        // refresh, ignoring both the firstLevelTagType and forceRefresh arguments.
                        model.requestPlaybookList(refresh, 2, tagType, firstRequest, false, fetchCallback);
                        return;
                    }
                    break;
                }
            case INTERACT:
                {
                    PlaybookAnchorViewModel model = viewModel;
                    if (model != null) {
                        // Stored on the model so getFirstLevelTagType returns it for INTERACT
                        // later on.
                        model.firstLevelTagType = firstLevelTagType;
                        model.requestPlaybookList(refresh, firstLevelTagType, tagType, firstRequest, forceRefresh,
                                fetchCallback);
                    }
                    break;
                }
            default:
                break;
        }
    }

    /**
     * The Kotlin function parameters are wildcard-typed and are narrowed by unchecked casts.
     */
    public PlaybookPolymerizationDialog2(EntranceType scene, DataChannel channel, PlaybookAnchorViewModel viewModel,
            Function1<? super Boolean, Unit> onLoadingChanged, Function1<? super Boolean, Unit> onRefreshChanged,
            Function2<? super List<Playbook>, ? super String, Unit> onFetchListResult,
            Function1<? super Playbook, Integer> positionProvider, Function0<? extends Context> contextProvider,
            Function0<? extends EmoteAdapter> adapterProvider) {
        this.scene = scene;
        this.channel = channel;
        this.viewModel = viewModel;
        // Kotlin function types are erased at runtime, so these unchecked casts only narrow the
        // declared generic type for callers in this class.
        this.onLoadingChanged = (Function1<Boolean, Unit>) onLoadingChanged;
        this.onRefreshChanged = (Function1<Boolean, Unit>) onRefreshChanged;
        this.onFetchListResult = (Function2<List<Playbook>, String, Unit>) (Function2) onFetchListResult;
        this.positionProvider = (Function1<Playbook, Integer>) positionProvider;
        this.contextProvider = (Function0<Context>) contextProvider;
        this.adapterProvider = (Function0<EmoteAdapter>) adapterProvider;
        // Flags start true, and isFirstRequest makes the first requestPlaybookList call pass
        // firstRequest to the view model.
        needsInitialLoad = true;
        shouldRefresh = true;
        isFirstRequest = true;
        clickedTagKeys = new LinkedHashSet<>();
        isTagSelectable = true;
        createdAt = System.currentTimeMillis();
        // The factories receive this; the observers are created later, on first getValue, which
        // happens further down in this constructor for the list and state observers.
        playbookListObserver = LazyUtils.lazy(new PlaybookListObserverFactory(this));
        activePlaybookObserver = LazyUtils.lazy(new ActivePlaybookObserverFactory(this));
        activeStateObserver = LazyUtils.lazy(new ActiveStateObserverFactory(this));
        // Loading is signalled before any request is issued, so the caller shows its loading state
        // straight away.
        onLoadingChanged.invoke(Boolean.TRUE);
        PlaybookAnchorModel anchorModel;
        int selectedTagType;
        // When the setting is off, or no anchor model is available, 0 is seeded.
        if (MultiGuestPlaybookUEOptSetting.INSTANCE.isEnable() && viewModel != null
                && (anchorModel = viewModel.anchorModel) != null) {
            Integer selected = anchorModel.getSelectedTagType();
            selectedTagType = selected != null ? selected : 0;
        } else {
            selectedTagType = 0;
        }
        // The seed is the bare selected tag type, not shifted like the keys onClickTagInfo builds.
        clickedTagKeys.add(selectedTagType);
        if (viewModel != null) {
            LiveData data = viewModel.playbookListData;
            if (data != null) {
                // Kept until removeObservers; the list observer receives each fetched list the
                // view model posts.
                data.observeForever((Observer) playbookListObserver.getValue());
            }
        }
        if (channel != null) {
            // Fetch-list events on the channel are handled by FetchListEventHandler until
            // removeObservers unsubscribes this instance.
            channel.subscribe(PlaybookLoadFetchListEvent.class, this, new FetchListEventHandler(this));
        }
        if (viewModel != null) {
            LiveData data = viewModel.activeStateData;
            if (data != null) {
                // Active-state changes are observed from construction onward; the active-playbook
                // observer itself is added only in initViews.
                data.observeForever((Observer) activeStateObserver.getValue());
            }
        }
    }
}
