/*
 * Routes twenty-seven zero-argument actions through Kotlin's Function0 by a switchIndex fixed at
 * construction, each body casting the one stored target to the type it needs. The bodies return
 * shared default page options, build view models after resolving an ability, reload or refresh
 * music lists and their status views, forward list and panel queries to helper classes, create or
 * release live-room widgets, and report whether a tip is showing. Bodies run only for their side
 * effects return null, except one that returns Unit; an index outside 0 to 26 returns null.
 */
package Y;

import X.AbilityHost;
import X.BarOptionsFactory;
import X.DiContainer;
import X.ListHelper3;
import X.LightMusicListPage;
import X.MusicListLiteParams;
import X.PageConfigHolder;
import X.PublicScreenView;
import X.RankEntranceManager2;
import X.ScopeChecker;
import X.SearchTreeEntry;
import X.StatusView4;
import X.ViewUtils5;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;
import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceWidget;
import com.ss.android.ugc.aweme.choosemusic.fragment.CollectMusicFragment;
import com.ss.android.ugc.aweme.compliance.api.services.digitalwellbeing.SleepHourComponentAbility;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.STMMeditationAssem;
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.viewmodel.STMMeditationViewModel;
import com.ss.android.ugc.aweme.detail.ui.DetailActivity;
import com.ss.android.ugc.aweme.detail.ui.saf.DetailSafRootFragment;
import com.ss.android.ugc.aweme.kids.choosemusic.activity.MusicDetailListActivity;
import com.ss.android.ugc.aweme.kids.choosemusic.fragment.BaseNewMusicTabFragment;
import com.ss.android.ugc.aweme.shortvideo.record.RecordHelper;
import com.ss.android.ugc.aweme.shortvideo.ui.component.ComponentHelper;
import com.ss.android.ugc.feed.platform.panel.RootPanelScope;
import com.ss.android.ugc.trill.setting.PushSettingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MultiSupplier2 implements Function0 {
    public final int switchIndex;
    /**
     * Not checked against switchIndex when stored; a mismatch fails with ClassCastException in
     * invoke.
     */
    public Object target;

    public MultiSupplier2(Object target, int switchIndex) {
        this.switchIndex = switchIndex;
        this.target = target;
    }

    /**
     * Returns the shared PageConfigHolder.DEFAULT whatever the factory holds; indices 19 and 26
     * return the same object.
     */
    public static final Object defaultBarOptions(MultiSupplier2 self) {
        BarOptionsFactory target = (BarOptionsFactory) self.target;
        String pageId = MusicDetailListActivity._pnsPageId;
        target.getClass();
        return PageConfigHolder.DEFAULT;
    }

    /**
     * Mirrors MultiSupplier.createStreakViewModel, but looks up SleepHourComponentAbility in
     * RootPanelScope, caching the search entry in reminderObserver and the host in abilityHost.
     */
    public static final Object createSleepViewModel(MultiSupplier2 self) {
        STMMeditationAssem target = (STMMeditationAssem) self.target;
        AbilityHost abilityHost = target.abilityHost;
        SleepHourComponentAbility ability;
        if (abilityHost == null) {
            SearchTreeEntry entry = target.reminderObserver;
            if (entry == null) {
                entry = ScopeChecker.createEntry(target);
                target.reminderObserver = entry;
            }
            abilityHost = ScopeChecker.resolveHost(entry, new Class[]{RootPanelScope.class});
            target.abilityHost = abilityHost;
            // A null host yields a view model with a null ability and leaves abilityHost null, so
            // the next call looks it up again.
            if (abilityHost == null) {
                ability = null;
            } else {
                ability = (SleepHourComponentAbility) abilityHost.getAbility(SleepHourComponentAbility.class);
                ScopeChecker.requireAbility(ability, SleepHourComponentAbility.class);
            }
        } else {
            ability = (SleepHourComponentAbility) abilityHost.getAbility(SleepHourComponentAbility.class);
            ScopeChecker.requireAbility(ability, SleepHourComponentAbility.class);
        }
        return new STMMeditationViewModel(ability);
    }

    /**
     * Resets the status view and sets visibility 0, Android's View.VISIBLE value, then calls load
     * with false, the fragment's page type and its params; a missing status view only skips the
     * reset.
     */
    public static final Object loadMusicList(MultiSupplier2 self) {
        BaseNewMusicTabFragment target = (BaseNewMusicTabFragment) self.target;
        String tag = BaseNewMusicTabFragment.TAG;
        StatusView4 statusView = target.statusView;
        if (statusView != null) {
            statusView.reset();
            ViewUtils5.setVisibility(target.statusView, 0);
        }
        target.loader.load(false, target.pageType, target.pageParams);
        return null;
    }

    /**
     * Indices 3 to 11 each forward to the ListHelper3 static of the same name with the target and
     * return its result.
     */
    public static final Object getItemCount(MultiSupplier2 self) {
        return ListHelper3.getItemCount((ListHelper3) self.target);
    }

    public static final Object getHeaderCount(MultiSupplier2 self) {
        return ListHelper3.getHeaderCount((ListHelper3) self.target);
    }

    public static final Object getFooterCount(MultiSupplier2 self) {
        return ListHelper3.getFooterCount((ListHelper3) self.target);
    }

    public static final Object isEmptyList(MultiSupplier2 self) {
        return ListHelper3.isEmptyList((ListHelper3) self.target);
    }

    public static final Object isLoadingList(MultiSupplier2 self) {
        return ListHelper3.isLoadingList((ListHelper3) self.target);
    }

    public static final Object hasMoreData(MultiSupplier2 self) {
        return ListHelper3.hasMoreData((ListHelper3) self.target);
    }

    public static final Object canLoadMore(MultiSupplier2 self) {
        return ListHelper3.canLoadMore((ListHelper3) self.target);
    }

    public static final Object isRefreshing(MultiSupplier2 self) {
        return ListHelper3.isRefreshing((ListHelper3) self.target);
    }

    public static final Object getListState(MultiSupplier2 self) {
        return ListHelper3.getListState((ListHelper3) self.target);
    }

    /**
     * Indices 12 to 14 forward to ComponentHelper with a ComponentHelper target; 15 and 16 also
     * call ComponentHelper but need a DiContainer and a RecordHelper target.
     */
    public static final Object bindPanel(MultiSupplier2 self) {
        return ComponentHelper.bindPanel((ComponentHelper) self.target);
    }

    public static final Object unbindPanel(MultiSupplier2 self) {
        return ComponentHelper.unbindPanel((ComponentHelper) self.target);
    }

    public static final Object initPanel(MultiSupplier2 self) {
        return ComponentHelper.initPanel((ComponentHelper) self.target);
    }

    public static final Object createPanelVM(MultiSupplier2 self) {
        return ComponentHelper.createPanelVM((DiContainer) self.target);
    }

    public static final Object createRecordVM(MultiSupplier2 self) {
        return ComponentHelper.createRecordVM((RecordHelper) self.target);
    }
    
    /**
     * Returns the view's style as given.
     */
    public static final Object getStyle(MultiSupplier2 self) {
        return ((PublicScreenView) self.target).getStyle();
    }

    /**
     * Shows the status view and then resets it, the opposite order to loadMusicList, then asks the
     * params to refresh; each step is skipped when its field is null.
     */
    public static final Object refreshStatusAndList(MultiSupplier2 self) {
        LightMusicListPage target = (LightMusicListPage) self.target;
        StatusView4 statusView = target.statusView;
        if (statusView != null) {
            ViewUtils5.setVisibility(statusView, 0);
            target.statusView.reset();
        }
        MusicListLiteParams liteParams = target.params;
        if (liteParams != null) {
            liteParams.refreshData();
        }
        return null;
    }
    
    public static final Object defaultBarOptions2(MultiSupplier2 self) {
        BarOptionsFactory target = (BarOptionsFactory) self.target;
        String pageId = com.ss.android.ugc.aweme.choosemusic.activity.MusicDetailListActivity._pnsPageId;
        target.getClass();
        return PageConfigHolder.DEFAULT;
    }

    /**
     * Passes null as the widget's second constructor argument.
     */
    public static final Object createRankWidget(MultiSupplier2 self) {
        return new RankEntranceWidget((RankEntranceManager2) self.target, null);
    }

    /**
     * Returns Unit, while loadMusicList and refreshStatusAndList return null after their side
     * effects.
     */
    public static final Object releaseListController(MultiSupplier2 self) {
        ((PublicScreenWidget) self.target).listController.release();
        return Unit.INSTANCE;
    }

    /**
     * Returns the target itself, typed as the detail root fragment.
     */
    public static final Object getDetailRoot(MultiSupplier2 self) {
        DetailSafRootFragment target = (DetailSafRootFragment) self.target;
        String pageId = DetailActivity._pnsPageId;
        return target;
    }

    /**
     * Uses the choosemusic fragment class, not the kids class that loadMusicList casts to, so the
     * target type differs between these indices.
     */
    public static final Object getContentView(MultiSupplier2 self) {
        return ((com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment) self.target).contentView;
    }

    /**
     * Returns whatever refreshList produces.
     */
    public static final Object updateMusicList(MultiSupplier2 self) {
        com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment target = (com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment) self.target;
        String tag = com.ss.android.ugc.aweme.choosemusic.fragment.BaseNewMusicTabFragment.TAG;
        return target.refreshList();
    }

    /**
     * True only when the fragment is user-visible, has a tip view and that view is shown; the
     * checks stop at the first false, so getTipView is not called for a hidden fragment.
     */
    public static final Object isTipVisible(MultiSupplier2 self) {
        CollectMusicFragment target = (CollectMusicFragment) self.target;
        return target.getUserVisibleHint() && target.getTipView() != null && target.getTipView().isShown();
    }

    public static final Object defaultBarOptions3(MultiSupplier2 self) {
        BarOptionsFactory target = (BarOptionsFactory) self.target;
        String pageId = PushSettingActivity._pnsPageId;
        target.getClass();
        return PageConfigHolder.DEFAULT;
    }


    // Runs the body selected by switchIndex.
    @Override
    public final Object invoke() {
        // Case numbers must stay matched to the targets callers pass; renumbering sends existing
        // callers to a different body.
        switch (this.switchIndex) {
            case 0: return defaultBarOptions(this);
            case 1: return createSleepViewModel(this);
            case 2: return loadMusicList(this);
            case 3: return getItemCount(this);
            case 4: return getHeaderCount(this);
            case 5: return getFooterCount(this);
            case 6: return isEmptyList(this);
            case 7: return isLoadingList(this);
            case 8: return hasMoreData(this);
            case 9: return canLoadMore(this);
            case 10: return isRefreshing(this);
            case 11: return getListState(this);
            case 12: return bindPanel(this);
            case 13: return unbindPanel(this);
            case 14: return initPanel(this);
            case 15: return createPanelVM(this);
            case 16: return createRecordVM(this);
            case 17: return getStyle(this);
            case 18: return refreshStatusAndList(this);
            case 19: return defaultBarOptions2(this);
            case 20: return createRankWidget(this);
            case 21: return releaseListController(this);
            case 22: return getDetailRoot(this);
            case 23: return getContentView(this);
            case 24: return updateMusicList(this);
            case 25: return isTipVisible(this);
            case 26: return defaultBarOptions3(this);
            default: return null;
        }
    }
}
