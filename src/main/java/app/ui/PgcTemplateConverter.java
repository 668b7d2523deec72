/*
 * Converts PGC subscription templates into the general TemplateInfo type by copying each field by
 * name, including the nested offer and tag records. The output has one TemplateInfo per input
 * element, in the same order, and an empty input gives an empty list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import webcast.api.pgc_sub.PGCOfferInfo;
import webcast.api.pgc_sub.PGCTagInfo;
import webcast.api.pgc_sub.PGCTemplateInfo;
import webcast.api.sub.OfferInfo;
import webcast.api.sub.TagInfo;
import webcast.api.sub.TemplateInfo;

public final class PgcTemplateConverter {
    public static final int DEFAULT_INT = 0;

    /**
     * Takes and returns a raw List. Each element is cast to PGCTemplateInfo, so another element
     * type throws ClassCastException and a null element throws NullPointerException at the first
     * field read. The returned list holds TemplateInfo objects.
     */
    public static List toTemplateInfoList(List list) {
        TagInfo tagInfo;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            PGCTemplateInfo pGCTemplateInfo = (PGCTemplateInfo) it.next();
            // Starts as null, so a template without an offer gets a null offerInfo rather than an
            // empty OfferInfo.
            OfferInfo offerInfo = null;
            // A new TemplateInfo is built for each element. The nested OfferInfo and TagInfo are
            // also new objects, while their reference fields are copied as references.
            TemplateInfo templateInfo = new TemplateInfo();
            templateInfo.id = pGCTemplateInfo.id;
            templateInfo.iapId = pGCTemplateInfo.iapId;
            templateInfo.tplType = pGCTemplateInfo.tplType;
            templateInfo.payChannel = pGCTemplateInfo.payChannel;
            templateInfo.subCircle = pGCTemplateInfo.subCircle;
            templateInfo.coins = pGCTemplateInfo.coins;
            templateInfo.shouldDisplay = pGCTemplateInfo.shouldDisplay;
            templateInfo.tplName = pGCTemplateInfo.tplName;
            templateInfo.currency = pGCTemplateInfo.currency;
            templateInfo.amount = pGCTemplateInfo.amount;
            templateInfo.moneyDisplay = pGCTemplateInfo.moneyDisplay;
            PGCOfferInfo pGCOfferInfo = pGCTemplateInfo.offerInfo;
            // Every offer field maps straight across by name: amounts, display strings, start and
            // end timestamps, token, discount rate, USD micros and promotion id.
            if (pGCOfferInfo != null) {
                OfferInfo offerInfo3 = new OfferInfo();
                offerInfo3.id = pGCOfferInfo.id;
                offerInfo3.offerType = pGCOfferInfo.offerType;
                offerInfo3.campaignType = pGCOfferInfo.campaignType;
                offerInfo3.originalAmount = pGCOfferInfo.originalAmount;
                offerInfo3.originalMoneyDisplay = pGCOfferInfo.originalMoneyDisplay;
                offerInfo3.discountAmount = pGCOfferInfo.discountAmount;
                offerInfo3.discountMoneyDisplay = pGCOfferInfo.discountMoneyDisplay;
                offerInfo3.offerEndTimestamp = pGCOfferInfo.offerEndTimestamp;
                offerInfo3.discountRate = pGCOfferInfo.discountRate;
                offerInfo3.offerStartTimestamp = pGCOfferInfo.offerStartTimestamp;
                offerInfo3.offerToken = pGCOfferInfo.offerToken;
                offerInfo3.discountUsdPriceAmountMicros = pGCOfferInfo.discountUsdPriceAmountMicros;
                offerInfo3.promotionId = pGCOfferInfo.promotionId;
                // freeTrialInfo is assigned by reference, so the result shares that object with
                // the source offer.
                offerInfo3.freeTrialInfo = pGCOfferInfo.freeTrialInfo;
                offerInfo = offerInfo3;
            }
            templateInfo.offerInfo = offerInfo;
            templateInfo.confirmedPrice = pGCTemplateInfo.confirmedPrice;
            // productTitle is read into a local and written after renewalPeriod. The order has no
            // effect because the two are separate fields.
            String str = pGCTemplateInfo.productTitle;
            templateInfo.renewalPeriod = pGCTemplateInfo.renewalPeriod;
            templateInfo.productTitle = str;
            templateInfo.productDesc = pGCTemplateInfo.productDesc;
            PGCTagInfo pGCTagInfo2 = pGCTemplateInfo.tagInfo;
            // Same null-keeping pattern as the offer: a missing tag stays null, and a present one
            // is copied field by field into a new TagInfo.
            if (pGCTagInfo2 != null) {
                tagInfo = new TagInfo();
                tagInfo.tagType = pGCTagInfo2.tagType;
                tagInfo.jumpLink = pGCTagInfo2.jumpLink;
                tagInfo.activityName = pGCTagInfo2.activityName;
                tagInfo.promotionTitle = pGCTagInfo2.promotionTitle;
                tagInfo.promotionDesc = pGCTagInfo2.promotionDesc;
                tagInfo.promotionTermDesc = pGCTagInfo2.promotionTermDesc;
                tagInfo.promotionButton = pGCTagInfo2.promotionButton;
                tagInfo.clickableDesc = pGCTagInfo2.clickableDesc;
                tagInfo.clickableDescExtraInfo = pGCTagInfo2.clickableDescExtraInfo;
                tagInfo.packageSubscribeButton = pGCTagInfo2.packageSubscribeButton;
                tagInfo.newPromotionDesc = pGCTagInfo2.newPromotionDesc;
            } else {
                tagInfo = null;
            }
            templateInfo.tagInfo = tagInfo;
            templateInfo.packageId = pGCTemplateInfo.packageId;
            templateInfo.basePlanId = pGCTemplateInfo.basePlanId;
            templateInfo.usdPriceAmountMicros = pGCTemplateInfo.usdPriceAmountMicros;
            templateInfo.taxDisplay = pGCTemplateInfo.taxDisplay;
            templateInfo.totalMoneyDisplay = pGCTemplateInfo.totalMoneyDisplay;
            templateInfo.gstHstTaxDisplay = pGCTemplateInfo.gstHstTaxDisplay;
            templateInfo.pstQstTaxDisplay = pGCTemplateInfo.pstQstTaxDisplay;
            templateInfo.createContractIntent = pGCTemplateInfo.createContractIntent;
            templateInfo.renewalPeriod = pGCTemplateInfo.renewalPeriod;
            templateInfo.internalIapId = pGCTemplateInfo.internalIapId;
            templateInfo.isChannelActive = pGCTemplateInfo.isChannelActive;
            templateInfo.priceDescription = pGCTemplateInfo.priceDescription;
            templateInfo.planMoneyDisplay = pGCTemplateInfo.planMoneyDisplay;
            templateInfo.isDefaultPackage = pGCTemplateInfo.isDefaultPackage;
            // Appended in iteration order, so the output index matches the input index.
            arrayList.add(templateInfo);
        }
        return arrayList;
    }
}
