/*
 * Comparator that sorts draft infos in descending order of update time, because it compares the
 * second argument's time against the first's.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.models.CKEDraftInfo;

import java.util.Comparator;

public final class DraftUpdateTimeComparator<T> implements Comparator {
	
	public static final DraftUpdateTimeComparator INSTANCE = new DraftUpdateTimeComparator();
	
	@Override
	public final int compare(Object obj1, Object obj2) {
		CKEDraftInfo draft1 = (CKEDraftInfo) obj1;
		CKEDraftInfo draft2 = (CKEDraftInfo) obj2;
		return draft2.getUpdateTime().compareTo(draft1.getUpdateTime());
	}
}
