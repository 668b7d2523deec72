package com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto;

import java.io.Serializable;

/**
 * A delivery option of an order: the logistics service, its name and description, and its
 * shipping fee (before and after a discount).
 */
public class LogisticDTO implements Serializable {
    public String logisticsServiceId;
    public String deliveryName;
    public String logisticsDescription;
    public String logisticText;
    public String shippingFee;
    public String originShippingFee;
    public boolean freeShipping;
    public boolean isDefault;
}
