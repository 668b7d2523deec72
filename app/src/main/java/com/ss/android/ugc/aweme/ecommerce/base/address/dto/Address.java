package com.ss.android.ugc.aweme.ecommerce.base.address.dto;

/**
 * A shopper's delivery address, as the address pages hand it to their listeners and Gson reads it.
 */
public class Address {
}
