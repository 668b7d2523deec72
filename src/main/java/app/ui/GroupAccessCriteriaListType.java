/*
 * Gson TypeToken capturing List<? extends GroupAccessCriteria>, so the element type survives
 * erasure when deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria;

import java.util.List;

public final class GroupAccessCriteriaListType extends TypeToken<List<? extends GroupAccessCriteria>> {
}
