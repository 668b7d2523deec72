package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorItemClickRef1 extends FunctionReferenceBase implements Function1 {
    public ColorItemClickRef1(Object obj) {
        // Declares a one-argument reference to onColorItemClick, taking an int and returning void;
        // invoke reads the stored receiver as NoticeBoardDialog2.
        super(1, obj, NoticeBoardDialog2.class, "onColorItemClick", "onColorItemClick(I)V", 0);
    }

    @Override
    public final Object invoke(Object receiver) {
        NoticeBoardDialog2 receiver2 = (NoticeBoardDialog2) this.receiver;
        // The position arrives boxed; any Number is accepted and truncated to int.
        int position = ((Number) receiver).intValue();
        CenteredRecyclerView recycler = receiver2.centeredRecycler;
        if (recycler != null) {
            if (position < 0) {
                // a negative position does not scroll
                int invalidPosition = CenteredRecyclerView.INVALID_POSITION;
            } else {
                CenterSmoothScroller scroller = recycler.smoothScroller;
                // The recycler's single scroller is reused on every click, so its speed factor and
                // target are rewritten before each scroll starts.
                scroller.speedFactor = 0.25F;
                scroller.targetPosition = position;
                recycler.layoutManager.startSmoothScroll(scroller);
            }
        }
        EmoteAdapter3 templateAdapter = receiver2.templateAdapter;
        if (templateAdapter != null) {
            List items = templateAdapter.items;
            if (items != null) {
                // Every color item is cleared, not only the last selected one, so after this call
                // at most the clicked item is marked.
                for (Object next : items) {
                    if (next instanceof ColorItem2) {
                        ((ColorItem2) next).selected = false;
                    }
                }
            }
        }
        EmoteAdapter3 templateAdapter2 = receiver2.templateAdapter;
        Object itemAtOrNull = null;
        if (templateAdapter2 != null) {
            List items = templateAdapter2.items;
            if (items != null) {
                // If the lookup yields no ColorItem2, marking, refreshing and the color edit are
                // all skipped, and the flags cleared above stay cleared without a refresh call
                // here.
                itemAtOrNull = ListUtils17.itemAtOrNull(position, items);
            }
        }
        if (itemAtOrNull instanceof ColorItem2) {
            ColorItem2 colorItem = (ColorItem2) itemAtOrNull;
            colorItem.selected = true;
            RecyclerAdapter templateAdapter3 = receiver2.templateAdapter;
            if (templateAdapter3 != null) {
                // A full refresh redraws both the item just cleared and the item just marked.
                templateAdapter3.notifyDataSetChanged();
            }
            TextStickerViewModel selectedItem = receiver2.selectedItem;
            if (selectedItem != null) {
                TextItem17 textItem17 = selectedItem.textItem;
                // The edit runs only when the color changes. Text at color 5 clicked on an item
                // with color 5 does nothing, while an item with color 7 writes 7 and applies
                // TEXT_COLOR.
                if (textItem17 == null || textItem17.textColor != colorItem.color) {
                    TextItem17 textItem172 = selectedItem.textItem;
                    if (textItem172 != null) {
                        textItem172.textColor = colorItem.color;
                    }
                    receiver2.applyEditAction(ActionKind3.TEXT_COLOR);
                }
            } else {
                // With no selected sticker, the TEXT_COLOR action still runs, but no text item is
                // changed here.
                receiver2.applyEditAction(ActionKind3.TEXT_COLOR);
            }
        }
        // A Kotlin function object returns Unit for a void result.
        return Unit.INSTANCE;
    }
}
