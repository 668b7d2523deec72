/*
 * Takes one Boolean argument and acts only when it is true. It first puts the widget back to its
 * default info with the tag container hidden, then returns early when an ad component, the entry
 * gate on the first bottom tag, the tag setting or the preview card rules tags out. Past those
 * checks it binds the first bottom tag, then the first bottom sub-tag; each successful bind hides
 * the default info, sets commerceTagVisible true on the view holder model and calls
 * onTagDisplayed. Only the sub-tag path also fills in a sale price from the room's preview
 * promotion data.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.livesetting.feed.LiveForYouPageCommerceTagSetting;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService;
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM;
import com.ss.android.ugc.aweme.feed.adapter.widget.LiveInfoContainerWidget;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.live.FYPCommerceStruct;
import com.ss.android.ugc.aweme.feed.model.live.FeedRoomTag;
import com.ss.android.ugc.aweme.feed.model.live.FeedRoomTagList;
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;
import com.ss.android.ugc.aweme.feed.model.live.OecLivePreviewRoomData;
import com.ss.android.ugc.aweme.feed.model.live.PreviewPromotionInfo;
import com.ss.android.ugc.aweme.feed.model.live.SinglePriceItem;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * When the live info container becomes visible, shows the room's commerce tag
 * and sub-tag (with optional price) unless an ad component or the preview card takes the place.
 */
public final class LiveInfoVisibilityAction extends Lambda implements Function1 {
    /**
     * Widget whose views, feed params and view holder model every step reads and updates; it is
     * fixed at construction.
     */
    public final LiveInfoContainerWidget liveInfoWidget;

