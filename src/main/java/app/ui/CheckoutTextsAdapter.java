/*
 * Decodes BillStarlingMessage objects from protobuf bytes and computes their encoded size using
 * Wire's ProtoAdapter. Each of the twenty-nine known tags carries one nested
 * BillStarlingTextMessage. decode hands every known tag to BillStarlingTextMessage.ADAPTER and
 * assigns the result to the matching field. encodedSize asks that same adapter for the tagged size
 * of each field and adds the object's unknown-field bytes. No field is a list, so a tag seen twice
 * keeps only its last value.
 */
package app.ui;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;

/**
 * The adapter is untyped, so decoded values and the object passed to encodedSize are cast to the
 * concrete message types.
 */
public final class CheckoutTextsAdapter extends ProtoAdapter {
   public CheckoutTextsAdapter() {
      // LENGTH_DELIMITED means that, when embedded in another message, the whole
      // BillStarlingMessage is written as a length followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, BillStarlingMessage.class);
   }

   @Override
   public final Object decode(ProtoReader reader) {
      BillStarlingMessage texts = new BillStarlingMessage();
      // The token from beginMessage marks this message's limit and must be handed back to
      // endMessage before returning.
      long token = reader.beginMessage();

      while(true) {
         int tag = reader.nextTag();
         // nextTag returns -1 when the message's bytes are used up; this is the loop's only exit.
         if (tag == -1) {
            // endMessage restores the reader's limit to the enclosing message before the result is
            // returned.
            reader.endMessage(token);
            // Fields whose tags never appeared stay as the newly built object left them.
            return texts;
         }

         // Tags map one-to-one to fields; only 1 to 29 are known here, and any other number falls
         // to the default branch.
         switch(tag) {
         case 1:
            ProtoAdapter expiredItemsShowLessAdapter = BillStarlingTextMessage.ADAPTER;
            // Each case decodes a full nested BillStarlingTextMessage from a length-delimited
            // field. A second occurrence of the same tag replaces the earlier value rather than
            // merging with it.
            texts.expired_items_show_less = (BillStarlingTextMessage)expiredItemsShowLessAdapter.decode(reader);
            break;
         case 2:
            ProtoAdapter expiredItemsShowMoreAdapter = BillStarlingTextMessage.ADAPTER;
            texts.expired_items_show_more = (BillStarlingTextMessage)expiredItemsShowMoreAdapter.decode(reader);
            break;
         case 3:
            ProtoAdapter expiredItemsNameAdapter = BillStarlingTextMessage.ADAPTER;
            texts.expired_items_name = (BillStarlingTextMessage)expiredItemsNameAdapter.decode(reader);
            break;
         case 4:
            ProtoAdapter logisticsShippedAdapter = BillStarlingTextMessage.ADAPTER;
            texts.logistics_shipped = (BillStarlingTextMessage)logisticsShippedAdapter.decode(reader);
            break;
         case 5:
            ProtoAdapter addDeliveryAddressAdapter = BillStarlingTextMessage.ADAPTER;
            texts.add_delivery_address = (BillStarlingTextMessage)addDeliveryAddressAdapter.decode(reader);
            break;
         case 6:
            ProtoAdapter deliveryAddressAdapter = BillStarlingTextMessage.ADAPTER;
            texts.delivery_address = (BillStarlingTextMessage)deliveryAddressAdapter.decode(reader);
            break;
         case 7:
            ProtoAdapter shippingMethodTitleAdapter = BillStarlingTextMessage.ADAPTER;
            texts.shipping_method_title = (BillStarlingTextMessage)shippingMethodTitleAdapter.decode(reader);
            break;
         case 8:
            ProtoAdapter checkoutAdapter = BillStarlingTextMessage.ADAPTER;
            // Every case through tag 29 follows the same pattern. A new field needs both a case
            // here and a matching term in encodedSize with the same tag number.
            texts.checkout = (BillStarlingTextMessage)checkoutAdapter.decode(reader);
            break;
         case 9:
            ProtoAdapter encryptedInfoAdapter = BillStarlingTextMessage.ADAPTER;
            texts.encrypted_info = (BillStarlingTextMessage)encryptedInfoAdapter.decode(reader);
            break;
         case 10:
            ProtoAdapter orderSummaryAdapter = BillStarlingTextMessage.ADAPTER;
            texts.order_summary = (BillStarlingTextMessage)orderSummaryAdapter.decode(reader);
            break;
         case 11:
            ProtoAdapter guaranteeInfoAdapter = BillStarlingTextMessage.ADAPTER;
            texts.guarantee_info = (BillStarlingTextMessage)guaranteeInfoAdapter.decode(reader);
            break;
         case 12:
            ProtoAdapter paymentMethodAdapter = BillStarlingTextMessage.ADAPTER;
            texts.payment_method = (BillStarlingTextMessage)paymentMethodAdapter.decode(reader);
            break;
         case 13:
            ProtoAdapter paymentMethodViewAllAdapter = BillStarlingTextMessage.ADAPTER;
            texts.payment_method_view_all = (BillStarlingTextMessage)paymentMethodViewAllAdapter.decode(reader);
            break;
         case 14:
            ProtoAdapter platformDiscountAdapter = BillStarlingTextMessage.ADAPTER;
            texts.platform_discount = (BillStarlingTextMessage)platformDiscountAdapter.decode(reader);
            break;
         case 15:
            ProtoAdapter freeGiftAdapter = BillStarlingTextMessage.ADAPTER;
            texts.free_gift = (BillStarlingTextMessage)freeGiftAdapter.decode(reader);
            break;
         case 16:
            ProtoAdapter itemsAndFreeGiftAdapter = BillStarlingTextMessage.ADAPTER;
            texts.items_and_free_gift = (BillStarlingTextMessage)itemsAndFreeGiftAdapter.decode(reader);
            break;
         case 17:
            ProtoAdapter skuQuantityAdapter = BillStarlingTextMessage.ADAPTER;
            texts.sku_quantity = (BillStarlingTextMessage)skuQuantityAdapter.decode(reader);
            break;
         case 18:
            ProtoAdapter gwpTitleAdapter = BillStarlingTextMessage.ADAPTER;
            texts.gwp_title = (BillStarlingTextMessage)gwpTitleAdapter.decode(reader);
            break;
         case 19:
            ProtoAdapter userBenefitViewAllAdapter = BillStarlingTextMessage.ADAPTER;
            texts.user_benefit_view_all = (BillStarlingTextMessage)userBenefitViewAllAdapter.decode(reader);
            break;
         case 20:
            ProtoAdapter taxCertificationSuccessAdapter = BillStarlingTextMessage.ADAPTER;
            texts.tax_certification_success = (BillStarlingTextMessage)taxCertificationSuccessAdapter.decode(reader);
            break;
         case 21:
            ProtoAdapter cpfNumberInvalidAdapter = BillStarlingTextMessage.ADAPTER;
            texts.cpf_number_invalid = (BillStarlingTextMessage)cpfNumberInvalidAdapter.decode(reader);
            break;
         case 22:
            ProtoAdapter cpfCertificationFailedAdapter = BillStarlingTextMessage.ADAPTER;
            texts.cpf_certification_failed = (BillStarlingTextMessage)cpfCertificationFailedAdapter.decode(reader);
            break;
         case 23:
            ProtoAdapter cpfCertificationNetworkErrAdapter = BillStarlingTextMessage.ADAPTER;
            texts.cpf_certification_network_err = (BillStarlingTextMessage)cpfCertificationNetworkErrAdapter.decode(reader);
            break;
         case 24:
            ProtoAdapter cpfCertificationSuccessAdapter = BillStarlingTextMessage.ADAPTER;
            texts.cpf_certification_success = (BillStarlingTextMessage)cpfCertificationSuccessAdapter.decode(reader);
            break;
         case 25:
            ProtoAdapter mxTaxLayerErrorAdapter = BillStarlingTextMessage.ADAPTER;
            texts.mx_tax_layer_error = (BillStarlingTextMessage)mxTaxLayerErrorAdapter.decode(reader);
            break;
         case 26:
            ProtoAdapter switchToCodPaymentAdapter = BillStarlingTextMessage.ADAPTER;
            texts.switch_to_cod_payment = (BillStarlingTextMessage)switchToCodPaymentAdapter.decode(reader);
            break;
         case 27:
            ProtoAdapter addDeliveryAddressLatamOptAdapter = BillStarlingTextMessage.ADAPTER;
            texts.add_delivery_address_latam_opt = (BillStarlingTextMessage)addDeliveryAddressLatamOptAdapter.decode(reader);
            break;
         case 28:
            ProtoAdapter shippingAddressTitleLatamOptAdapter = BillStarlingTextMessage.ADAPTER;
            texts.shipping_address_title_latam_opt = (BillStarlingTextMessage)shippingAddressTitleLatamOptAdapter.decode(reader);
            break;
         case 29:
            ProtoAdapter logisticsModuleTextAdapter = BillStarlingTextMessage.ADAPTER;
            // Tag 29 is the highest known tag; tags above it take the default branch.
            texts.express_checkout_logistics_module_text = (BillStarlingTextMessage)logisticsModuleTextAdapter.decode(reader);
            break;
         default:
            // An unknown tag is read with the raw adapter for its wire type, which advances the
            // reader past it; the value is discarded, so it is not kept on the decoded object.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            ProtoAdapter rawAdapter = fieldEncoding.rawProtoAdapter();
            rawAdapter.decode(reader);
         }
      }
   }

