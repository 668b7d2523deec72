package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto;

/**
 * An installment plan of a checkout's payment method, which the payment state passes on: its
 * tenure and the id of its installment option, which tell two plans apart.
 */
public class InstallmentPlan {
    public String tenure;
    public String installmentOptionId;
}
