package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto;

/**
 * An installment plan of a checkout's payment method, which the payment state passes on.
 */
public class InstallmentPlan {
}
