/*
 * Stores everything MusicListContent.render needs, including the hosting Fragment, the list and
 * scroll state, and two callbacks, so the music list can be drawn again as a Function2 of a
 * Composer and an int. invoke drops the int and calls render with the stored values and the given
 * Composer. The object keeps a strong reference to the Fragment for as long as it is held.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda extends LambdaBase implements Function2 {
    public final ExposureConfig exposureConfig;
    public final ComposeScreenScope<ReportMusicItem> listState;
    public final ScrollState10 scrollState;
    public final ValueHolder2<MusicState> musicState;
    public final Fragment fragment;
    public final Function0<Unit> onAction;
    public final Function1<MusicItem, Unit> onItemClick;
    public final int changed;

    public FragmentContentLambda(ExposureConfig exposureConfig, ComposeScreenScope<ReportMusicItem> listState, ScrollState10 scrollState, ValueHolder2<MusicState> musicState, Fragment fragment, Function0<Unit> onAction, Function1<? super MusicItem, Unit> onItemClick, int changed) {
        super(2);
        this.exposureConfig = exposureConfig;
        this.listState = listState;
        this.scrollState = scrollState;
        this.musicState = musicState;
        this.fragment = fragment;
        this.onAction = onAction;
        this.onItemClick = (Function1<MusicItem, Unit>)onItemClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // There is only one flag mask here, and bit 0 is forced on first, so a stored 0 reaches
        // updateChangedFlags as 1.
        MusicListContent.render(this.exposureConfig, this.listState, this.scrollState, this.musicState, this.fragment, this.onAction, this.onItemClick, composer, ChangedFlags.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
