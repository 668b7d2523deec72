/*
 * Supplies fifteen zero-argument factories behind one Function0, chosen by an int selector set at
 * construction. Most cases build a new music list, search, highlight or playback view model, or a
 * message draft view model. Many cases first read a static field of a cell class into a local.
 * Reading a non-constant static field makes the JVM initialize the declaring class if it is not
 * yet initialized, so that class's static setup runs before the view model is built. Each call
 * builds new objects, and nothing is shared or cached between calls.
 */
package Y;

import X.DelegatedProperty;
import X.FeedAvatarAssemCompanion;
import X.ListOperatorHolder;
import X.MusicDependencies;
import X.SearchMusicRepository;

import com.ss.android.ugc.aweme.base.ui.TagLayout;
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.viewmodel.MessageDraftViewModelImpl;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellBaseAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellHighlightAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellPinIconAssem;
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.highlight.HighlightSelectListViewModel;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicBaseAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSelectIconAssem;
import com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.search.SearchMusicListViewModel;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellBaseAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellPinIconAssem;
import com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellSimilarSoundsAssem;
import com.ss.android.ugc.aweme.music.vm.MusicPlayViewModel;
import com.ss.android.ugc.aweme.music.vm.OriginMusicListViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public class ViewModelInitializers implements Function0 {
    /**
     * Values 0 to 14 pick a case in invoke.
     */
    public final int selector;
    public ViewModelInitializers(int selector) {
        this.selector = selector;
    }
    /**
     * Like every constructor here, this one keeps only the selector; the passed owner is not
     * stored.
     */
    public ViewModelInitializers(com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.feed.assem.sharer.VideoExposeSharerInformationAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellBaseAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellHighlightAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellPinIconAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSimilarSoundsAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicBaseAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSelectIconAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.highlight.cell.assem.HighlightSelectMusicSimilarSoundsAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellBaseAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellPinIconAssem self, int selector) {
        this.selector = selector;
    }
    public ViewModelInitializers(com.ss.android.ugc.aweme.music.search.cell.SearchMusicCellSimilarSoundsAssem self, int selector) {
        this.selector = selector;
    }

    @java.lang.Override
    public final Object invoke() {
        ViewModelInitializers self = this;
        switch (selector) {
            case 0:
                return ViewModelInitializers.invoke$0(self);
            case 1:
                return ViewModelInitializers.invoke$1(self);
            case 2:
                return ViewModelInitializers.invoke$2(self);
            case 3:
                return ViewModelInitializers.invoke$3(self);
            case 4:
                return ViewModelInitializers.invoke$4(self);
            case 5:
                return ViewModelInitializers.invoke$5(self);
            case 6:
                return ViewModelInitializers.invoke$6(self);
            case 7:
                return ViewModelInitializers.invoke$7(self);
            case 8:
                return ViewModelInitializers.invoke$8(self);
            case 9:
                return ViewModelInitializers.invoke$9(self);
            case 10:
                return ViewModelInitializers.invoke$10(self);
            case 11:
                return ViewModelInitializers.invoke$11(self);
            case 12:
                return ViewModelInitializers.invoke$12(self);
            case 13:
                return ViewModelInitializers.invoke$13(self);
            case 14:
                return ViewModelInitializers.invoke$14(self);
        }
        // Selectors outside 0 to 14 return null, as case 0 also does.
        return null;
    }

    public static final Object invoke$0(ViewModelInitializers self) {
        // Returns null whatever TagLayout.defaultMode holds.
        int mode = TagLayout.defaultMode;
        return null;
    }

    public static final Object invoke$1(ViewModelInitializers self) {
        // Reading the companion field initializes its declaring class before the draft view model
        // is created. Case 14 builds the same type after reading a different class's field.
        final FeedAvatarAssemCompanion companion = FeedAvatarDefaultAssem.Companion;
return new MessageDraftViewModelImpl();
    }

    public static final Object invoke$2(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = HighlightSelectMusicBaseAssem.delegatedProperties;
// Cases 2, 3 and 4 each build a HighlightSelectListViewModel around a fresh ListOperatorHolder, so
// no two of these view models share a holder. They differ only in which cell class's field is read
// first.
final ListOperatorHolder listOperatorHolder = new ListOperatorHolder();
return new HighlightSelectListViewModel(listOperatorHolder);
    }

    public static final Object invoke$3(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = HighlightSelectMusicSelectIconAssem.delegatedProperties;
final ListOperatorHolder holder = new ListOperatorHolder();
return new HighlightSelectListViewModel(holder);
    }

    public static final Object invoke$4(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = HighlightSelectMusicSimilarSoundsAssem.delegatedProperties;
final ListOperatorHolder holder = new ListOperatorHolder();
return new HighlightSelectListViewModel(holder);
    }

    public static final Object invoke$5(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = SearchMusicCellBaseAssem.properties;
// Cases 5 and 9 both return a new MusicPlayViewModel built with no arguments.
return new MusicPlayViewModel();
    }

    public static final Object invoke$6(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = SearchMusicCellPinIconAssem.properties;
// Cases 6 and 7 give each SearchMusicListViewModel its own new SearchMusicRepository, so search
// state is not shared between the view models they return.
final SearchMusicRepository repo = new SearchMusicRepository();
return new SearchMusicListViewModel(repo);
    }

    public static final Object invoke$7(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = SearchMusicCellSimilarSoundsAssem.delegatedProperties;
final SearchMusicRepository repo = new SearchMusicRepository();
return new SearchMusicListViewModel(repo);
    }

    public static final Object invoke$8(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = MusicCellBaseAssem.delegatedProperties;
// Cases 8, 10, 11 and 12 each wrap a new MusicDependencies in an OriginMusicListViewModel. Cases 8
// and 9 read the same field but build different view models.
final MusicDependencies deps = new MusicDependencies();
return new OriginMusicListViewModel(deps);
    }

    public static final Object invoke$9(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = MusicCellBaseAssem.delegatedProperties;
return new MusicPlayViewModel();
    }

    public static final Object invoke$10(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = MusicCellHighlightAssem.delegatedProperties;
final MusicDependencies deps = new MusicDependencies();
return new OriginMusicListViewModel(deps);
    }

    public static final Object invoke$11(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = MusicCellPinIconAssem.delegatedProperties;
// The local named composer is simply the MusicDependencies instance, like deps and d in the
// neighbouring cases.
final MusicDependencies composer = new MusicDependencies();
return new OriginMusicListViewModel(composer);
    }

    public static final Object invoke$12(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = MusicCellSimilarSoundsAssem.delegatedProperties;
final MusicDependencies d = new MusicDependencies();
return new OriginMusicListViewModel(d);
    }

    public static final Object invoke$13(ViewModelInitializers self) {
        // A new empty list on every call, so a caller may add to it without affecting what any
        // other call returns.
        return new ArrayList<Object>();
    }

    public static final Object invoke$14(ViewModelInitializers self) {
        final DelegatedProperty<Object>[] properties = VideoExposeSharerInformationAssem.delegatedProperties;
// Case 14 returns the same view model type as case 1, after reading this sharer class's field.
return new MessageDraftViewModelImpl();
    }
}
