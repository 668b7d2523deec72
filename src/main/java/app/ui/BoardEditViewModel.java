/*
 * Editable state of a single board item: its type, a style copy, template and content pairs,
 * custom text and the current font from the host font controller. bind rebuilds this state from a
 * BoardItem and fills any missing font slot with the current font's name, or an empty string when
 * none is known. The style views read getColor, getFontTypeface and isTextType from it, and write
 * style fields back.
 */
package app.ui;

import android.graphics.Typeface;

import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemContent;
import com.bytedance.android.livesdk.model.BoardItemStyle;
import com.bytedance.android.livesdk.model.BoardItemTemplate;
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class BoardEditViewModel {
    public BoardEditEventTrackingData trackingData;
    public int boardItemType;
    /**
     * Taken from the host multi-canvas service; it may be null, and each use here checks for that.
     */
    public final FontController fontLoader;
    public final List<Pair<BoardItemTemplate, BoardItemContent>> templatePairs;
    public int fontIndex;
    public String fullyCustomizedText;
    public BoardItemStyle style;

    /**
     * Falls back to -1 when colorTheme does not parse; as an ARGB int that is 0xFFFFFFFF, opaque
     * white.
     */
    public final int getColor() {
        Integer parseColor = ColorConverter.parseColor(this.style.colorTheme);
        return parseColor != null ? parseColor.intValue() : -1;
    }

    public final Typeface getFontTypeface() {
        Pair<FontInfo, Typeface> currentFontPair;
        FontController fontController = this.fontLoader;
        // Null when there is no font controller or it has no current font.
        if (fontController == null || (currentFontPair = fontController.getCurrentFontPair()) == null) {
            return null;
        }
        return currentFontPair.getSecond();
    }

    public final boolean isTextType() {
        return this.boardItemType == 1;
    }

    /**
     * The int argument is not used, so both constructors build the same empty state.
     */
    public BoardEditViewModel(int i) {
        this.fontLoader = ServiceLocator.getService(IHostMultiCanvas.class).getFontController();
        this.templatePairs = new ArrayList();
        this.fontIndex = -1;
        this.fullyCustomizedText = "";
        this.style = new BoardItemStyle();
    }

    public final void bind(BoardItem boardItem, BoardEditEventTrackingData boardEditEventTrackingData) {
        FontInfo first;
        FontController fontController = this.fontLoader;
        // Resetting the controller and clearing the pairs and text first means a rebind keeps no
        // pairs or custom text from an earlier item.
        if (fontController != null) {
            fontController.reset();
        }
        this.templatePairs.clear();
        String str = "";
        this.fullyCustomizedText = "";
        this.trackingData = boardEditEventTrackingData;
        this.boardItemType = boardItem.boardItemType;
        BoardItemStyle boardItemStyle = boardItem.style;
        // An item without a style gets a default one, so copy() is never called on null.
        if (boardItemStyle == null) {
            boardItemStyle = new BoardItemStyle();
        }
        this.style = boardItemStyle.copy();
        List<BoardItemTemplate> list = boardItem.boardItemTemplateList;
        // Non-empty custom text takes precedence: templates and contents are then ignored, and
        // only font slot 0 is filled.
        if (!boardItem.fullyCustomizedContent.isEmpty()) {
            this.fullyCustomizedText = boardItem.fullyCustomizedContent;
            BoardItemStyle currentStyle = this.style;
            // Fill in the current font when no font is set for the custom text.
            if (ListLookup.firstOrNull(currentStyle.fonts) == null) {
                List<String> fonts = currentStyle.fonts;
                FontController currentFontController = this.fontLoader;
                if (currentFontController != null) {
                    Pair<FontInfo, Typeface> currentFontPair = currentFontController.getCurrentFontPair();
                    if (currentFontPair != null && (first = currentFontPair.getFirst()) != null) {
                        String fontName = first.fontName;
                        if (fontName != null) {
                            str = fontName;
                        }
                    }
                }
                ListInserter.insert(fonts, 0, str);
            }
        } else {
            // Template i pairs with content i, and a template with no content at its index is
            // skipped. Example: 3 templates, 2 contents and fonts ["A"] give pairs for i = 0 and
            // 1. Font slot 1 is then filled with the current font, giving ["A", current].
            int size = list.size();
            for (int i = 0; i < size; i++) {
                BoardItemContent boardItemContent = (BoardItemContent) ListLookup.getOrNull(i, boardItem.boardItemContentList);
                if (boardItemContent != null) {
                    this.templatePairs.add(new Pair<>(ListProtector.get(list, i), boardItemContent));
                    // Fill in the current font for a template without one.
                    if (ListLookup.getOrNull(i, this.style.fonts) == null) {
                        List<String> fonts = this.style.fonts;
                        FontController itemFontController = this.fontLoader;
                        Pair<FontInfo, Typeface> itemFontPair;
                        FontInfo itemFont;
                        String itemFontName;
                        if (itemFontController == null || (itemFontPair = itemFontController.getCurrentFontPair()) == null
                                || (itemFont = itemFontPair.getFirst()) == null || (itemFontName = itemFont.fontName) == null) {
                            itemFontName = "";
                        }
                        ListInserter.insert(fonts, i, itemFontName);
                    }
                }
            }
        }
    }

    public BoardEditViewModel() {
        this(0);
    }
}
