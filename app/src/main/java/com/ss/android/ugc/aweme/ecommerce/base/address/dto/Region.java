package com.ss.android.ugc.aweme.ecommerce.base.address.dto;

/**
 * A region of the address form's region lists, as Gson reads it.
 */
public class Region {
}
