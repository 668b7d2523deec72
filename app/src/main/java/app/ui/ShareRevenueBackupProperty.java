/*
 * Generic read and write access to AnchorShareRevenue.shareRevenue, registered under the getter
 * signature getShareRevenue()I. get returns the field boxed as an Integer, and set narrows the
 * incoming Number with intValue.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ShareRevenueBackupProperty extends MutablePropertyReference1Impl {
	public static final ShareRevenueBackupProperty INSTANCE = new ShareRevenueBackupProperty();

	public ShareRevenueBackupProperty() {
		super(AnchorShareRevenue.class, "shareRevenue", "getShareRevenue()I", 0);
	}

	@Override
	public final Object get(Object anchorShareRevenue) {
		return Integer.valueOf(((AnchorShareRevenue) anchorShareRevenue).shareRevenue);
	}

	@Override
	public final void set(Object anchorShareRevenue, Object value) {
		((AnchorShareRevenue) anchorShareRevenue).shareRevenue = ((Number) value).intValue();
	}
}
