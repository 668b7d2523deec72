/*
 * Builds a label of the form TypeName@hexhash from an object's class and identity hash, so the
 * label does not depend on any overridden hashCode or toString.
 */
package app.ui;

import java.util.Arrays;

public final class IdentityToString {

	public static final String describeIdentity(Object obj) {

		String typeName;
		// Anonymous classes have an empty simple name, so the full binary name is used for them
		// instead.
		if (obj.getClass().isAnonymousClass()) {
			typeName = obj.getClass().getName();
		} else {
			typeName = obj.getClass().getSimpleName();
		}

		int identityHashCode = System.identityHashCode(obj);
		// The pattern %07x gives lowercase hex zero-padded to at least seven digits, e.g. an
		// identity hash of 255 becomes 00000ff.
		String formattedHash = ViewUtils5.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(identityHashCode)}, 1));

		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(typeName).append('@').append(formattedHash));
	}

}
