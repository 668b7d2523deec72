/*
 * Handles a tap on an entity card title in search results. A non-music title opens the entity
 * through EntityRouter and reports an info-picture click. A music title reports a play or pause
 * click, then toggles playback of the card's Music on the shared MusicCardHolder. Both paths add
 * the universal rank of the view model's mix feed to the title's mob params before reporting.
 * Starting playback makes the holder the active one, swaps the play icon for a spinner and
 * registers a MusicPlayObserver that logs play events.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.hub.viewmodel.SearchHubNativeViewModel;
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.model.SearchMixFeedBase;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.GameInfo;
import com.ss.android.ugc.aweme.search.player.core.viewmodel.MusicPlayHelper;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EntityCardClickListener extends DebouncedClickListener {

    /**
     * Supplies the title style that picks the branch, plus the mob params and game info reported
     * on both paths.
     */
    public final EntityCardTitle cardTitle;
    /**
     * When null, a music-title tap returns before reporting anything.
     */
    public final Music music;
    /**
     * Only its viewModel is read: it gates entity navigation and supplies the universal rank.
     */
    public final DefaultCardStrategy cardScope;
    public final CardKind eventSource;
    /**
     * May be null; the music tap is then still reported as a play click, but playback is not
     * touched.
     */
    public final MusicCardHolder musicCardHolder;

    public EntityCardClickListener(EntityCardTitle cardTitle, Music music, DefaultCardStrategy cardScope, CardKind source, MusicCardHolder musicCardHolder) {
        super(300L);
        this.cardTitle = cardTitle;
        this.music = music;
        this.cardScope = cardScope;
        this.eventSource = source;
        this.musicCardHolder = musicCardHolder;
    }

    @Override
    public final void doClick(View v) {
        if (v == null) return;

        // Any title style other than the music type takes the navigation path and never touches
        // playback.
        if (cardTitle.getTitleStyle() != TitleStyle.MUSIC.getType()) {
            SearchHubNativeViewModel viewModel = cardScope.viewModel;
            // Navigation needs a view model; without one the click is still reported below.
            if (viewModel != null) {
                ViewModelKt.getViewModelScope(viewModel);
                EntityRouter.open(
                    v.getContext(),
                    eventSource,
                    cardTitle
                );
            }

            // Report the info card click event
            MobParams mobParams = cardTitle.tryGetMobParams();
            // Without mob params, null is reported as is; otherwise a copy carries the universal
            // rank, which stays null when the view model or its mix feed is missing.
            if (mobParams != null) {
                Integer universalRank = null;
                SearchHubNativeViewModel rankViewModel = cardScope.viewModel;
                if (rankViewModel != null) {
                    SearchMixFeedBase mixFeed = rankViewModel.searchMixFeed;
                    if (mixFeed != null) {
                        universalRank = mixFeed.universalRank;
                    }
                }
                mobParams = MobParams.copyWith(
                        mobParams,
                        null,
                        universalRank,
                        null,
                        null,
                        null,
                        3839
                );
            }
            EventReporter.report(
                    EventReporter.INSTANCE,
                    mobParams,
                    cardTitle.getGameInfo(),
                    "click_info_picture",
                    null,
                    null,
                    52
            );

            // Returning here keeps an entity click from also reaching the music logic.
            return;
        }
        if (music == null) return;

        MobParams mobParams = cardTitle.tryGetMobParams();
        if (mobParams != null) {
            Integer universalRank = null;
            SearchHubNativeViewModel rankViewModel = cardScope.viewModel;
            if (rankViewModel != null) {
                SearchMixFeedBase mixFeed = rankViewModel.searchMixFeed;
                if (mixFeed != null) {
                    universalRank = mixFeed.universalRank;
                }
            }
            mobParams = MobParams.copyWith(
                    mobParams,
                    null,
                    universalRank,
                    null,
                    null,
                    null,
                    3839
            );
        }
        EventReporter eventReporter = EventReporter.INSTANCE;
        MobParams mobParams1 = mobParams;
        GameInfo gameInfo = cardTitle.getGameInfo();
        MusicCardHolder cardHolder = musicCardHolder;
        // Pausing is reported when the holder's current music is playing or paused
        String event = "click_play_music";
        // The label uses the holder's current music, not this card's. If track 7 is playing and
        // this card holds track 9, a pause click is reported while the code below starts track 9.
        if (cardHolder != null) {
            Music currentMusic = cardHolder.currentMusic;
            if (currentMusic != null) {
                MusicPlayHelper playingHelper = cardHolder.getPlayHelper();
                if (playingHelper != null && playingHelper.isMusicMixesCurrentlyPlaying(currentMusic.getId())) {
                    event = "click_pause_music";
                } else {
                    MusicPlayHelper pausedHelper = cardHolder.getPlayHelper();
                    if (pausedHelper != null && pausedHelper.isMusicMixesCurrentlyPaused(currentMusic.getId())) {
                        event = "click_pause_music";
                    }
                }
            }
        }
        String str = cardTitle.getSearchSource();
        EventReporter.report(
                eventReporter,
                mobParams1,
                gameInfo,
                event,
                cardTitle.isViralSong(),
                str,
                4
        );

        if (musicCardHolder != null) {
            MusicCardHolder holderWeak = musicCardHolder;

            ISearchContextAbility ability = SearchContextAbilityKt.getCurrent();
            // These params feed the MusicPlayObserver's logs. search_result_id and token_type are
            // stored as null when mob params are missing, while entity_keyword is left out
            // entirely.
            Map<String, String> extraParams = new LinkedHashMap<>();
            // If the current ability's state holder yields anything other than a
            // SearchContextState, this cast throws.
            SearchContextState state = (SearchContextState) ability.getStateHolder().getValue();
            extraParams.put("search_id", state.searchId);
            extraParams.put("search_keyword", state.searchKeyword);
            extraParams.put("enter_from", "general_search");
            extraParams.put("search_result_id", mobParams1 == null ? null : mobParams1.resultId);
            extraParams.put("entity_type", CardKind.COMMON.getMobType());
            if (mobParams1 != null && mobParams1.entityKeyword != null)
                extraParams.put("entity_keyword", mobParams1.entityKeyword);
            extraParams.put("is_entity", "1");
            extraParams.put("search_type", "general");
            extraParams.put("enter_method", "click_search_result");
            extraParams.put("token_type", mobParams1 == null || mobParams1.tokenInfo == null ? null : mobParams1.tokenInfo.getTokenType());
            extraParams.put("rank", "0");
            boolean isViralSong = cardTitle.isViralSong();

            MusicPlayHelper playingHelper = holderWeak.getPlayHelper();
            // Playback starts unless this card's track is already playing or paused on the helper;
            // with no helper, the tap counts as a play request.
            boolean wantPlay = playingHelper == null || !playingHelper.isMusicMixesCurrentlyPlaying(music.getId());
            if (wantPlay) {
                MusicPlayHelper pausedHelper = holderWeak.getPlayHelper();
                wantPlay = pausedHelper == null || !pausedHelper.isMusicMixesCurrentlyPaused(music.getId());
            }

            if (wantPlay) {
                AwemeActivity awemeActivity = null;
                Context activityContext = holderWeak.getContext();
                if (activityContext != null) {
                    activityContext = ViewModelFactory.unwrapActivity(activityContext);
                }
                // Playback needs an AwemeActivity behind the holder's context. Without one the
                // method returns after the click was already reported, and the UI stays unchanged.
                if (!(activityContext instanceof AwemeActivity)) {
                    activityContext = null;
                }
                awemeActivity = (AwemeActivity) activityContext;
                if (awemeActivity == null) return;

                // Recording the track as current makes a later tap report a pause. The holder is
                // then bound, observed and stored weakly as LiveCoreLifecycle's active holder.
                holderWeak.currentMusic = music;
                LiveCoreLifecycle.bindHolder(holderWeak);
                LiveCoreLifecycle.observeHolder(holderWeak);
                LiveCoreLifecycle.activeHolder = new WeakReference<>(holderWeak);

                // The spinner replaces the play icon until the observer sees status 2 and shows
                // the pause icon.
                if (holderWeak.playIcon != null) ViewUtils.setViewVisibility(holderWeak.playIcon, View.GONE);
                if (holderWeak.loadingView != null) ViewUtils.setSpinnerVisibility(holderWeak.loadingView, View.VISIBLE);

                Fragment f = FragmentFinder.findFragment(holderWeak);

                boolean canUse = SAFHelper.canUseFragment(awemeActivity, f);
                // The fragment hosting the holder is the lifecycle owner when SAFHelper allows it;
                // otherwise the activity is.
                LifecycleOwner defaultOwner = canUse ? SAFHelper.getFragmentOwner(f, awemeActivity) : awemeActivity;

                // Without a lifecycle owner the play state is not observed
                if (defaultOwner != null) {
                    MusicPlayHelper helper = holderWeak.getPlayHelper();
                    if (helper != null) {
                        MusicPlayObserver playObserver = new MusicPlayObserver(holderWeak, music, extraParams);
                        // The observer is registered before playMusic is called. It removes itself
                        // once a different track id is reported.
                        helper.playState.observe(defaultOwner, playObserver, false);
                    }
                }

                MusicPlayHelper helper2 = holderWeak.getPlayHelper();
                if (helper2 != null) {
                    helper2.playMusic(holderWeak, awemeActivity, music);
                }
            } else {
                // Tapping a playing or paused track stops it. Clearing the current music
                // afterwards makes the next tap report a play click.
                LiveCoreLifecycle.releaseHolder(holderWeak);
                MusicPlayHelper helper = holderWeak.getPlayHelper();
                if (helper != null) {
                    helper.stopMusic(holderWeak, isViralSong);
                }
                holderWeak.currentMusic = null;
            }
        }
    }
}