   @Override
   public final int encodedSize(Object value) {
      BillStarlingMessage texts = (BillStarlingMessage)value;
      // One adapter serves all 29 fields because every field holds the same message type.
      ProtoAdapter textAdapter = BillStarlingTextMessage.ADAPTER;
      // A null field adds 0. A set field costs key plus length prefix plus the nested message's
      // own size. For tags 1 to 15 the key is one byte, so a 10-byte nested message adds 1 + 1 +
      // 10 = 12.
      int expiredItemsShowLessSize = textAdapter.encodedSizeWithTag(1, texts.expired_items_show_less);
      int expiredItemsShowMoreSize = textAdapter.encodedSizeWithTag(2, texts.expired_items_show_more);
      // The running totals add one term per decode case, in tag order.
      int totalToExpiredItemsShowMore = expiredItemsShowLessSize + expiredItemsShowMoreSize;
      int expiredItemsNameSize = textAdapter.encodedSizeWithTag(3, texts.expired_items_name);
      int totalToExpiredItemsName = totalToExpiredItemsShowMore + expiredItemsNameSize;
      int logisticsShippedSize = textAdapter.encodedSizeWithTag(4, texts.logistics_shipped);
      int totalToLogisticsShipped = totalToExpiredItemsName + logisticsShippedSize;
      int addDeliveryAddressSize = textAdapter.encodedSizeWithTag(5, texts.add_delivery_address);
      int totalToAddDeliveryAddress = totalToLogisticsShipped + addDeliveryAddressSize;
      int deliveryAddressSize = textAdapter.encodedSizeWithTag(6, texts.delivery_address);
      int totalToDeliveryAddress = totalToAddDeliveryAddress + deliveryAddressSize;
      int shippingMethodTitleSize = textAdapter.encodedSizeWithTag(7, texts.shipping_method_title);
      int totalToShippingMethodTitle = totalToDeliveryAddress + shippingMethodTitleSize;
      int checkoutSize = textAdapter.encodedSizeWithTag(8, texts.checkout);
      int totalToCheckout = totalToShippingMethodTitle + checkoutSize;
      int encryptedInfoSize = textAdapter.encodedSizeWithTag(9, texts.encrypted_info);
      int totalToEncryptedInfo = totalToCheckout + encryptedInfoSize;
      // The length prefix grows with the nested size: a 200-byte message needs a 2-byte varint
      // prefix, so tag 10 would add 1 + 2 + 200 = 203.
      int orderSummarySize = textAdapter.encodedSizeWithTag(10, texts.order_summary);
      int totalToOrderSummary = totalToEncryptedInfo + orderSummarySize;
      int guaranteeInfoSize = textAdapter.encodedSizeWithTag(11, texts.guarantee_info);
      int totalToGuaranteeInfo = totalToOrderSummary + guaranteeInfoSize;
      int paymentMethodSize = textAdapter.encodedSizeWithTag(12, texts.payment_method);
      int totalToPaymentMethod = totalToGuaranteeInfo + paymentMethodSize;
      int paymentMethodViewAllSize = textAdapter.encodedSizeWithTag(13, texts.payment_method_view_all);
      int totalToPaymentMethodViewAll = totalToPaymentMethod + paymentMethodViewAllSize;
      int platformDiscountSize = textAdapter.encodedSizeWithTag(14, texts.platform_discount);
      int totalToPlatformDiscount = totalToPaymentMethodViewAll + platformDiscountSize;
      int freeGiftSize = textAdapter.encodedSizeWithTag(15, texts.free_gift);
      int totalToFreeGift = totalToPlatformDiscount + freeGiftSize;
      // From tag 16 on, the key takes two bytes because (16 << 3) | 2 = 130 is above the 127 that
      // fits in one varint byte. The same 10-byte message here therefore adds 2 + 1 + 10 = 13.
      int itemsAndFreeGiftSize = textAdapter.encodedSizeWithTag(16, texts.items_and_free_gift);
      int totalToItemsAndFreeGift = totalToFreeGift + itemsAndFreeGiftSize;
      int skuQuantitySize = textAdapter.encodedSizeWithTag(17, texts.sku_quantity);
      int totalToSkuQuantity = totalToItemsAndFreeGift + skuQuantitySize;
      int gwpTitleSize = textAdapter.encodedSizeWithTag(18, texts.gwp_title);
      int totalToGwpTitle = totalToSkuQuantity + gwpTitleSize;
      int userBenefitViewAllSize = textAdapter.encodedSizeWithTag(19, texts.user_benefit_view_all);
      int totalToUserBenefitViewAll = totalToGwpTitle + userBenefitViewAllSize;
      int taxCertificationSuccessSize = textAdapter.encodedSizeWithTag(20, texts.tax_certification_success);
      int totalToTaxCertificationSuccess = totalToUserBenefitViewAll + taxCertificationSuccessSize;
      int cpfNumberInvalidSize = textAdapter.encodedSizeWithTag(21, texts.cpf_number_invalid);
      int totalToCpfNumberInvalid = totalToTaxCertificationSuccess + cpfNumberInvalidSize;
      int cpfCertificationFailedSize = textAdapter.encodedSizeWithTag(22, texts.cpf_certification_failed);
      int totalToCpfCertificationFailed = totalToCpfNumberInvalid + cpfCertificationFailedSize;
      int cpfCertificationNetworkErrSize = textAdapter.encodedSizeWithTag(23, texts.cpf_certification_network_err);
      int totalToCpfCertificationNetworkErr = totalToCpfCertificationFailed + cpfCertificationNetworkErrSize;
      int cpfCertificationSuccessSize = textAdapter.encodedSizeWithTag(24, texts.cpf_certification_success);
      int totalToCpfCertificationSuccess = totalToCpfCertificationNetworkErr + cpfCertificationSuccessSize;
      int mxTaxLayerErrorSize = textAdapter.encodedSizeWithTag(25, texts.mx_tax_layer_error);
      int totalToMxTaxLayerError = totalToCpfCertificationSuccess + mxTaxLayerErrorSize;
      int switchToCodPaymentSize = textAdapter.encodedSizeWithTag(26, texts.switch_to_cod_payment);
      int totalToSwitchToCodPayment = totalToMxTaxLayerError + switchToCodPaymentSize;
      int addDeliveryAddressLatamOptSize = textAdapter.encodedSizeWithTag(27, texts.add_delivery_address_latam_opt);
      int totalToAddDeliveryAddressLatamOpt = totalToSwitchToCodPayment + addDeliveryAddressLatamOptSize;
      int shippingAddressTitleLatamOptSize = textAdapter.encodedSizeWithTag(28, texts.shipping_address_title_latam_opt);
      int totalToShippingAddressTitleLatamOpt = totalToAddDeliveryAddressLatamOpt + shippingAddressTitleLatamOptSize;
      // Tag 29 is the last known field; any field added after it needs its own term in this chain.
      int logisticsModuleTextSize = textAdapter.encodedSizeWithTag(29, texts.express_checkout_logistics_module_text);
      int totalToLogisticsModuleText = totalToShippingAddressTitleLatamOpt + logisticsModuleTextSize;
      ByteString unknownFields = texts.unknownFields();
      // Unknown-field bytes count at their raw length, with no extra key or prefix.
      int unknownFieldsSize = unknownFields.size();
      // If every field is null and there are no unknown bytes, the result is 0.
      return totalToLogisticsModuleText + unknownFieldsSize;
   }

   @Override
   public final void encode(ProtoWriter writer, Object value) {
   }
}
