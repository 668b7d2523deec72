/*
 * One preload step, run against MinisPreloadData, completing with Unit.
 */
package app.ui;

import X._03KS;

import kotlin.Unit;

public interface PreloadTask {
    Object run(MinisPreloadData minisPreloadData, _03KS<? super Unit> continuation);
}
