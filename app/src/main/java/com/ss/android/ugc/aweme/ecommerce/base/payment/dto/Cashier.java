package com.ss.android.ugc.aweme.ecommerce.base.payment.dto;

/**
 * The cashier that an order's payment opens with, as the server sends it in JSON. The build's
 * callers only name its type (for Gson); its fields come in with the code that reads them.
 */
public class Cashier {
}
