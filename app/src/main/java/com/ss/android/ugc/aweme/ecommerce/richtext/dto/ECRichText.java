package com.ss.android.ugc.aweme.ecommerce.richtext.dto;

/** A rich text of the shop's pages (a title, a tip). */
public class ECRichText {
}
