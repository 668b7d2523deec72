package com.ss.android.ugc.aweme.ecommerce.service;

/** The shop's anchor service: whether a creator's anchored cart is open. */
public interface IECommerceAnchorService {
    boolean isAnchorCartOpen();
}