    /**
     * Passes arity 1 to Lambda, matching the single Boolean argument that invoke expects.
     */
    public LiveInfoVisibilityAction(LiveInfoContainerWidget liveInfoContainerWidget) {
        super(1);
        this.liveInfoWidget = liveInfoContainerWidget;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxes the argument, so a null value throws NullPointerException; false skips all work
        // and returns Unit.
        if ((Boolean) obj) {
            LiveInfoContainerWidget widget = liveInfoWidget;
            // Resets to the default info first, so every early return below leaves the default
            // info showing; only a successful tag bind reverses it with showDefaultInfo(false).
            widget.showDefaultInfo(true);
            LiveFeedParams params = widget.getFeedParams();
            if (params != null) {
                Aweme aweme = params.aweme;
                if (aweme != null) {
                    AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
                    if (awemeRawAd != null) {
                        // Only reached when feed params, their post and its raw ad are all
                        // non-null; any null here falls through to the regular tag logic.
                        int componentType = awemeRawAd.getComponentType();
                        // ad components 3 and 4 keep the tag container hidden
                        if (componentType == 3 || componentType == 4) {
                            // 8 is the value of View.GONE; the container is hidden and the model
                            // is told the tag is not visible before returning, so observers of
                            // commerceTagVisible see false for these ads.
                            ViewExtensions.updateVisibility(8, widget.getTagContainer());
                            FeedLiveViewHolderVM vm = widget.getViewHolderVM();
                            if (vm != null) {
                                MutableLiveData<Boolean> data = vm.commerceTagVisible;
                                if (data != null) {
                                    data.setValue(Boolean.FALSE);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                }
            }
            // Hides the tag container before any tag is considered, so it stays hidden unless a
            // later branch binds a tag and sets it to 0, the value of View.VISIBLE.
            ViewExtensions.updateVisibility(8, widget.getTagContainer());
            LiveFeedParams params1 = widget.getFeedParams();
            LiveRoomStruct struct;
            FeedRoomTagList feedRoomTagList;
            List<FeedRoomTag> bottomTags;
            FeedRoomTag tag;
            // Gate on the first bottom tag: when its id is exactly 1000001 the commerce tag config
            // decides; otherwise, including a null anywhere in this chain, the entry source must
            // be "homepage_hot".
            if (params1 != null && (struct = params1.liveRoom) != null && (feedRoomTagList = struct.feedRoomTagList) != null
                    && (bottomTags = feedRoomTagList.getBottomTags()) != null
                    && (tag = ListHelpers.firstOrNull(bottomTags)) != null && tag.getId() == 1000001L) {
                // The pair's first value turns the allow-list check on, and its second value lists
                // the entry sources for which display may continue.
                Pair<Boolean, List<String>> pair = ServiceManager.get().getService(IEcommerceLiveService.class).getCommerceTagConfig();
                if (pair.getFirst().booleanValue()) {
                    LiveFeedParams params2 = widget.getFeedParams();
                    if (params2 != null) {
                        String enterFrom = params2.enterFrom;
                        // Null feed params or a null enterFrom skip the check and let display
                        // continue; for example, enterFrom "x" with a list lacking "x" returns
                        // here.
                        if (enterFrom != null && !pair.getSecond().contains(enterFrom)) {
                            return Unit.INSTANCE;
                        }
                    }
                }
            } else {
                LiveFeedParams params2 = widget.getFeedParams();
                // TextUtils.equals accepts null, so a null enterFrom simply fails the match and
                // returns; missing feed params also return.
                if (params2 == null || !TextUtils.equals(params2.enterFrom, "homepage_hot")) {
                    return Unit.INSTANCE;
                }
            }
            // A setting value of zero or less stops here, with the container already hidden and
            // the default info shown.
            if (LiveForYouPageCommerceTagSetting.INSTANCE.getValue() > 0) {
                LiveFeedParams params2 = widget.getFeedParams();
                // When the preview card is shown for these params, neither the bottom tag nor the
                // sub-tag is bound.
                if (!PreviewCardHelper.isPreviewCardShown(params2)) {
                    LiveFeedParams params3 = widget.getFeedParams();
                    if (params3 != null) {
                        LiveRoomStruct struct1 = params3.liveRoom;
                        if (struct1 != null) {
                            FeedRoomTagList feedRoomTagList1 = struct1.feedRoomTagList;
                            if (feedRoomTagList1 != null) {
                                List<FeedRoomTag> bottomTags1 = feedRoomTagList1.getBottomTags();
                                if (bottomTags1 != null) {
                                    // An empty bottom tag list returns at once, so the sub-tag
                                    // block below is skipped too; a null list instead falls
                                    // through to the sub-tags.
                                    if (bottomTags1.isEmpty()) {
                                        return Unit.INSTANCE;
                                    }
                                    FeedRoomTag tag1 = ListHelpers.firstOrNull(bottomTags1);
                                    // A first tag with null or empty content is skipped, but
                                    // control still moves on to the sub-tag block.
                                    if (tag1 != null && !TextUtils.isEmpty(tag1.getContent())) {
                                        View tagLayout = (View) widget.tagLayout.getValue();
                                        // The icon and text views are looked up inside the
                                        // tagLayout value rather than the whole widget.
                                        RemoteImageView iconView = (RemoteImageView) tagLayout.findViewById(R.id.k01);
                                        TuxTextView textView = (TuxTextView) tagLayout.findViewById(R.id.z37);
                                        textView.setText(tag1.getContent());
                                        UrlModel icon = tag1.getIcon();
                                        // The icon view is bound and shown only when the tag has
                                        // an icon; otherwise its visibility is left as it was.
                                        if (icon != null) {
                                            ImageBinder.bindImage(iconView, icon);
                                            ViewExtensions.applyVisibility(iconView, 0);
                                        }
                                        ViewExtensions.setVisibility(0, tagLayout);
                                        // Shows the tag layout and then its container, and reports
                                        // true to commerceTagVisible, the opposite of the false
                                        // set in the ad branch.
                                        ViewExtensions.updateVisibility(0, widget.getTagContainer());
                                        FeedLiveViewHolderVM vm = widget.getViewHolderVM();
                                        if (vm != null) {
                                            MutableLiveData<Boolean> data = vm.commerceTagVisible;
                                            if (data != null) {
                                                data.setValue(Boolean.TRUE);
                                            }
                                        }
                                        widget.showDefaultInfo(false);
                                        // Hands the bound icon and text views to the widget before
                                        // onTagDisplayed is called.
                                        widget.bindTagViews(iconView, textView);
                                        widget.onTagDisplayed();
                                    }
                                }
                            }
                        }
                    }
                    // Runs whether or not the bottom tag was bound, so both tags can show
                    // together; then showDefaultInfo(false), bindTagViews and onTagDisplayed each
                    // run a second time.
                    LiveFeedParams params4 = widget.getFeedParams();
                    if (params4 != null) {
                        LiveRoomStruct struct1 = params4.liveRoom;
                        if (struct1 != null) {
                            FeedRoomTagList feedRoomTagList1 = struct1.feedRoomTagList;
                            if (feedRoomTagList1 != null) {
                                List<FeedRoomTag> bottomSubTags = feedRoomTagList1.getBottomSubTags();
                                // A null or empty sub-tag list, or a first sub-tag with empty
                                // content, leaves the sub-tag layout and the price untouched.
                                if (bottomSubTags != null && !bottomSubTags.isEmpty()) {
                                    FeedRoomTag tag1 = ListHelpers.firstOrNull(bottomSubTags);
                                    if (tag1 != null && !TextUtils.isEmpty(tag1.getContent())) {
                                        // a title set through the observer takes precedence over the tag text
                                        if (widget.subTagTitle == null) {
                                            ((TextView) widget.subTagText.getValue()).setText(tag1.getContent());
                                        }
                                        UrlModel icon = tag1.getIcon();
                                        if (icon != null) {
                                            ImageBinder.bindImage((RemoteImageView) widget.subTagIcon.getValue(), icon);
                                            ViewExtensions.applyVisibility((RemoteImageView) widget.subTagIcon.getValue(), 0);
                                        }
                                        // Same reveal order as the bottom tag: layout, container,
                                        // then commerceTagVisible true.
                                        ViewExtensions.setVisibility(0, widget.getSubTagLayout());
                                        ViewExtensions.updateVisibility(0, widget.getTagContainer());
                                        FeedLiveViewHolderVM vm = widget.getViewHolderVM();
                                        if (vm != null) {
                                            MutableLiveData<Boolean> data = vm.commerceTagVisible;
                                            if (data != null) {
                                                data.setValue(Boolean.TRUE);
                                            }
                                        }
                                        widget.showDefaultInfo(false);
                                        // Called after any bottom tag bind, so when both tags
                                        // show, the sub-tag views are the last ones passed.
                                        widget.bindTagViews((RemoteImageView) widget.subTagIcon.getValue(),
                                                (TuxTextView) widget.subTagText.getValue());
                                        LiveFeedParams params5 = widget.getFeedParams();
                                        String salePrice = null;
                                        LiveRoomStruct struct2;
                                        FYPCommerceStruct fypCommerceStruct;
                                        OecLivePreviewRoomData oecLivePreviewRoomDataObject;
                                        // The price is only considered when the room carries
                                        // fypCommerceStruct with preview room data; otherwise the
                                        // else branch hides the price layout.
                                        if (params5 != null && (struct2 = params5.liveRoom) != null
                                                && (fypCommerceStruct = struct2.fypCommerceStruct) != null
                                                && (oecLivePreviewRoomDataObject = fypCommerceStruct.getOecLivePreviewRoomDataObject())
                                                != null) {
                                            Object result;
                                            // All of the price binding runs inside this try, so
                                            // any Throwable is caught and wrapped in CatchFailure
                                            // instead of propagating.
                                            try {
                                                PreviewPromotionInfo previewPromotionInfo = oecLivePreviewRoomDataObject.getPreviewPromotionInfo();
                                                SinglePriceItem previewPriceInfo;
                                                String currencySymbol;
                                                if (previewPromotionInfo != null) {
                                                    previewPriceInfo = previewPromotionInfo.getPreviewPriceInfo();
                                                    if (previewPriceInfo != null) {
                                                        // Sale price and currency symbol both come from the
                                                        // same price item, and both stay null when the
                                                        // promotion or price item is missing.
                                                        salePrice = previewPriceInfo.getSalePriceFormat();
                                                        currencySymbol = previewPriceInfo.getCurrencySymbol();
                                                    } else {
                                                        currencySymbol = null;
                                                    }
                                                } else {
                                                    previewPriceInfo = null;
                                                    currencySymbol = null;
                                                }
                                                // Both strings must pass hasText for the price to
                                                // show; if either fails, the else branch hides the
                                                // price layout.
                                                if (TextChecks.hasText(salePrice) && TextChecks.hasText(currencySymbol)) {
                                                    View priceLayout = (View) widget.priceLayout.getValue();
                                                    // The priceLayout, priceText and pricePrefixText
                                                    // values are each null-checked, so a missing view
                                                    // just skips its own step.
                                                    if (priceLayout != null) {
                                                        ViewExtensions.setVisibility(0, priceLayout);
                                                    }
                                                    TextView priceView = (TuxTextView) widget.priceText.getValue();
                                                    if (priceView != null) {
                                                        PriceTextBuilder builder = new PriceTextBuilder();
                                                        // Symbol position 1 maps to a first argument of 0
                                                        // and every other position to 1; for example,
                                                        // position 2 gives 1. The last argument is an empty
                                                        // string.
                                                        builder.setPrice(previewPriceInfo.getSymbolPosition() == 1 ? 0 : 1, salePrice,
                                                                currencySymbol, "");
                                                        // Symbol and price get the same size value, 51, and
                                                        // the color comes from the theme attribute
                                                        // R.attr.e5.
                                                        builder.priceTextSize = 51;
                                                        builder.symbolTextSize = 51;
                                                        builder.colorAttr = R.attr.e5;
                                                        // builder.build uses widget.context to produce the
                                                        // styled text set on the price view.
                                                        priceView.setText(builder.build(widget.context));
                                                    }
                                                    String pricePrefix = previewPriceInfo.getPricePrefix();
                                                    // The prefix view is shown and filled only for a
                                                    // non-empty prefix; otherwise it is set to 8, so it
                                                    // does not keep a prefix shown by an earlier call.
                                                    if (TextChecks.hasText(pricePrefix) && pricePrefix != null) {
                                                        TuxTextView prefixView = (TuxTextView) widget.pricePrefixText.getValue();
                                                        if (prefixView != null) {
                                                            ViewExtensions.setTextVisibility(prefixView, 0);
                                                        }
                                                        TextView prefixTextView = (TuxTextView) widget.pricePrefixText.getValue();
                                                        if (prefixTextView != null) {
                                                            prefixTextView.setText(pricePrefix);
                                                        }
                                                    } else {
                                                        TuxTextView prefixView = (TuxTextView) widget.pricePrefixText.getValue();
                                                        if (prefixView != null) {
                                                            ViewExtensions.setTextVisibility(prefixView, 8);
                                                        }
                                                    }
                                                } else {
                                                    View priceLayout = (View) widget.priceLayout.getValue();
                                                    if (priceLayout != null) {
                                                        ViewExtensions.setVisibility(8, priceLayout);
                                                    }
                                                }
                                                result = Unit.INSTANCE;
                                                // The Unit or CatchFailure result is wrapped and
                                                // boxed, but the box is not used, so a failure only
                                                // cuts the price binding short and views already
                                                // updated keep their state.
                                                CatchResult.constructor_impl(result);
                                            } catch (Throwable e) {
                                                result = new CatchFailure(e);
                                                CatchResult.constructor_impl(result);
                                            }
                                            CatchResult.box_impl(result);
                                        } else {
                                            // Without preview room data there is no price to show,
                                            // so the price layout is hidden.
                                            View priceLayout = (View) widget.priceLayout.getValue();
                                            if (priceLayout != null) {
                                                ViewExtensions.setVisibility(8, priceLayout);
                                            }
                                        }
                                        // Reports the sub-tag display even when the price binding
                                        // failed, since that failure was caught above.
                                        widget.onTagDisplayed();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every path, including false input and the early returns above, ends with Unit, since
        // Function1 needs a return value.
        return Unit.INSTANCE;
    }
}
