/*
 * Dispatches a long press to one of two handlers chosen by the tag, casting the stored target to
 * the type that handler needs. Tag 0 shows the image data of a landing-page item, and tag 1
 * reports the press as a suggestion click.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.IImageLandingPageAbility;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.ImageLandingItemBaseAssem;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final int tag;
    public Object target;

    public ItemLongClickListener(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Consumes the long press by returning true even when no landing-page ability is available.
     */
    public static final boolean onLongClick$0(ItemLongClickListener listener, View view) {
        IImageLandingPageAbility value = (IImageLandingPageAbility) ((ImageLandingItemBaseAssem) listener.target).landingPageAbility.getValue();
        if (value != null) {
            value.showImageData(((ImageItemParams) ItemParamsProvider.getItemParams((ImageLandingItemBaseAssem) listener.target)).getImageData());
        }
        return true;
    }

    /**
     * Reports with the holder's current position and entity plus two fixed string labels. It
     * returns true whether or not a suggestion listener is attached.
     */
    public static final boolean onLongClick$1(ItemLongClickListener listener, View view) {
        TakoSugViewHolder takoSugViewHolder = (TakoSugViewHolder) listener.target;
        SugHost sugHost = takoSugViewHolder.sugListener;
        if (sugHost != null) {
            SearchSugEntity sugEntity = takoSugViewHolder.sugEntity;
            int position = takoSugViewHolder.position;
            ((SugItemClickListener) sugHost).reportSugClick(position, sugEntity, "enrich_sug", "Tako");
        }
        return true;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Unknown tags return false, leaving the long-press event unconsumed.
        switch (this.tag) {
            case 0:
                return onLongClick$0(this, view);
            case 1:
                return onLongClick$1(this, view);
            default:
                return false;
        }
    }
}
