/*
 * Turns the about-this-product card data attached to the module's node into UI items: a header
 * cell and, while expanded, the content converted into rich-block elements, videos and notices.
 * Expansion is read from the view model's expand-state map keyed by daInfo when it holds an entry,
 * else from the card's expandByDefault flag. A hidden pack, or card data without a header or
 * content list, gives an empty list. Content not marked for full display is trimmed to a height
 * limit before it is appended after the header.
 */
package app.ui;

import com.bytedance.goda.model.dto.GodaCardData;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.AboutThisProductContentItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.AboutThisProductHeader;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.desc.AboutThisProductVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.NoticeMessage;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RichBlock;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import content.ContentRenderContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AboutThisProductCardBuilder extends BaseModule {
    @Override
    public final List build(Object product, Object ctx) {
        PdpViewModel vm = (PdpViewModel) product;
        ProductPackParams pack = (ProductPackParams) ctx;
        ArrayList result = new ArrayList();
        AboutThisProductVO cardData = null;
        GodaNode node = godaNode;
        GodaCardData godaCardData;
        // Only an AboutThisProductVO payload is used; any other payload leaves cardData null, so
        // no header or content is built.
        if (node != null && (godaCardData = node.cardData) != null) {
            Object data = godaCardData.data;
            cardData = data instanceof AboutThisProductVO ? (AboutThisProductVO) data : null;
        }
        boolean hidden = pack.hidden;
        boolean showFullContent = false;
        boolean showHeader = !hidden && cardData != null && cardData.header != null && cardData.contentList != null;
        AboutThisProductHeaderStore store5 = (AboutThisProductHeaderStore) vm.skuDataState.getValue();
        String daInfo = cardData != null ? cardData.daInfo : null;
        boolean isExpanded;
        // A stored entry for this daInfo overrides the card default; e.g. a stored false keeps the
        // card collapsed even when expandByDefault is true. A null daInfo is still used as the
        // lookup key.
        if (((Map) store5.expandStates.getValue()).get(daInfo) != null) {
            AboutThisProductHeaderStore store6 = (AboutThisProductHeaderStore) vm.skuDataState.getValue();
            String daInfo2 = cardData != null ? cardData.daInfo : null;
            Boolean expanded = (Boolean) ((Map) store6.expandStates.getValue()).get(daInfo2);
            isExpanded = expanded != null ? expanded.booleanValue() : false;
        } else {
            isExpanded = cardData != null ? cardData.expandByDefault : false;
        }

        if (showHeader) {
            ECRichText headerTitle = null;
            String headerDaInfo = null;
            Icon expandIcon = null;
            Icon collapseIcon = null;

            AboutThisProductHeader header = cardData != null ? cardData.header : null;
            if (header != null) {
                headerTitle = header.title;
            }
            headerDaInfo = cardData != null ? cardData.daInfo : null;
            if (header != null) {
                expandIcon = header.expandIcon;
            }
            if (header != null) {
                collapseIcon = header.collapseIcon;
            }
            AboutThisProductHeaderUICell header2 = new AboutThisProductHeaderUICell(headerTitle, expandIcon, collapseIcon, headerDaInfo, isExpanded);
            result.add(header2);
            // Collapsed cards contribute only the header cell.
            if (isExpanded) {
                if (cardData != null && cardData.contentList != null) {
                    showFullContent = true;
                }
                // For cards expanded by default, full display waits for the first page to load,
                // overriding the true set above; before that the content is height-limited.
                if (cardData != null && cardData.expandByDefault) {
                    showFullContent = vm.isFirstPageLoaded;
                }
                List content;
                if (cardData != null && cardData.contentList != null) {
                    content = cardData.contentList;
                } else {
                    content = EmptyList2.INSTANCE;
                }
                ContentRenderContext renderContext = new ContentRenderContext();
                ArrayList items = new ArrayList();
                // elements aliases items until it may be swapped for the trimmed list below, so
                // every addition in the loop lands in one list.
                List elements = items;
                int index = 0;
                // index advances for every item, including skipped ones, so each rich block gets
                // its position in contentList.
                for (Object item : content) {
                    int idx = index++;
                    // A negative index can only come from int overflow after Integer.MAX_VALUE
                    // items.
                    if (idx < 0) {
                        ListUtils16.throwIndexOverflow();
                        throw null;
                    }
                    AboutThisProductContentItem contentItem = (AboutThisProductContentItem) item;
                    Integer itemType = contentItem.itemType;
                    int richValue = ContentItemType.RICH_BLOCK.getValue();
                    // The type is compared with each ContentItemType value in turn; a null or
                    // unmatched type, or a missing payload, adds nothing.
                    if (itemType != null && itemType.intValue() == richValue) {
                        RichBlock richBlock = contentItem.ecRichBlock;
                        if (richBlock != null) {
                            // One rich block may produce several elements, all appended in order
                            // and sharing renderContext with the videos.
                            ListUtils14.addAll(RichBlockCardFactory.create(richBlock, idx, renderContext), elements);
                        }
                    } else {
                        int videoValue = ContentItemType.VIDEO.getValue();
                        if (itemType != null && itemType.intValue() == videoValue) {
                            Video video = contentItem.video;
                            if (video != null) {
                                items.add(new ProductVideoVO(video, renderContext, 2));
                            }
                        } else {
                            int noticeValue = ContentItemType.NOTICE_MESSAGE.getValue();
                            if (itemType != null && itemType.intValue() == noticeValue) {
                                NoticeMessage message = contentItem.noticeMessage;
                                if (message != null) {
                                    items.add(new ProductNoticeVo(message));
                                }
                            }
                        }
                    }
                }
                // Collapsed content is cut to a fixed height unless nothing would be left.
                if (!showFullContent) {
                    // The height limit is 720 dp converted to pixels.
                    List limitedContent = CardListFactory.limitHeight(elements, HeightLimit.of(SizeConverter.dpToPx(720)), 0.0F);
                    if (!limitedContent.isEmpty()) {
                        elements = limitedContent;
                    }
                }
                // Content follows the header in the result.
                result.addAll(elements);
            }
        }
        return result;
    }
}
