/*
 * Content callback for the media picker panel. When its body runs, it wraps a SocMediaGridItem in
 * a ComposableLambda2 delegate. When visible, it hands PanelLayoutKt.PanelLayout a GridItemLambda
 * that calls the delegate per index. When not visible, it calls the delegate directly for index 0
 * only. Both paths share pageLayouts and create a PageLayout(0, 0) for an index on first use, so
 * each index keeps one layout object.
 */
package app.ui;

import X._0mlQ;
import X._0niy;
import X._0niz;

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource;
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaPickerPanelLambda extends _0mlQ implements ThreeArgCallback {
    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        _0niy composer = (_0niy) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // 17 selects bits 1 and 16. The body is skipped into composer.LIZJ only when bit 16 is
        // set, bit 1 is clear and composer.LIZ() returns true. E.g. changed 16 gives 0, so LIZ
        // decides, while changed 0 or 17 always runs the body.
        if (((intValue & 17) ^ 16) != 0 || !composer.LIZ()) {
            ComposableLambda2 delegate = ComposableLambdaFactory.create(-144796545, new SocMediaGridItem(viewModel, pressed, multiSelect, scopeHolder, density, paddingStart, paddingEnd, onAction, callbacks, indexState), composer);
            if (visible) {
                composer.LJJIIJZLJL(1537857188);
                PageLayout currentLayout = itemState.getValue();
                // The panel is enabled unless the current layout exists and reports ready; a null
                // layout counts as enabled.
                boolean enabled = !(currentLayout != null && currentLayout.isReady());
                FeedItemRef2 feedItemRef2 = feedItem;
                composer.LJJIIJZLJL(1849434622);
                // The function from StateFactory.getConstant(72) is fetched only when the slot
                // holds _0niz.LIZIZ and is then stored via LJJIJIIJI; on later passes the stored
                // value is reused.
                Object slot = composer.LJJ();
                if (slot == _0niz.LIZIZ) {
                    slot = StateFactory.getConstant(72);
                    composer.LJJIJIIJI(slot);
                }
                Function1 function1 = (Function1) slot;
                // Closes the group opened with 1849434622 before the group opened with 1537857188
                // closes after PanelLayout, keeping the inner group inside the outer one.
                composer.LJ();
                PanelLayoutKt.PanelLayout(feedItemRef2, null, null, null, 1, 0.0f, null, null, enabled, false, function1, null, null, null, ComposableLambdaFactory.create(-367816411, new GridItemLambda(pageLayouts, delegate, multiSelect, feedItemRef2, expanded), composer), composer, 24576, 24582, 15086);
                composer.LJ();
            } else {
                composer.LJJIIJZLJL(1538891255);
                MutableStateList<Integer, PageLayout> stateList = pageLayouts;
                int firstIndex = 0;
                // Only index 0 is drawn here, with the same create-on-first-use rule that
                // GridItemLambda applies per index.
                Object entry = stateList.get(Integer.valueOf(firstIndex));
                if (entry == null) {
                    PageLayout layout = new PageLayout(0, 0);
                    stateList.put(Integer.valueOf(firstIndex), layout);
                    entry = layout;
                }
                // Enabled only with single select while pressed and not expanded; e.g. multiSelect
                // false, pressed true and expanded false gives true.
                delegate.invoke(Integer.valueOf(firstIndex), entry, Boolean.valueOf(!multiSelect && pressed && !expanded.getValue().booleanValue()), composer, 3078);
                composer.LJ();
            }
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    public MediaPickerPanelLambda(boolean visible, FeedItemRef2 feedItemRef2, MutableStateList<Integer, PageLayout> list, boolean multiSelect, boolean pressed, SocialMediaPickerViewModel viewModel, CoroutineScopeHolder scopeHolder, PointerDensityScope density, float paddingStart, float paddingEnd, Function2<? super MediaPickerAction, ? super SocMediaResource, Unit> function, IndexStore2 indexStore, ValueHolder2<Integer> indexHolder, ValueHolder2<PageLayout> layoutHolder, ValueHolder2<Boolean> expanded) {
        super(3);
        this.visible = visible;
        this.feedItem = feedItemRef2;
        this.pageLayouts = list;
        this.multiSelect = multiSelect;
        this.pressed = pressed;
        this.viewModel = viewModel;
        this.scopeHolder = scopeHolder;
        this.density = density;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.onAction = (Function2<MediaPickerAction, SocMediaResource, Unit>) function;
        this.callbacks = indexStore;
        this.indexState = indexHolder;
        this.itemState = layoutHolder;
        this.expanded = expanded;
    }
    // Captured variables declared as fields:
    public final boolean visible;
    public final FeedItemRef2 feedItem;
    public final MutableStateList<Integer, PageLayout> pageLayouts;
    public final boolean multiSelect;
    public final boolean pressed;
    public final SocialMediaPickerViewModel viewModel;
    public final CoroutineScopeHolder scopeHolder;
    public final PointerDensityScope density;
    public final float paddingStart;
    public final float paddingEnd;
    public final Function2<MediaPickerAction, SocMediaResource, Unit> onAction;
    public final IndexStore2 callbacks;
    public final ValueHolder2<Integer> indexState;
    public final ValueHolder2<PageLayout> itemState;
    public final ValueHolder2<Boolean> expanded;
}
