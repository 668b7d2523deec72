/*
 * Appends an operator entry to a content struct's operator list, creating the list first when it
 * is absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.intervention.ContentInfoStruct;
import com.ss.android.ugc.aweme.feed.model.intervention.OperatorInfoStruct;

import java.util.ArrayList;
import java.util.List;

public final class InterventionInfoUtils {
    public static final void addOperatorInfo(ContentInfoStruct contentInfoStruct, OperatorInfoStruct operatorInfoStruct) {
        // A null list is replaced with an empty ArrayList of initial capacity 1 before adding, so
        // the first call on a fresh struct succeeds.
        if (contentInfoStruct.operatorInfoList == null) {
            contentInfoStruct.operatorInfoList = new ArrayList<>(1);
        }
        List<OperatorInfoStruct> list = contentInfoStruct.operatorInfoList;
        if (list != null) {
            list.add(operatorInfoStruct);
        }
    }
}
