/*
 * Zero-argument Kotlin function that builds a new insertion-ordered map, wrapped for synchronized
 * access, on each call; PreloadCleanConfig uses it for its lazy config map.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SynchronizedMapFactory extends Lambda implements Function0 {
	public SynchronizedMapFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return Collections.synchronizedMap(new LinkedHashMap<>());
	}
}
