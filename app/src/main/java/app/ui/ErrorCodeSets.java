/*
 * Groups fixed integer error codes into named sets so a returned code can be tested with contains.
 * Code 8 sits in both SECOND_ERROR_CODES and THIRD_ERROR_CODES, so one code can match more than
 * one set and callers must decide which check comes first. Elements are boxed Integer, so lookups
 * need Integer values.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;
import kotlin.collections.ArraysKt;

public final class ErrorCodeSets {

    public static final Set<Integer> FOURTH_ERROR_CODES = ArraysKt.toSet(
            new Integer[]{7010, 7009}
    );
    public static final Set<Integer> FIFTH_ERROR_CODES = ArraysKt.toSet(
            new Integer[]{7007, 7006, 7008}
    );
    public static final Set<Integer> SECOND_ERROR_CODES = ArraysKt.toSet(
            new Integer[]{3003041, 3019014, 8, 30008}
    );
    public static final Set<Integer> SINGLE_ERROR_CODE = Collections.singleton(7011);
    public static final Set<Integer> THIRD_ERROR_CODES = ArraysKt.toSet(
            new Integer[]{5, -47365, -47366, -47367, -47368, -47370, -47371, -47372, -47373, 4, 8}
    );
}
