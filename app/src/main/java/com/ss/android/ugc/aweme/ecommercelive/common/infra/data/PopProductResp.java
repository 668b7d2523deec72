package com.ss.android.ugc.aweme.ecommercelive.common.infra.data;

import java.io.Serializable;

/**
 * The pop card answer of a live room's shop: the product card (or shopping bag list) that the room
 * pops up.
 */
public class PopProductResp implements Serializable {
}
