package com.ss.android.ugc.aweme.ecommerce.api.model;

import java.io.Serializable;

/**
 * How the shop shows a failed request to the user.
 */
public class ExceptionUX implements Serializable {
}
