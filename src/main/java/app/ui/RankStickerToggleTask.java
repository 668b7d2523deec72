/*
 * Task that flips one of a sticker view holder's three show flags, chosen by the item's type, then
 * runs the callback.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RankStickerToggleTask extends BaseTask9 {
    public final RankStickerViewHolder viewHolder;
    public final RankDescriptionItem item;
    public final Function0<Object> callback;

    public RankStickerToggleTask(RankStickerViewHolder holder, RankDescriptionItem item, Function0<? extends Object> function) {
        this.viewHolder = holder;
        this.item = item;
        this.callback = (Function0<Object>) function;
    }

    @Override
    public void run() {
        RankStickerViewHolder holder = this.viewHolder;
        // For example, type 2 with showSecond false sets it true; types other than 1, 2 and 3 flip
        // nothing, but the callback still runs.
        switch (this.item.type) {
            case 1:
                holder.showFirst = !holder.showFirst;
                break;
            case 2:
                holder.showSecond = !holder.showSecond;
                break;
            case 3:
                holder.showThird = !holder.showThird;
                break;
        }
        this.callback.invoke();
    }
}
