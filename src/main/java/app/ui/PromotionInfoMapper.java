/*
 * Turns the platform promotion inside a BillInfoData into one PromotionInfo4 view object in a
 * single static call. It first builds CouponViewVO rows, one per selected voucher, followed by at
 * most one discount-back row. It then scans the selected vouchers for cost type 2, copies the
 * remaining promotion fields across unchanged, and turns the caller's type into two Boolean flags.
 * When data.platformPromotion is null, every copied field is null, the coupon list is empty and
 * the cost-type flag is false. The type flags are still derived from the argument in that case.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BonusInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DealLabel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.DiscountBackInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.HighLightPromotionInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformPromotion;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionBanner;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionCouponModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionDiscountBrief;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionSellingPoint;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PromotionTagStyle;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherBackInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PromotionInfoMapper {
   /**
    * data must be non-null because its field is read at once; type 1 sets only the type-one flag,
    * type 2 only the type-two flag, and any other value leaves both false.
    */
   public static final PromotionInfo4 buildPromotionInfo(BillInfoData data, int type) {
      // Row order is the selected vouchers in list order, then the discount-back row last, if
      // there is one.
      ArrayList<CouponViewVO> coupons = new ArrayList<>();
      PlatformPromotion promotion = data.platformPromotion;
      if (promotion != null) {
         List<VoucherInfoNew> selectedInfo = promotion.voucherSelectedInfo;
         if (selectedInfo != null) {
            Iterator<VoucherInfoNew> iterator = selectedInfo.iterator();

            while(iterator.hasNext()) {
               // Elements of voucherSelectedInfo must be non-null, because each one's fields are
               // read without a check.
               VoucherInfoNew voucher = iterator.next();
               Boolean selected = voucher.selected;
               String discountText = voucher.discountText;
               String thresholdText = voucher.thresholdText;
               String validTimeText = voucher.validTimeText;
               String buttonText = voucher.buttonText;
               Integer reductionType = voucher.promotionReductionType;
               String daInfo = voucher.daInfo;
               // The constructor takes the reduction type second, right after selected, even
               // though it is read sixth here.
               coupons.add(new CouponViewVO(selected, reductionType, discountText, thresholdText, validTimeText, buttonText, daInfo));
            }
         }
      }

      // Reads platformPromotion again; a present discount-back entry adds exactly one extra row,
      // which is always marked selected.
      if ((promotion = data.platformPromotion) != null) {
         DiscountBackInfo discountBack = promotion.discountBack;
         if (discountBack != null) {
            Boolean selected = Boolean.TRUE;
            String backTitle = discountBack.discountBackTitle;
            String backDescText = discountBack.discountBackDescText;
            String buttonText = discountBack.buttonText;
            Integer reductionType = discountBack.reductionType;
            String daInfo = discountBack.daInfo;
            // The back title and description fill the discount-text and valid-time slots, and the
            // threshold slot gets an empty string rather than null. E.g. vouchers A and B plus a
            // discount back give three rows: A, B, back.
            coupons.add(new CouponViewVO(selected, reductionType, backTitle, "", backDescText, buttonText, daInfo));
         }
      }

      // Third read of the same field; this local serves every remaining copy below.
      PlatformPromotion platformPromotion = data.platformPromotion;
      String platformDiscount;
      String cacheKey;
      if (platformPromotion != null) {
         platformDiscount = platformPromotion.platformDiscount;
         cacheKey = platformPromotion.orderPromotionCacheKey;
      } else {
         cacheKey = null;
         // With no promotion, both values end up null.
         platformDiscount = cacheKey;
      }

      // true when a selected voucher has cost type 2
      boolean hasCostTypeTwo = false;
      // Stops at the first selected voucher whose costType is 2, and skips null costType values
      // instead of comparing them. E.g. cost types [null, 1, 2] stop at the third voucher and set
      // the flag; [1, null] run out and leave it false.
      if (platformPromotion != null) {
         List<VoucherInfoNew> selectedInfo = platformPromotion.voucherSelectedInfo;
         if (selectedInfo != null) {
            Iterator<VoucherInfoNew> iterator = selectedInfo.iterator();

            VoucherInfoNew match;
            Integer costType;
            do {
               // Running off the end sets match to null, so the check below leaves the flag false;
               // an empty list ends up here on the first pass.
               if (!iterator.hasNext()) {
                  match = null;
                  break;
               }

               match = iterator.next();
            } while((costType = match.costType) == null || costType.intValue() != 2);

            if (match != null) {
               hasCostTypeTwo = true;
            }
         }
      }

      String title;
      Integer unusedCouponCount;
      String couponSchema;
      String couponStatus;
      String promotionTagText;
      PromotionTagStyle promotionTagStyle;
      HighLightPromotionInfo highlightPromotion;
      List<PromotionDiscountBrief> discountBrief;
      BonusInfo bonusInfo;
      String daInfo;
      PromotionBanner promotionBanner;
      VoucherBackInfo voucherBack;
      List<String> discountLabels;
      Integer discountBriefStyle;
      if (platformPromotion != null) {
         couponSchema = platformPromotion.couponSchema;
         couponStatus = platformPromotion.couponStatus;
         title = platformPromotion.title;
         unusedCouponCount = platformPromotion.unusedCouponCount;
         promotionTagText = platformPromotion.promotionTagText;
         promotionTagStyle = platformPromotion.promotionTagStyle;
         highlightPromotion = platformPromotion.highlightPromotion;
         discountBrief = platformPromotion.discountBrief;
         bonusInfo = platformPromotion.bonusInfo;
         daInfo = platformPromotion.daInfo;
         promotionBanner = platformPromotion.promotionBanner;
         voucherBack = platformPromotion.voucherBack;
         discountLabels = platformPromotion.discountLabels;
         discountBriefStyle = platformPromotion.discountBriefStyle;
      } else {
         title = null;
         promotionTagText = null;
         promotionTagStyle = null;
         highlightPromotion = null;
         discountBrief = null;
         bonusInfo = null;
         daInfo = null;
         promotionBanner = null;
         voucherBack = null;
         discountLabels = null;
         discountBriefStyle = null;
         couponStatus = null;
         unusedCouponCount = null;
         // couponStatus was just set to null, so couponSchema is null too.
         couponSchema = couponStatus;
      }

      boolean isTypeOne;
      boolean isTypeTwo = false;
      // At most one of the two flags can be true; types 0 and 3 both leave both false.
      if (type == 1) {
         isTypeOne = true;
      } else {
         isTypeOne = false;
         if (type == 2) {
            isTypeTwo = true;
         }
      }

      List<DealLabel> dealLabels;
      PromotionCouponModule couponModule;
      Integer titleIconStyle;
      Icon titleIcon;
      String entranceTitle;
      List<PromotionSellingPoint> sellingPoints;
      if (platformPromotion != null) {
         dealLabels = platformPromotion.dealLabels;
         couponModule = platformPromotion.promotionCouponModule;
         titleIconStyle = platformPromotion.titleIconStyle;
         titleIcon = platformPromotion.titleIcon;
         entranceTitle = platformPromotion.entranceTitle;
         sellingPoints = platformPromotion.promotionSellingPoint;
      } else {
         sellingPoints = null;
         dealLabels = null;
         couponModule = null;
         titleIconStyle = null;
         titleIcon = null;
         entranceTitle = null;
      }

      // The boxed flags are passed with type-two before type-one, the reverse of how they were
      // computed.
      Boolean typeTwo = isTypeTwo;
      Boolean typeOne = isTypeOne;
      // Argument order is positional: the cost-type flag is third and the coupon list fifth, so
      // any reorder of the PromotionInfo4 constructor must be mirrored here.
      return new PromotionInfo4(platformDiscount, cacheKey, hasCostTypeTwo, couponSchema, coupons, couponStatus, title, unusedCouponCount, promotionTagText, promotionTagStyle, highlightPromotion, discountBrief, bonusInfo, daInfo, promotionBanner, typeTwo, typeOne, voucherBack, discountLabels, discountBriefStyle, dealLabels, couponModule, titleIcon, titleIconStyle, entranceTitle, sellingPoints);
   }
}
