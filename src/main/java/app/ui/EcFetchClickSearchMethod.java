/*
 * Handles the ecFetchClickSearch bridge call. It maps the scene string to a product-card
 * click-search type. When the bridge view sits in a mix-feed fragment, it posts a position holder
 * to the adapter at its first matching position. It then dispatches the search through the service
 * locator and reports success with an empty ClickSearchResult. Unknown scenes return without
 * calling the completion block.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.search.pages.result.common.core.ui.fragment.SearchFragment;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

public final class EcFetchClickSearchMethod extends AbstractEcFetchClickSearchMethod {
    @Override
    public final void handle(XBaseParamModel param, CompletionBlock completionBlock, BridgeCallContext bridgeContext) {
        ClickSearchCardType clickSearchCardType;
        EcFetchClickSearchParams ecFetchClickSearchParams = (EcFetchClickSearchParams) param;
        String scene = ecFetchClickSearchParams.getScene();
        // A string switch: the hash comparison narrows the candidates and equals confirms the
        // match, so a hash collision cannot pick the wrong type. For example, "live" misses the
        // first hash, matches the second, passes equals and becomes LIVE_IN_PRODUCT_CARD.
        int hashCode = scene.hashCode();
        if (hashCode != -309474065) {
            if (hashCode != 3322092) {
                if (hashCode != 112202875 || !scene.equals("video")) {
                    // Any scene other than product, live or video returns here, and
                    // completionBlock is never called.
                    return;
                }
                clickSearchCardType = ClickSearchCardType.VIDEO_IN_PRODUCT_CARD;
            } else if (!scene.equals("live")) {
                return;
            } else {
                clickSearchCardType = ClickSearchCardType.LIVE_IN_PRODUCT_CARD;
            }
        } else if (!scene.equals("product")) {
            return;
        } else {
            clickSearchCardType = ClickSearchCardType.PRODUCT_IN_PRODUCT_CARD;
        }
        // Every scene that did not match has already returned, so the type is set whenever this
        // line is reached.
        if (clickSearchCardType != null) {
            View view = IBridgeSdkContext != null ? IBridgeSdkContext.getView() : null;
            Fragment findFragment = ViewTagHelper.findFragment(view);
            if ((findFragment instanceof SearchJediMixFeedFragment)) {
                SearchFragment searchFragment = (SearchFragment) findFragment;
                if (searchFragment != null) {
                    FeedListAdapter baseListAdapter = searchFragment.getAdapter();
                    // An adapter of any other type is treated as absent, so the holder action is
                    // skipped.
                    if (!(baseListAdapter instanceof SearchMixFeedAdapter)) {
                        baseListAdapter = null;
                    }
                    SearchMixFeedAdapter searchMixFeedAdapter = (SearchMixFeedAdapter) baseListAdapter;
                    if (searchMixFeedAdapter != null) {
                        int findFirstMatchingPosition = searchMixFeedAdapter.findFirstMatchingPosition();
                        searchMixFeedAdapter.postHolderAction(findFirstMatchingPosition, 0, new SearchPositionHolder<>(findFirstMatchingPosition));
                    }
                }
            }
            // Dispatch runs for every recognised scene, whether or not the adapter step happened.
            // The card index is narrowed with intValue.
            SearchServiceLocator.getInstance().dispatch(clickSearchCardType, ecFetchClickSearchParams.getQuery(), ecFetchClickSearchParams.getSrcId(), ecFetchClickSearchParams.getCardIndex().intValue(), ecFetchClickSearchParams.getProductId(), ecFetchClickSearchParams.getCtxProductIds(), ecFetchClickSearchParams.getUserAction());
            // Success carries an empty result model created with the container ID, or with null
            // when there is no SDK context.
            completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(ClickSearchResult.class, IBridgeSdkContext != null ? IBridgeSdkContext.getContainerID() : null), "");
        }
    }
}
