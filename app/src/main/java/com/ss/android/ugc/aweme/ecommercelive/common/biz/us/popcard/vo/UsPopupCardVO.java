package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.vo;

/** The popup product card of a live room, as its listeners are told of it. */
public class UsPopupCardVO {
}
