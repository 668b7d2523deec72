package com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo;

import java.io.Serializable;

/**
 * The content of a live shop's pop-up card.
 */
public class PopupCardVO implements Serializable {
}
