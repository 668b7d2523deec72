package com.ss.android.ugc.aweme.ecommerce.base.common.model;

/** An icon that the shop's models show beside a text. */
public class Icon {
}
