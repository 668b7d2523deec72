package com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto;

/** The bill of an order being placed, as the order page's bill request answers it. */
public class BillInfoData {
}
