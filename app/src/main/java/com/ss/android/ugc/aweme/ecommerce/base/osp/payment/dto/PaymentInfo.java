package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto;

/** The payment details that an order is placed with. */
public class PaymentInfo {
}
