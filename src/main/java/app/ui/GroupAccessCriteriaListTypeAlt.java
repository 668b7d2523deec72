/*
 * Gson TypeToken capturing the same List<? extends GroupAccessCriteria> type as
 * GroupAccessCriteriaListType.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria;

import java.util.List;

public final class GroupAccessCriteriaListTypeAlt extends TypeToken<List<? extends GroupAccessCriteria>> {
}
