/*
 * Builds view models and config objects on demand. invoke takes no arguments and returns a new
 * instance chosen by the variant number given to the constructor; there are 27 cases, 0 to 26, and
 * null for any other number. Nothing is cached, so every invoke yields a fresh object, and the
 * list view models each get a fresh MusicDependencies or repository. Many bodies first read a
 * static field of an assem or fragment class and discard it. Because the KProperty arrays among
 * those fields are not compile-time constants, reading one still forces its class to be
 * initialized. The constructors accept an owning assem or fragment but keep only the variant.
 */
package Y;

import X.KProperty;
import X.MusicDependencies;
import X.SearchMusicRepository;
import X.TopModuleOperatorProvider;
import X.TransitionConfig2;
import X.EventBusConfig;

import com.ss.android.ugc.aweme.app.PushCameraBlurActivity;
import com.ss.android.ugc.aweme.live.LiveDummyActivity;
import com.ss.android.ugc.aweme.music.assem.MusicHeaderAssem;
import com.ss.android.ugc.aweme.music.assem.MusicListArtistCertificationAssem;
import com.ss.android.ugc.aweme.music.assem.MusicPlayAssemBase;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightBlockVideoAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.FanSpotlightEllipsisAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightErrorAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicFanSpotlightTitleAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight.MusicTitleAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCollectIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellCoverAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellDetailIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellFeaturedVideosIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellShootAssem;
import com.ss.android.ugc.aweme.music.assem.report.compose.ReportDetailsFragmentCompose;
import com.ss.android.ugc.aweme.music.assem.report.compose.ReportListFragmentCompose;
import com.ss.android.ugc.aweme.music.search.SearchMusicListViewModel;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellFeaturedVideoIconAssem;
import com.ss.android.ugc.aweme.music.search.title.SearchMusicTitleAssem;
import com.ss.android.ugc.aweme.music.v2.MusicDetailFragment;
import com.ss.android.ugc.aweme.music.v2.assem.story.StoryMusicCoverAssem;
import com.ss.android.ugc.aweme.music.v2.assem.story.StoryMusicIgnoreCopyRightCoverAssem;
import com.ss.android.ugc.aweme.music.v2.viewmodel.StoryMusicCoverEntranceViewModel;
import com.ss.android.ugc.aweme.music.vm.MusicCellCollectIconViewModel;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;
import com.ss.android.ugc.aweme.music.vm.ReportListViewModel;

import kotlin.jvm.functions.Function0;

public class AssemViewModelFactory implements Function0 {
    // Selects which body invoke() runs.
    public final int variant;

    /**
     * Variant 0 returns a TransitionConfig2 built with argument 0. The factory parameter is unused
     * here, as in every other body.
     */
    public static final Object createBridgeHandle(AssemViewModelFactory instance) {
        // The page id value is read but not used.
        String pageId = PushCameraBlurActivity._pnsPageId;
        return new TransitionConfig2(0);
    }

    /**
     * Variant 1 returns a new EventBusConfig. The LiveDummyActivity page id is read and dropped,
     * just as in variant 0.
     */
    public static final Object createEventBusConfig(AssemViewModelFactory cameraReportSuccessEvent) {
        String pageId = LiveDummyActivity._pnsPageId;
        return new EventBusConfig();
    }

