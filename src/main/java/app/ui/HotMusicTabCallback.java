/*
 * Handles list events for the hot-music tab using three collaborators: HotMusicPresenter for the
 * view and player state, MusicSectionConfig for the cut/expand switch, and MusicLoadCallback for
 * selection, toggling and item visibility. A click on the row that is currently playing stops it
 * and plays it again from that position. A click on another row can first expand that row,
 * collapse a row expanded above it and scroll the list so the new row fits. After that, the
 * loadCallback either toggles or selects the item, and music detail is loaded if the item has no
 * related videos. Video-show reports are deduplicated per enterFrom in the reporter's reportedAids
 * map.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class HotMusicTabCallback implements MusicActionListener {
    public final HotMusicPresenter presenter;
    /**
     * Only cutEnabled is read here; it turns on row expansion and detail loading on click.
     */
    public final MusicSectionConfig config;
    /**
     * Supplies the panel config, list adapter, tab, service tracker, view model and panel
     * presenter used in the second half of onItemClick.
     */
    public final MusicLoadCallback loadCallback;

    /**
     * Index changes are ignored on this tab.
     */
    @Override
    public void onIndexChanged(int i) {
    }

    public HotMusicTabCallback(HotMusicPresenter hotMusicPresenter, MusicSectionConfig musicSectionConfig, MusicLoadCallback musicLoadCallback) {
        this.presenter = hotMusicPresenter;
        this.config = musicSectionConfig;
        this.loadCallback = musicLoadCallback;
    }

    @Override
    public boolean isAutoPlayEnabled() {
        return loadCallback.config.panelView.isAutoPlayEnabled();
    }

    @Override
    public boolean isCurrentMusicUsable() {
        return loadCallback.canUseCurrentMusic();
    }

    @Override
    public boolean isLoading() {
        return presenter.getPanelContext().panelView.isLoading();
    }

    @Override
    public int getMusicIndex(MusicModel musicModel) {
        // The index is the model's getPresenterDuration value, not a position found by searching
        // the list.
        return musicModel.getPresenterDuration();
    }

    @Override
    public void onItemClick(int position, View view) {
        MusicListAdapter musicListAdapter = presenter.musicAdapter;
        if (musicListAdapter != null) {
            PlayingPosition playingPosition = presenter.getPlayerController().getPlayingPosition(musicListAdapter);
            // Replay case: the clicked position is the one playing, and playingIndex is not -1.
            // The player is stopped, the row is refocused and played again, the panel view is
            // told, and nothing else runs.
            if (playingPosition != null && position == playingPosition.value && presenter.getPlayerController().playingIndex != -1) {
                presenter.getPlayerController().getPlayer().stop();
                presenter.refocusItem(playingPosition);
                presenter.playMusicAtPosition(playingPosition);
                presenter.getPanelContext().panelView.onMusicReplayed();
                return;
            }
        }
        if (musicListAdapter == null) {
            return;
        }
        List data = musicListAdapter.getData();
        if (data == null) {
            return;
        }
        // A missing adapter, missing data or null item ends the click.
        MusicModel musicModel = (MusicModel) ListUtils.getOrNull(position, data);
        if (musicModel == null) {
            return;
        }
        boolean isCurrentMusic = musicListAdapter.isCurrentMusic(musicModel);
        // Expansion needs cutEnabled and a row that is not current. A null holder, such as for a
        // row that is not laid out, skips expansion but the rest of the click still runs.
        if (config.cutEnabled && !isCurrentMusic) {
            RecyclerView recyclerView = presenter.recyclerView;
            RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(position) : null;
            if (holder instanceof MusicViewHolder) {
                MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
                // Rows that are already expanded are left alone.
                if (musicViewHolder.expandLayout.getVisibility() != View.VISIBLE) {
                    musicViewHolder.setExpanded(true, true);
                    RecyclerView list = presenter.recyclerView;
                    if (list != null) {
                        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            // Find an already expanded item above the clicked one
                            boolean expandedAbove = false;
                            RecyclerView.ViewHolder expandedHolder = null;
                            // Scans the visible positions above the clicked one and stops at the
                            // first expanded MusicViewHolder.
                            for (int itemPosition = linearLayoutManager.findFirstVisibleItemPosition(); itemPosition <= position - 1; itemPosition++) {
                                RecyclerView.ViewHolder candidate = list.findViewHolderForAdapterPosition(itemPosition);
                                if (candidate instanceof MusicViewHolder && ((MusicViewHolder) candidate).expandLayout.getVisibility() == View.VISIBLE) {
                                    expandedHolder = candidate;
                                    expandedAbove = true;
                                    break;
                                }
                            }
                            RecyclerView.ViewHolder clickedHolder = list.findViewHolderForAdapterPosition(position);
                            // y is the clicked row's top within the list, or 0 if no view is
                            // found.
                            float y = clickedHolder != null && clickedHolder.itemView != null ? clickedHolder.itemView.getY() : 0.0F;
                            int scrollOffset = list.computeVerticalScrollOffset();
                            int scrollExtent = list.computeVerticalScrollExtent();
                            // Scroll room left below the view. For example, a range of 3000,
                            // offset of 1000 and extent of 1500 leave 500.
                            int remainingScroll = list.computeVerticalScrollRange() - scrollOffset - scrollExtent;
                            // Uses the collapsed height when a row above is expanded, and the
                            // expanded height otherwise.
                            int itemHeight = expandedAbove ? MusicViewHolder.COLLAPSED_HEIGHT : ViewHolderCompanion.getExpandedHeight(presenter.context);
                            float bottom = itemHeight + y;
                            // Example: y of 1400, height 400 and list height 1600 give a bottom of
                            // 1800, so the list must scroll 200.
                            if (bottom > list.getHeight()) {
                                // Scroll down so the expanded item is fully visible
                                int scrollDistance = (int) (bottom - list.getHeight());
                                // When the distance is more than the remaining range, the scroll
                                // is posted 200 ms later instead of running now.
                                if (scrollDistance > remainingScroll) {
                                    // Not enough scroll range yet, so scroll after a delay
                                    HandlerHook.viewPostDelay(list, () -> list.scrollBy(0, scrollDistance), 200L);
                                } else {
                                    list.scrollBy(0, scrollDistance);
                                }
                                // The earlier expanded row is collapsed after the scroll is
                                // issued.
                                if (expandedHolder != null) {
                                    ((MusicViewHolder) expandedHolder).setExpanded(false, true);
                                }
                            } else {
                                if (expandedAbove) {
                                    // The row above will collapse, so y is moved up by expanded
                                    // minus collapsed height; for example, 400 and 120 move it up
                                    // by 280.
                                    y -= (float) (ViewHolderCompanion.getExpandedHeight(presenter.context) - MusicViewHolder.COLLAPSED_HEIGHT);
                                }
                                if (expandedHolder != null) {
                                    ((MusicViewHolder) expandedHolder).setExpanded(false, true);
                                }
                                // Scroll up when the item ends up above the visible area
                                if (y < 0.0F) {
                                    if (expandedAbove) {
                                        // Scrolls by collapsed minus expanded height, a negative
                                        // amount, rather than by y.
                                        list.scrollBy(0, MusicViewHolder.COLLAPSED_HEIGHT - ViewHolderCompanion.getExpandedHeight(presenter.context));
                                    } else {
                                        list.scrollBy(0, (int) y);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Second phase: the item is looked up again through loadCallback's adapter, which can be a
        // different object from presenter.musicAdapter.
        String str = presenter.enterFrom;
        MusicListAdapter musicListAdapter2 = loadCallback.listAdapter;
        if (musicListAdapter2 != null) {
            List data2 = musicListAdapter2.getData();
            if (data2 != null) {
                MusicModel clickedMusic = (MusicModel) ListUtils.getOrNull(position, data2);
                if (clickedMusic != null) {
                    if (musicListAdapter2.isCurrentMusic(clickedMusic)) {
                        // Toggling only happens when it is enabled. Here togglePlayback is passed
                        // null instead of the music model.
                        if (((Boolean) loadCallback.config.isPlaybackToggleEnabled.invoke()).booleanValue()) {
                            loadCallback.config.eventListener.reportPlayingMusicClick(clickedMusic, loadCallback.tab.getStringValue(), position, null);
                            loadCallback.panelPresenter.togglePlayback(musicListAdapter2, false, true, null, true);
                        }
                    } else {
                        // The tracker's value is cast and used without a null check.
                        boolean isCached = FileHelper.exists(((IMusicService) loadCallback.tracker.getValue()).getLocalMusicPath(clickedMusic));
                        if (!isCached) {
                            musicListAdapter2.refreshItem(position);
                        }
                        PopupListener popupListener = loadCallback.viewModel.getPopupListener();
                        if (popupListener != null) {
                            popupListener.setMusicCached(isCached);
                        }
                        // The presenter's enterFrom is passed along with the selection.
                        loadCallback.panelPresenter.selectMusicItem(position, clickedMusic, loadCallback.tab, true, str, false, null, null);
                    }
                }
            }
        }
        // isCurrentMusic was computed before the selection above. Detail is only loaded for a
        // newly clicked item that has no related videos.
        if (config.cutEnabled && !isCurrentMusic) {
            List<Aweme> relatedAwemes = musicModel.getRelatedAwemes();
            if (relatedAwemes == null || relatedAwemes.isEmpty()) {
                presenter.loadMusicDetail(musicModel, position);
            }
        }
    }

    @Override
    public void onItemHide(int position, View view) {
        // Visibility events are handed to the loadCallback unchanged.
        loadCallback.onItemHide(position);
    }

    @Override
    public void onItemShow(int position, View view) {
        loadCallback.onItemShow(position);
    }

    @Override
    public void onItemTouch(int i, View view) {
    }

    @Override
    public void onItemLongClick(int position, View view) {
        // Negative positions are ignored.
        if (position >= 0) {
            loadCallback.config.panelView.onItemLongPress();
        }
    }

    @Override
    public void onMusicStarted(MusicModel musicModel, int position) {
        // Starting a music loads its detail for the same position.
        presenter.loadMusicDetail(musicModel, position);
    }

    @Override
    public void onMusicPlayed(MusicModel musicModel, int position) {
        // Playback is tagged with TAB_HOT and the presenter's enterFrom.
        presenter.getMusicPanelPresenter().playMusic(musicModel, MusicTab.TAB_HOT, position, null, null, presenter.enterFrom, null);
    }

    @Override
    public void selectMusic(MusicModel musicModel, boolean z) {
        presenter.getPanelContext().panelView.selectMusic(musicModel, z);
    }

    @Override
    public void onPageChanged(int i) {
    }

    @Override
    public void onAwemeMusicClick(Aweme aweme, MusicModel musicModel, int i) {
        // The player is marked as not playing before the aweme's music is applied.
        presenter.getPlayerController().setPlaying(false);
        MusicPanelView musicPanelView = presenter.getPanelContext().panelView;
        Music music = musicModel.getMusic();
        // The promo id is passed only when the model has a Music, otherwise null.
        musicPanelView.useAwemeMusic(i, aweme, music != null ? music.getPromoId() : null, presenter.enterFrom);
        presenter.getPanelContext().eventListener.reportVideoClick();
        MusicEventListener musicEventListener = presenter.getPanelContext().eventListener;
        MusicTab musicTab = MusicTab.TAB_HOT;
        String stickerIDs = aweme.getStickerIDs();
        // The first parameter is true when the aweme has a non-empty sticker-id string.
        MusicEventParams musicEventParams = new MusicEventParams(Boolean.valueOf(!(stickerIDs == null || stickerIDs.length() == 0)), presenter.getPanelContext().panelView.isLoading(), null, null, 6);
        // The video click is reported first, then the music use with the panel's useSource.
        musicEventListener.reportMusicUse(musicModel, i, musicTab.getStringValue(), false, presenter.getPanelContext().useSource, null, musicEventParams, presenter.enterFrom);
    }

    @Override
    public void onAwemeAction(int i, Aweme aweme, String str) {
        // The panel view handles the action first, then panel closing is reported.
        presenter.getPanelContext().panelView.onAwemeAction(aweme, str, presenter.enterFrom, i, "hot_music_tab", true, "music_panel_hot_music_effect_video");
        // RECORDPAGE maps to the shoot-page name; every other page source maps to the edit-page
        // name.
        String str2 = presenter.getPanelContext().pageSource == PageSource.RECORDPAGE ? "video_shoot_page" : "video_edit_page";
        String creationId = presenter.getPanelContext().paramsProvider.invoke().getCreationId();
        // The current music is read from the view model obtained through the delegate.
        String musicId = MusicIdUtils.getMusicId(((MusicPanelViewModel) presenter.viewModelDelegate.getValue(presenter, HotMusicPresenter.$$delegatedProperties[2])).getMusicState().getCurrentMusic());
        MusicPanelEventHelper.reportCloseMusicPanel(str2, creationId, musicId, "click_hot_music_video_use_button");
    }

    @Override
    public void onMusicAwemeListLoaded(MusicModel musicModel, List<? extends Aweme> list, int i) {
        HotMusicPresenter hotMusicPresenter = presenter;
        // Each aweme with a non-null aid is reported at most once per enterFrom. Awemes without an
        // aid are skipped.
        for (Aweme aweme : list) {
            // The reporter is fetched through its delegate on each pass.
            VideoShowReporter reporter = (VideoShowReporter) hotMusicPresenter.videoShowReporterDelegate.getValue(hotMusicPresenter, HotMusicPresenter.$$delegatedProperties[3]);
            String enterFrom = hotMusicPresenter.enterFrom;
            String aid = aweme.getAid();
            if (aid == null) {
                continue;
            }
            // Each video is reported only once per entry point
            Set reportedSet = (Set) ((LinkedHashMap) reporter.reportedAids).get(enterFrom);
            // Skips aids already recorded for this enterFrom. For example, loading the same aweme
            // twice from one entry point reports it once.
            if (reportedSet != null && reportedSet.contains(aid)) {
                continue;
            }
            MusicEventListener musicEventListener = reporter.panelContext.eventListener;
            String stringValue = MusicTab.TAB_HOT.getStringValue();
            String stickerIDs = aweme.getStickerIDs();
            MusicEventParams musicEventParams = new MusicEventParams(Boolean.valueOf(!(stickerIDs == null || stickerIDs.length() == 0)), false, null, null, 14);
            musicEventListener.reportVideoShow(musicModel, stringValue, i, null, null, musicEventParams, enterFrom);
            // The first aid for an enterFrom creates its set. Later aids for the same enterFrom
            // are added to that set.
            if (!reporter.reportedAids.containsKey(enterFrom)) {
                reporter.reportedAids.put(enterFrom, SetUtils.mutableSetOf(new String[]{aid}));
                continue;
            }
            Set aids = (Set) ((LinkedHashMap) reporter.reportedAids).get(enterFrom);
            if (aids != null) {
                aids.add(aid);
            }
        }
    }

    /**
     * Video-music callbacks are ignored on this tab.
     */
    @Override
    public void onVideoMusicPlayed(VideoMusicModel videoMusicModel, int i) {
    }

    @Override
    public void onVideoMusicChanged(VideoMusicModel videoMusicModel) {
    }

    @Override
    public void onVideoMusicSelected(VideoMusicModel videoMusicModel, int i) {
    }
}
