package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorItemClickRef2 extends FunctionReferenceBase implements Function1 {
    public ColorItemClickRef2(Object obj) {
        // Declares a one-argument reference to onColorItemClick on a NoticeBoardDialog, taking an
        // int and returning void.
        super(1, obj, NoticeBoardDialog.class, "onColorItemClick", "onColorItemClick(I)V", 0);
    }

    @Override
    public final Object invoke(Object receiver) {
        NoticeBoardDialog receiver2 = (NoticeBoardDialog) this.receiver;
        // The boxed Number argument is truncated to an int position.
        int position = ((Number) receiver).intValue();
        CenteredRecyclerView recycler = receiver2.centeredRecycler;
        if (recycler != null) {
            if (position < 0) {
                // a negative position does not scroll
                int invalidPosition = CenteredRecyclerView.INVALID_POSITION;
            } else {
                CenterSmoothScroller scroller = recycler.smoothScroller;
                // The shared scroller gets speed factor 0.25 and the new target before the layout
                // manager starts it.
                scroller.speedFactor = 0.25F;
                scroller.targetPosition = position;
                recycler.layoutManager.startSmoothScroll(scroller);
            }
        }
        EmoteAdapter3 styleAdapter = receiver2.styleAdapter;
        if (styleAdapter != null) {
            List items = styleAdapter.items;
            if (items != null) {
                // All ColorItem2 flags are cleared first, so selection stays exclusive even if
                // several were marked.
                for (Object next : items) {
                    if (next instanceof ColorItem2) {
                        ((ColorItem2) next).selected = false;
                    }
                }
            }
        }
        EmoteAdapter3 styleAdapter2 = receiver2.styleAdapter;
        Object itemAtOrNull = null;
        if (styleAdapter2 != null) {
            List items = styleAdapter2.items;
            if (items != null) {
                // A position that yields no ColorItem2 leaves every flag cleared and triggers no
                // refresh or edit.
                itemAtOrNull = ListUtils17.itemAtOrNull(position, items);
            }
        }
        if (itemAtOrNull instanceof ColorItem2) {
            ColorItem2 colorItem = (ColorItem2) itemAtOrNull;
            colorItem.selected = true;
            RecyclerAdapter styleAdapter3 = receiver2.styleAdapter;
            if (styleAdapter3 != null) {
                // The whole list is redrawn so the old and new selection states both show.
                styleAdapter3.notifyDataSetChanged();
            }
            TextStickerViewModel selectedItem = receiver2.selectedItem;
            if (selectedItem != null) {
                TextItem17 textItem17 = selectedItem.textItem;
                // An unchanged color skips the edit entirely. For example, text already at color 3
                // with item color 3 is left alone, while item color 9 is written and applied. A
                // null text item still gets the edit action.
                if (textItem17 == null || textItem17.textColor != colorItem.color) {
                    TextItem17 textItem172 = selectedItem.textItem;
                    if (textItem172 != null) {
                        textItem172.textColor = colorItem.color;
                    }
                    receiver2.applyEditAction(ActionKind3.TEXT_COLOR);
                }
            } else {
                // Without a selected sticker, the edit action is still issued.
                receiver2.applyEditAction(ActionKind3.TEXT_COLOR);
            }
        }
        return Unit.INSTANCE;
    }
}