    /**
     * Variant 2 touches the MusicHeaderAssem delegate array, then builds the same
     * OriginMusicListViewModel as variant 3. Ten variants (2, 3, 8, 9, 10, 11, 12, 15, 19 and 23)
     * end in this construction, each with its own new MusicDependencies.
     */
    public static final Object createMusicHeaderViewModel(AssemViewModelFactory artistCertification) {
        KProperty<Object>[] kPropertyArr = MusicHeaderAssem.listViewModelDelegates;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    /**
     * Variant 3 is the plain form, with no static read before the construction.
     */
    public static final Object createOriginMusicListViewModel(AssemViewModelFactory artistCertification) {
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    /**
     * Variant 4 is one of nine variants (4, 13, 17, 18, 20, 21, 22, 24 and 26) that return a
     * no-argument MusicPlayViewModel.
     */
    public static final Object createMusicPlayViewModel(AssemViewModelFactory motionAssem) {
        return new MusicPlayViewModel();
    }

    /**
     * Variants 5, 6 and 7 all yield a StoryMusicCoverEntranceViewModel. They differ only in which
     * class's static field is read first; here it is the MusicDetailFragment page id.
     */
    public static final Object createStoryEntranceViewModelFromDetail(AssemViewModelFactory handlerManager) {
        String pageId = MusicDetailFragment._pnsPageId;
        return new StoryMusicCoverEntranceViewModel();
    }

    public static final Object createStoryCoverViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = StoryMusicCoverAssem.delegatedProperties;
        return new StoryMusicCoverEntranceViewModel();
    }

    public static final Object createStoryIgnoreCopyRightViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = StoryMusicIgnoreCopyRightCoverAssem.delegatedProperties;
        return new StoryMusicCoverEntranceViewModel();
    }

    /**
     * Variant 8 returns the generic origin list view model, not a type specific to the fan
     * spotlight block.
     */
    public static final Object createFanSpotlightBlockViewModel(AssemViewModelFactory dTNotifyModel) {
        KProperty<Object>[] kPropertyArr = FanSpotlightBlockVideoAssem.delegates;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    public static final Object createFanSpotlightOriginListViewModel(AssemViewModelFactory dTEventSpaceManger) {
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    /**
     * Variants 10, 11 and 12 differ only in which assem's delegate array is read before the shared
     * origin list construction.
     */
    public static final Object createFanSpotlightErrorViewModel(AssemViewModelFactory fragment) {
        KProperty<Object>[] kPropertyArr = MusicFanSpotlightErrorAssem.delegatedProperties;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    public static final Object createFanSpotlightTitleViewModel(AssemViewModelFactory superTaskSession) {
        KProperty<Object>[] kPropertyArr = MusicFanSpotlightTitleAssem.delegates;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    public static final Object createMusicTitleViewModel(AssemViewModelFactory lifecycleOwner) {
        KProperty<Object>[] kPropertyArr = MusicTitleAssem.delegates;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    /**
     * Variant 13 gives the search cell featured video icon a MusicPlayViewModel. The search list
     * model is variant 14.
     */
    public static final Object createSearchFeaturedVideoViewModel(AssemViewModelFactory operation) {
        KProperty<Object>[] kPropertyArr = SearchMusicCellFeaturedVideoIconAssem.properties;
        return new MusicPlayViewModel();
    }

    /**
     * Variant 14 is the only body that builds a SearchMusicListViewModel, backed by a new
     * SearchMusicRepository on each call.
     */
    public static final Object createSearchMusicListViewModel(AssemViewModelFactory robustCustomEvent) {
        return new SearchMusicListViewModel(new SearchMusicRepository());
    }

    /**
     * Variants 15, 16 and 17 all read MusicCellCollectIconAssem.delegates. They differ only in the
     * view model built: origin list, collect icon and play, in that order.
     */
    public static final Object createCollectIconOriginListViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellCollectIconAssem.delegates;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    /**
     * Variant 16 is the only body that returns a MusicCellCollectIconViewModel.
     */
    public static final Object createCollectIconViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellCollectIconAssem.delegates;
        return new MusicCellCollectIconViewModel();
    }

    public static final Object createCollectIconPlayViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellCollectIconAssem.delegates;
        return new MusicPlayViewModel();
    }

    /**
     * Variant 18 returns a play view model after reading the MusicCellCoverAssem delegate array.
     */
    public static final Object createCoverPlayViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellCoverAssem.delegates;
        return new MusicPlayViewModel();
    }

    /**
     * Variants 19 and 20 pair the detail icon cell with an origin list and a play view model.
     * Variants 22 and 23 do the same for the shoot cell, in the opposite order.
     */
    public static final Object createDetailIconOriginListViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellDetailIconAssem.delegates;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    public static final Object createDetailIconPlayViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellDetailIconAssem.delegates;
        return new MusicPlayViewModel();
    }

    public static final Object createFeaturedVideosPlayViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellFeaturedVideosIconAssem.delegate;
        return new MusicPlayViewModel();
    }

