/*
 * A Kotlin zero-argument lambda that builds, only when invoked, a diagnostic text for a schema
 * whose page lookup failed by matching more than once, listing the schema, the match count and the
 * pageBtm value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;

public final class PageBtmMultiMatchMessage extends Lambda<Object> implements Function0<Object> {
	public final String schema;
	/**
	 * Both holders are kept as references, and invoke reads their element fields at call time, so
	 * it reports values changed after construction.
	 */
	public final IntHolder matchCounts;
	public final Ref.ObjectRef<String> pageBtm;

	public PageBtmMultiMatchMessage(String schema, IntHolder matchCounts, Ref.ObjectRef<String> pageBtm) {
		// Arity 0 matches the Function0 contract.
		super(0);
		this.schema = schema;
		this.matchCounts = matchCounts;
		this.pageBtm = pageBtm;
	}

	@Override
	public final Object invoke() {
		return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("getPageBtmWithSchemaFailedMultiMatched\nschema: ").append(schema).append("\nmatchCounts: ")
				.append(matchCounts.element).append("\npageBtm: ").append(pageBtm.element));
	}
}
