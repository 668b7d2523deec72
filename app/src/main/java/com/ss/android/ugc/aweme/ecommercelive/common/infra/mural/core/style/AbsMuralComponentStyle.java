package com.ss.android.ugc.aweme.ecommercelive.common.infra.mural.core.style;

/**
 * The style of one component of a live product card, read by Gson into its subclass; T is the
 * type of the subclass's extra style.
 */
public abstract class AbsMuralComponentStyle<T> {
}
