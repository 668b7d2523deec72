package com.ss.android.ugc.aweme.ecommercelive.common.infra.data;

/** An atmosphere tag that a live product's popup card shows. */
public class AtmosphereTag {
}
