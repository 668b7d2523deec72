/*
 * Pairs each resolve source with a fixed int code that differs from its ordinal.
 */
package app.ui;

public enum ResolveSource {
	UNKNOWN(-1),
	SOURCE_HTTPDNS(3),
	SOURCE_PROC(6),
	SOURCE_PRELOAD_BATCH_HTTPDNS(7),
	SOURCE_ASYNC_BATCH_HTTPDNS(8);

	/**
	 * Not the ordinal: SOURCE_PROC has ordinal 2 but value 6, and UNKNOWN is -1.
	 */
	public final int value;

	ResolveSource(int i) {
		this.value = i;
	}
}
