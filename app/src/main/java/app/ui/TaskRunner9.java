/*
 * Shared contract of the runners here: take an optional number, a name and two blocks, then run or
 * schedule them.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public interface TaskRunner9 {
    Object schedule(Integer num, String str, Function0<? extends Object> function0, Function0<? extends Object> function02);
}
