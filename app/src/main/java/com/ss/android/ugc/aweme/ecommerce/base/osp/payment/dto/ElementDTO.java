package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto;

/** One element of a payment method's form, as the order page's payment module hands it on. */
public class ElementDTO {
}
