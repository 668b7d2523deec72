/*
 * Reads the comment top bar biz setting once at class load, with a default biz type list of [3],
 * and tests whether a given list of biz types matches it.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.experiment.CommentTopBarRefactorBizSettingsModel;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CommentTopBarBizHolder {
    public static final CommentTopBarRefactorBizSettingsModel commentTopBarBizSettings;

    static {
        // Used both as the fallback handed to the lookup and as the value kept when the lookup
        // returns null.
        CommentTopBarRefactorBizSettingsModel commentTopBarRefactorBizSettingsModel = new CommentTopBarRefactorBizSettingsModel(Collections.singletonList(3));
        CommentTopBarRefactorBizSettingsModel commentTopBarRefactorBizSettingsModel2 = (CommentTopBarRefactorBizSettingsModel) SettingsManager.getInstance().getValue("comment_top_bar_refactor_biz_settings", CommentTopBarRefactorBizSettingsModel.class, commentTopBarRefactorBizSettingsModel);
        if (commentTopBarRefactorBizSettingsModel2 != null) {
            commentTopBarRefactorBizSettingsModel = commentTopBarRefactorBizSettingsModel2;
        }
        commentTopBarBizSettings = commentTopBarRefactorBizSettingsModel;
    }

    /**
     * True when the configured list contains -1, or when any element of list is in the configured
     * list; a null list, a null configured list or no match gives false. E.g. with config [3], [1,
     * 3] returns true and [1, 2] returns false.
     */
    public static boolean hasMatchingBizType(List list) {
        List<Integer> bizTypeList = CommentTopBarBizHolder.commentTopBarBizSettings.getBizTypeList();
        // -1 matches every biz type
        if (bizTypeList != null && bizTypeList.contains(-1)) {
            return true;
        }
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // The configured list is fetched and null-checked again for each element, not once
                // before the loop.
                List<Integer> bizTypeList2 = CommentTopBarBizHolder.commentTopBarBizSettings.getBizTypeList();
                Object next = it.next();
                if (bizTypeList2 != null && ListUtils17.contains(bizTypeList2, next)) {
                    return true;
                }
            }
        }
        return false;
    }
}
