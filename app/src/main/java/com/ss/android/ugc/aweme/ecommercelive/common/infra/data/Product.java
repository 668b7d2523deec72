package com.ss.android.ugc.aweme.ecommercelive.common.infra.data;

import java.io.Serializable;

/**
 * One product of a live room's shopping bag.
 */
public class Product implements Serializable {
}
