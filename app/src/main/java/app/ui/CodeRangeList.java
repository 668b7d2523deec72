/*
 * Holds a fixed list of five integer codes, 23 through 27.
 */
package app.ui;

import java.util.Arrays;
import java.util.List;

public interface CodeRangeList {

    List<Integer> ALLOWED_CODES = Arrays.asList(23, 24, 25, 26, 27);
}
