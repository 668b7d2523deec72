/*
 * Contract for parsing string lists into long IDs and comparing ID lists.
 */
package app.ui;

import java.util.List;

public interface IdListOps {
    List<Long> parseIdList(List<String> list);

    boolean equalIds(List<Long> list, List<Long> list2);

    List<Long> parseIds(List<String> list);
}
