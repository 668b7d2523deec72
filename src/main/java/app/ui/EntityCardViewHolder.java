/*
 * Presents the subtitle and description rows of a search entity card. bind reads the top card info
 * of the render data's entity card and hides any row whose text is missing or empty. isDescShown
 * and hasNoImdbInfo answer from the same data without touching views. Both text rows forward
 * clicks to the host.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.EntityCardTitle;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.model.SearchHubEntityCard;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click.ClickActionListener;

import java.util.List;

public final class EntityCardViewHolder extends CardViewHolder {

    public final TuxTextView subTitleView;
    public final TuxTextView descView;

    public EntityCardViewHolder(View view, SearchTreeEntry host) {
        super(view, host);
        subTitleView = view.findViewById(R.id.j5r);
        descView = view.findViewById(R.id.j5o);

        // The two rows differ only in the code passed to ClickActionListener: 31 for the subtitle
        // and 32 for the description.
        ClickActionListener subTitleClickListener = new ClickActionListener(host, 31);
        ViewUtils.bindClickListener(subTitleClickListener, subTitleView);

        ClickActionListener descClickListener = new ClickActionListener(host, 32);
        ViewUtils.bindClickListener(descClickListener, descView);
    }

    @Override
    public final void bind(SearchWeakEntityRenderData renderData) {
        TuxTextView subTitleView = this.subTitleView;
        // A missing entity card, top card info or subtitle leaves the text null, which hides the
        // row.
        SearchHubEntityCard entityCard = renderData.searchMixFeed.getEntityCard();
        String subTitleText = null;
        if (entityCard != null) {
            EntityCardTitle cardInfo = entityCard.getTopCardInfo();
            if (cardInfo != null) {
                SearchHubSubTitle subTitle = cardInfo.getSubTitle();
                if (subTitle != null) {
                    subTitleText = subTitle.text;
                }
            }
        }
        setTextOrHide(subTitleView, subTitleText);

        TuxTextView descView = this.descView;
        SearchHubEntityCard entityCard2 = renderData.searchMixFeed.getEntityCard();
        String descText = null;

        if (entityCard2 != null) {
            EntityCardTitle cardInfo2 = entityCard2.getTopCardInfo();
            if (cardInfo2 != null) {
                List<String> list = cardInfo2.getEntityDescList();
                if (list != null) {
                    // The description is the entity description list joined by ListUtils; a null
                    // or empty join result hides the row.
                    descText = ListUtils.join(list);
                }
            }
        }
        setTextOrHide(descView, descText);
    }

    @Override
    public final boolean isDescShown(SearchWeakEntityRenderData renderData) {
        SearchHubEntityCard entityCard = renderData.searchMixFeed.getEntityCard();
        boolean isEmpty = true;
        if (entityCard != null) {
            EntityCardTitle cardInfo = entityCard.getTopCardInfo();
            if (cardInfo != null) {
                List<String> list = cardInfo.getEntityDescList();
                if (list != null) {
                    String joined = ListUtils.join(list);
                    if (joined != null && joined.length() != 0) {
                        isEmpty = false;
                    }
                }
            }
        }
        return !isEmpty;
    }

    @Override
    public final boolean hasNoImdbInfo(SearchWeakEntityRenderData renderData) {
        boolean noImdbInfo = true;
        SearchHubEntityCard entityCard = renderData.searchMixFeed.getEntityCard();
        if (entityCard != null) {
            EntityCardTitle cardInfo = entityCard.getTopCardInfo();
            if (cardInfo != null) {
                noImdbInfo = cardInfo.getImdbInfo() == null;
            }
        }
        return noImdbInfo;
    }
}
