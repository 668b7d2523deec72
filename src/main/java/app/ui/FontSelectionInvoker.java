/*
 * Callback that applies each font listed in the current board item's style to a preview view. A
 * non-null argument replaces the assem's stored preview view, while null keeps the last stored
 * one. For each font name, the view model's FontController, when present, receives that view, the
 * name and a FontApplyCallback carrying the font's position.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.bottom.font.CustomizedBoardTextFontSelectAreaAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.edititem.vm.FullyCustomizedBoardEditFontViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontSelectionInvoker extends ArityLambda implements Function1 {

    public final CustomizedBoardTextFontSelectAreaAssem assem;

    public FontSelectionInvoker(CustomizedBoardTextFontSelectAreaAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        View previewView = (View) o;
        if (previewView != null) {
            assem.fontPreviewView = previewView;
        }

        FullyCustomizedBoardEditFontViewModel vm = assem.getFontViewModel2();
        View targetView = assem.fontPreviewView;

        // boardItemState must hold a BoardItem here; a null style or a null font list skips the
        // loop and nothing is applied.
        BoardItemStyle style = ((BoardItem) vm.boardItemState.getValue()).style;
        if (style != null) {
            List<String> fonts = style.fonts;
            if (fonts != null) {
                // index counts from 0: with fonts ["A", "B"], A gets callback index 0 and B gets
                // index 1.
                int index = 0;
                for (Object obj : fonts) {
                    int i = index + 1;
                    // index turns negative only after int overflow, which
                    // ListUtils9.throwCountOverflow handles; if that call returns, throw null
                    // raises NullPointerException.
                    if (index < 0) {
                        ListUtils9.throwCountOverflow();
                        throw null;
                    }
                    String fontName = (String) obj;
                    // multiCanvas is read again for every font, and a null controller turns that
                    // font into a no-op.
                    FontController fc = vm.multiCanvas;
                    if (fc != null) {
                        fc.applyFont(targetView, fontName, new FontApplyCallback(vm, index));
                    }
                    index = i;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
