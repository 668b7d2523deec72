/*
 * Drives the style editor for a board item: a list of BoardTextView editors, a selected-text
 * preview, style and alignment icons and two color pickers. All of it reads one
 * BoardEditViewModel, created on first use, that holds the style, fonts, color, font index and
 * template pairs. initializeIfNeeded sets the icons, the alignment and a color picker once,
 * guarded by the initialized flag, and then has loadFontsForStyle request fonts. updateEditors
 * binds each editor to the template pair at the same position and hides editors that have no pair.
 * isTextMode decides whether a change goes to the single selected preview or to the per-template
 * editors.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.model.BoardItemContent;
import com.bytedance.android.livesdk.model.BoardItemStyle;
import com.bytedance.android.livesdk.model.BoardItemTemplate;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardStyleView extends FrameLayout {
    public final int layoutResId;
    public ObservableScrollView2 scrollView;
    public View titleView;
    public View spacer;
    public BoardTextView selectedTextView;
    public View previewView;
    public View headerView;
    public LiveIconView styleIcon;
    public ColorPickerBar primaryPresenter;
    public View styleDivider;
    public LiveIconView alignIcon;
    public ColorPickerBar secondPresenter;
    public List<BoardTextView> boardTextViews;
    public boolean initialized;
    public boolean fastRefresh;
    /**
     * Every method reads the style, color, font index and templates through getViewModel, which
     * resolves this lazy value.
     */
    public final DeferredValue2 viewModelLazy = LazyFactory2.lazy(new BlankBoardItemModelProvider());
    public Function1<? super Pair<BoardItemTemplate, BoardItemContent>, Unit> pairListener;
    public boolean fontsLoaded;
    public final Context context;
    public BoardStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutResId = R.layout.gwj;
        // Starts as an empty list, so updateEditors does nothing until real editors are assigned.
        boardTextViews = EmptyList2.INSTANCE;
        pairListener = new BoardNoOpFunction();
    }
    /**
     * Icon, alignment and color picker setup runs only once, because the initialized flag blocks
     * repeats, but fonts are requested again on every call.
     */
    public final void initializeIfNeeded() {
        if (!initialized) {
            updateStyleIcon();
            updateAlignment();
            // Text mode fills the primary picker and other modes fill the secondary one, using the
            // model's current color; a null picker is skipped.
            ColorPickerBar presenter = this.getViewModel().isTextMode() ? primaryPresenter : secondPresenter;
            if (presenter != null) {
                presenter.populate(this.getViewModel().getColor());
            }
            initialized = true;
        }
        loadFontsForStyle();
    }
    /**
     * Requests every font of the current style except the one at fontIndex, each with its own
     * position callback. It then loads the fontIndex font last, with a callback that refreshes the
     * page.
     */
    public final void loadFontsForStyle() {
        int index = 0;
        for (Object item : this.getCurrentBoardStyle().fonts) {
            int current = index;
            index = index + 1;
            // The counter goes negative only after int overflow, and that case is handed to
            // ListUtils16.throwIndexOverflow.
            if (current < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            String fontType = (String) item;
            if (current == this.getViewModel().fontIndex) continue;
            FontController fontLoader = this.getViewModel().fontLoader;
            if (fontLoader != null) {
                // At this point index - 1 equals current, so the callback gets the zero-based
                // position of this font; the third font gets 2.
                fontLoader.loadFont(previewView, fontType, new IndexedActionLambda(this, index - 1));
            }
        }
        // If no font is found at fontIndex, the selected-font load is skipped.
        String fontType = (String) ListUtils17.elementAtOrNull(this.getViewModel().fontIndex, getCurrentBoardStyle().fonts);
        if (fontType != null) {
            FontController fontLoader = this.getViewModel().fontLoader;
            if (fontLoader != null) {
                fontLoader.loadFont(previewView, fontType, new BoardPageRefreshFunction(this));
            }
        }
    }
    public final BoardItemStyle getCurrentBoardStyle() {
        return this.getViewModel().style;
    }
    /**
     * Pairs editors with templatePairs by position: editor i shows pair i if that pair exists and
     * is hidden otherwise. With 4 editors and 2 pairs, editors 2 and 3 are set gone.
     */
    public final void updateEditors() {
        int index = 0;
        for (Object item : boardTextViews) {
            int current = index;
            index = index + 1;
            if (current < 0) {
                ListUtils16.throwIndexOverflow();
                throw null;
            }
            BoardTextView textView = (BoardTextView) item;
            Pair<BoardItemTemplate, BoardItemContent> templatePair = (Pair<BoardItemTemplate, BoardItemContent>) ListUtils17.elementAtOrNull(current, this.getViewModel().templatePairs);
            Unit unit;
            if (templatePair != null) {
                if (textView != null) {
                    LiveUtilsKt.setVisible(textView);
                    textView.bindContent(templatePair.getFirst(), templatePair.getSecond());
                }
                // Called even when textView is null, because bindEditorState returns early in that
                // case.
                bindEditorState(textView, current);
                if (textView != null) {
                    // The last template gets 10 dp of bottom padding and the others get 4 dp; with
                    // 3 pairs only editor 2 gets 10 dp.
                    textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), DimensionUtils2.roundToPixels(DpConverter2.dpToPx((current == ListUtils16.lastIndex(this.getViewModel().templatePairs)) ? 10 : 4)));
                }
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit is null only when no pair exists at this position, and that is the case that
            // hides the editor.
            if (unit == null && textView != null) {
                LiveUtilsKt.setGone(textView);
            }
        }
    }
    /**
     * Writes the loader's current font display name into the style's font list at index, using an
     * empty string if the loader, pair, item or name is missing. In text mode it then sets the
     * model's font type on the selected preview and reapplies its theme. In other modes it sets
     * the font type on the editor at index and rebinds that editor's state.
     */
    public final void updateFont(int index) {
        BoardEditViewModel viewModel = this.getViewModel();
        List<String> fonts = viewModel.style.fonts;
        String fontType = "";
        FontController fontLoader = viewModel.fontLoader;
        Pair<ClickAction7, Typeface> fontPair = fontLoader == null ? null : fontLoader.getCurrentFontPair();
        if (fontPair != null) {
            ClickAction7 fontItem = fontPair.getFirst();
            if (fontItem != null) {
                String displayName = fontItem.displayName;
                if (displayName != null) {
                    fontType = displayName;
                }
            }
        }
        // Writes into viewModel.style.fonts, the same list that loadFontsForStyle iterates.
        ListInserter.insertAt(fonts, index, fontType);
        if (this.getViewModel().isTextMode()) {
            BoardTextView boardTextView = selectedTextView;
            if (boardTextView != null) {
                boardTextView.setFontType(this.getViewModel().getFontType());
            }
            updateSelectedStyle();
        } else {
            BoardTextView textView = (BoardTextView) ListUtils17.elementAtOrNull(index, boardTextViews);
            if (textView != null) {
                textView.setFontType(this.getViewModel().getFontType());
                bindEditorState(textView, index);
            }
        }
    }
    public final void updateSelectedStyle() {
        BoardTextView boardTextView = selectedTextView;
        if (boardTextView != null) {
            boardTextView.applyTheme(this.getViewModel().style.styleType, this.getViewModel().getColor());
        }
    }
    /**
     * Does nothing outside text mode. Alignment 0 picks the left icon, 1 the center icon and any
     * other value the right icon; the same value is passed to the selected preview.
     */
    public final void updateAlignment() {
        if (!this.getViewModel().isTextMode()) {
            return;
        }
        IconDrawableBuilder builder = new IconDrawableBuilder();
        builder.colorAttr = R.attr.c76;
        builder.iconRes = (this.getViewModel().style.alignment != 0) ? ((this.getViewModel().style.alignment != 1) ? R.raw.icon_lines_right_aligned : R.raw.icon_lines_center_aligned) : R.raw.icon_lines_left_aligned;
        LiveIconView liveIconView = alignIcon;
        if (liveIconView != null) {
            liveIconView.setIcon(builder.build(context));
        }
        BoardTextView boardTextView = selectedTextView;
        if (boardTextView != null) {
            boardTextView.setCurrentAlignment(this.getViewModel().style.alignment);
        }
    }
    public final void updateStyleIcon() {
        if (!this.getViewModel().isTextMode()) {
            return;
        }
        IconDrawableBuilder builder = new IconDrawableBuilder();
        // styleType 3 picks the transparent-color icon and leaves colorAttr unset. For any other
        // type, the assignment inside the condition sets colorAttr to R.attr.c76, which as a
        // resource id is nonzero. Then 0 picks stroke, 1 picks outline and anything else picks
        // background.
        builder.iconRes = (this.getViewModel().style.styleType == 3) ? R.raw.icon_color_text_transparent : ((builder.colorAttr = R.attr.c76) != 0 ? ((this.getViewModel().style.styleType == 0) ? R.raw.icon_text_stroke : (this.getViewModel().style.styleType == 1) ? R.raw.icon_text_outline : R.raw.icon_text_background) : 0);
        LiveIconView liveIconView = styleIcon;
        if (liveIconView != null) {
            liveIconView.setIcon(builder.build(context));
        }
        // Reapplies the theme on the preview so the new style type shows at once.
        updateSelectedStyle();
    }
    /**
     * A single template always gets EDIT_ONLY_ONE_TEMPLATE. Otherwise the editor whose index
     * equals fontIndex is EDIT_SELECTED and all others are EDIT_UNSELECTED. A null editor is
     * ignored.
     */
    public final void bindEditorState(BoardTextView textView, int index) {
        if (textView == null) return;
        textView.applyColorScheme(this.getViewModel().getColor(), (this.getViewModel().templatePairs.size() == 1) ? BoardDisplayMode.EDIT_ONLY_ONE_TEMPLATE : (index == this.getViewModel().fontIndex) ? BoardDisplayMode.EDIT_SELECTED : BoardDisplayMode.EDIT_UNSELECTED, null);
    }
    public final BoardEditViewModel getViewModel() {
        return (BoardEditViewModel) viewModelLazy.getValue();
    }
    /**
     * Posts BoardFontAutoScrollRunnable on this view after 100 ms when fastRefresh is set, and
     * after 1000 ms otherwise.
     */
    public final void postRefresh() {
        HandlerHook.viewPostDelay(this, new BoardFontAutoScrollRunnable(this), fastRefresh ? 100L : 1000L);
    }
}
