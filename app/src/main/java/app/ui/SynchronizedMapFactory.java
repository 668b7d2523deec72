package app.ui;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

public final class SynchronizedMapFactory extends LambdaBase implements Function0 {
	public SynchronizedMapFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// Returns a new map on every call that keeps insertion order and synchronizes access.
		return Collections.synchronizedMap(new LinkedHashMap<>());
	}
}