    public static final Object createShootPlayViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellShootAssem.delegatedProperties;
        return new MusicPlayViewModel();
    }

    public static final Object createShootOriginListViewModel(AssemViewModelFactory instance) {
        KProperty<Object>[] kPropertyArr = MusicCellShootAssem.delegatedProperties;
        return new OriginMusicListViewModel(new MusicDependencies());
    }

    /**
     * Variants 24 and 26 have identical bodies with no static read, and both return a new
     * MusicPlayViewModel.
     */
    public static final Object createPlayViewModel(AssemViewModelFactory instance) {
        return new MusicPlayViewModel();
    }

    /**
     * Variant 25 is the only body that builds a ReportListViewModel, and it gives it a new
     * TopModuleOperatorProvider.
     */
    public static final Object createReportListViewModel(AssemViewModelFactory instance) {
        return new ReportListViewModel(new TopModuleOperatorProvider());
    }

    public static final Object createPlayViewModelFallback(AssemViewModelFactory instance) {
        return new MusicPlayViewModel();
    }

    /**
     * The caller must cast the returned Object to the type its variant produces and must handle
     * null for an unknown variant.
     */
    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return createBridgeHandle(this);
            case 1:
                return createEventBusConfig(this);
            case 2:
                return createMusicHeaderViewModel(this);
            case 3:
                return createOriginMusicListViewModel(this);
            case 4:
                return createMusicPlayViewModel(this);
            case 5:
                return createStoryEntranceViewModelFromDetail(this);
            case 6:
                return createStoryCoverViewModel(this);
            case 7:
                return createStoryIgnoreCopyRightViewModel(this);
            case 8:
                return createFanSpotlightBlockViewModel(this);
            case 9:
                return createFanSpotlightOriginListViewModel(this);
            case 10:
                return createFanSpotlightErrorViewModel(this);
            case 11:
                return createFanSpotlightTitleViewModel(this);
            case 12:
                return createMusicTitleViewModel(this);
            case 13:
                return createSearchFeaturedVideoViewModel(this);
            case 14:
                return createSearchMusicListViewModel(this);
            case 15:
                return createCollectIconOriginListViewModel(this);
            case 16:
                return createCollectIconViewModel(this);
            case 17:
                return createCollectIconPlayViewModel(this);
            case 18:
                return createCoverPlayViewModel(this);
            case 19:
                return createDetailIconOriginListViewModel(this);
            case 20:
                return createDetailIconPlayViewModel(this);
            case 21:
                return createFeaturedVideosPlayViewModel(this);
            case 22:
                return createShootPlayViewModel(this);
            case 23:
                return createShootOriginListViewModel(this);
            case 24:
                return createPlayViewModel(this);
            case 25:
                return createReportListViewModel(this);
            case 26:
                return createPlayViewModelFallback(this);
            default:
                return null;
        }
    }

    /**
     * Used where no owner is passed. Like every overload below, it records only the variant.
     */
    public AssemViewModelFactory(int i) {
        this.variant = i;
    }

    /**
     * The owner argument is discarded in this and every other overload, so the factory keeps no
     * reference to the assem or fragment.
     */
    public AssemViewModelFactory(MusicHeaderAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicListArtistCertificationAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicPlayAssemBase base, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(FanSpotlightBlockVideoAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(FanSpotlightEllipsisAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicFanSpotlightErrorAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicFanSpotlightTitleAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicTitleAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicCellCollectIconAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicCellCoverAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicCellDetailIconAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicCellFeaturedVideosIconAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicCellShootAssem assem, int i) {
        this.variant = i;
    }

    /**
     * The owner type is not tied to the variant: any overload may be paired with any number from 0
     * to 26, and the number alone decides what invoke builds.
     */
    public AssemViewModelFactory(ReportDetailsFragmentCompose compose, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(ReportListFragmentCompose compose, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(SearchMusicCellFeaturedVideoIconAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(SearchMusicTitleAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(MusicDetailFragment fragment, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(StoryMusicCoverAssem assem, int i) {
        this.variant = i;
    }

    public AssemViewModelFactory(StoryMusicIgnoreCopyRightCoverAssem assem, int i) {
        this.variant = i;
    }
}
