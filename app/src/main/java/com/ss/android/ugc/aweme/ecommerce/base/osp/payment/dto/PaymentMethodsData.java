package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto;

/** The payment methods that the order submit page offers. */
public class PaymentMethodsData {
}
