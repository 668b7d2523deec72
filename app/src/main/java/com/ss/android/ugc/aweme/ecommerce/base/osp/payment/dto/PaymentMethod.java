package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto;

/** A way to pay for an order, by its id. */
public class PaymentMethod {
    public String id;
}
