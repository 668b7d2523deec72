/*
 * Reads the biz-permission entries of an EditPostPermission to work out an edit state.
 * getBizStatus returns the status of the first entry of type 3 or 4. hasBizStatus tells whether
 * the first type-4 entry has a status other than NO_SHOW. Both scan the list in order and stop at
 * the first match. Both fall back to NO_SHOW's value when the permission, its list or a matching
 * entry is missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.editpost.EditPostBizPermissionStruct;
import com.ss.android.ugc.aweme.editpost.EditPostPermission;

import java.util.Iterator;
import java.util.List;

public final class EditPostBizHelper {
    // Status of the first entry whose biz type is 3 or 4.
    public static final int getBizStatus(EditPostPermission editPostPermission) {
        EditPostBizPermissionStruct editPostBizPermissionStruct;
        if (editPostPermission != null) {
            List<EditPostBizPermissionStruct> bizPermission = editPostPermission.getBizPermission();
            if (bizPermission != null) {
                Iterator<EditPostBizPermissionStruct> it = bizPermission.iterator();
                // The loop ends in one of two ways: a match leaves that entry in the variable, and
                // running out sets it to null. Example: types [1, 4 with status 2, 3 with status
                // 5] stop at the second entry and yield 2.
                while (true) {
                    if (!it.hasNext()) {
                        editPostBizPermissionStruct = null;
                        break;
                    }
                    editPostBizPermissionStruct = it.next();
                    if (editPostBizPermissionStruct.getBizType() == 3 || editPostBizPermissionStruct.getBizType() == 4) {
                        break;
                    }
                }
                EditPostBizPermissionStruct editPostBizPermissionStruct2 = editPostBizPermissionStruct;
                if (editPostBizPermissionStruct2 != null) {
                    return editPostBizPermissionStruct2.getBizStatus();
                }
            }
        }
        // Reached for a null permission, a null list or no entry of type 3 or 4, so callers get
        // NO_SHOW's value instead of an exception.
        return EditPermissionState.NO_SHOW.getValue();
    }

    // True when the first entry with biz type 4 has a status other than NO_SHOW.
    public static final boolean hasBizStatus(EditPostPermission editPostPermission) {
        EditPostBizPermissionStruct editPostBizPermissionStruct;
        int bizStatus;
        List<EditPostBizPermissionStruct> bizPermission;
        if (editPostPermission == null || (bizPermission = editPostPermission.getBizPermission()) == null) {
            editPostBizPermissionStruct = null;
        } else {
            Iterator<EditPostBizPermissionStruct> it = bizPermission.iterator();
            while (true) {
                if (!it.hasNext()) {
                    editPostBizPermissionStruct = null;
                    break;
                }
                editPostBizPermissionStruct = it.next();
                // Unlike getBizStatus, a type-3 entry is skipped here, even if it comes first.
                if (editPostBizPermissionStruct.getBizType() == 4) {
                    break;
                }
            }
        }
        if (editPostBizPermissionStruct != null) {
            bizStatus = editPostBizPermissionStruct.getBizStatus();
        } else {
            bizStatus = EditPermissionState.NO_SHOW.getValue();
        }
        // A type-4 entry whose status equals NO_SHOW's value also gives false, the same as having
        // no type-4 entry at all.
        if (bizStatus != EditPermissionState.NO_SHOW.getValue()) {
            return true;
        }
        return false;
    }
}
