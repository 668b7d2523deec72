/*
 * Kotlin property reference over the int field shareRevenue of AnchorShareRevenue. get returns it
 * as an Integer, and set assigns the intValue of the Number it is given.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class ShareRevenueMirrorProperty extends MutablePropertyReference1Impl {
	public static final ShareRevenueMirrorProperty INSTANCE = new ShareRevenueMirrorProperty();

	public ShareRevenueMirrorProperty() {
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
