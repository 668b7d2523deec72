/*
 * Zero-argument function that builds a fresh string on each call: "assem_" followed by the name
 * resolved from the held AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider2 extends LambdaBase implements Function0 {
	public final AssemHost source;

	public AssemTagProvider2(AssemHost source) {
		super(0);
		this.source = source;
	}

	@Override
	public Object invoke() {
		StringBuilder sb = StringBuilderHelper.newStringBuilder().append("assem_")
				.append(AssemNameResolver.resolve(source).getName());
		return StringBuilderHelper.build(sb);
	}
}
