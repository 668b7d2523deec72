/*
 * Mutable description state shared by the presenter's tasks. It holds the parsed original layout,
 * the text segments, the translation flag, the translated text and layout, and the title state.
 * The view model and three callbacks are fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.desc.VideoDescVM;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DescViewState {
    public LongTextComponents layout;
    public Iterable<? extends DisplayItem<TextExtraHolder>> segments;
    public boolean translated;
    public TranslatedDesc translation;
    public LongTextComponents translatedLayout;
    public DescSegments titleState;
    public final VideoDescVM viewModel;
    public final Function1<DescLayoutState, Unit> onStateChanged;
    public final Function0<Unit> onRefresh;
    public final Function2<Aweme, PhotoTitleData, Unit> onTitleUpdate;

    /**
     * Translation shows only when the translated flag is set and either the rich-text translation
     * switch is on or a translation object exists. With the switch on, a null translation still
     * passes.
     */
    public final boolean canShowTranslation() {
        return translated && (ImproveRichTextTranslation.isEnabled() || translation != null);
    }

    public DescViewState(VideoDescVM videoDescVM, Function1 stateChanged, DescRefreshFunction refresh, UpdateTitleFunction titleUpdate) {
        viewModel = videoDescVM;
        onStateChanged = stateChanged;
        onRefresh = refresh;
        onTitleUpdate = titleUpdate;
    }
}
