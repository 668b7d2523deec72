/*
 * Mutable property reference for AnchorShareRevenue.shareRevenue. get boxes the int field, and set
 * casts the value to Number and stores its int value.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ShareRevenueProperty extends MutablePropertyReference1Impl {
	public static final ShareRevenueProperty INSTANCE = new ShareRevenueProperty();

	public ShareRevenueProperty() {
		super(AnchorShareRevenue.class, "shareRevenue", "getShareRevenue()I", 0);
	}

	@Override
	public final Object get(Object obj) {
		return Integer.valueOf(((AnchorShareRevenue) obj).shareRevenue);
	}

	@Override
	public final void set(Object obj, Object obj2) {
		((AnchorShareRevenue) obj).shareRevenue = ((Number) obj2).intValue();
	}
}
