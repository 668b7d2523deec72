/*
 * Holds a fixed, unmodified set of five Long ids that is built once when the class loads.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class SpecialLongIds {

	public static final Set<Long> specialIds = ArraysKt.toSet(new Long[] {
			Long.valueOf(5012L),
			Long.valueOf(5013L),
			Long.valueOf(5014L),
			Long.valueOf(5015L),
			Long.valueOf(30521L)
	});

}
