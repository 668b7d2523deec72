/*
 * Reads the outcome of an invite call from an InviteExecuteResult. Each method follows the same
 * chain, inviteRsp to inviteResultList to its first entry to errInfo, and only the first result
 * entry is ever examined. When any link in the chain is null, the two getters return null.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse;

import java.util.List;

import alrelin.linkmic.common.ErrorInfo;
import alrelin.linkmic.controller.InviteResultInfo;

public final class InviteErrorHelper {
    /**
     * Returns the first result's toast text, or null when any step of the chain is missing.
     */
    public static final String getInviteErrorToast(InviteExecuteResult executeResult) {
        InviteResponse inviteRsp = executeResult.inviteRsp;
        if (inviteRsp != null) {
            List<InviteResultInfo> list = inviteRsp.inviteResultList;
            if (list != null) {
                InviteResultInfo inviteResultInfo = ListUtils17.firstOrNull(list);
                if (inviteResultInfo != null) {
                    ErrorInfo errInfo = inviteResultInfo.errInfo;
                    if (errInfo != null) {
                        return errInfo.toast;
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the first result's error code, or null when any step of the chain is missing; a
     * present code of 0 is returned as 0, not null.
     */
    public static final Long getInviteErrorCode(InviteExecuteResult executeResult) {
        InviteResponse inviteRsp = executeResult.inviteRsp;
        if (inviteRsp != null) {
            List<InviteResultInfo> list = inviteRsp.inviteResultList;
            if (list != null) {
                InviteResultInfo inviteResultInfo = ListUtils17.firstOrNull(list);
                if (inviteResultInfo != null) {
                    ErrorInfo errInfo = inviteResultInfo.errInfo;
                    if (errInfo != null) {
                        return errInfo.errCode;
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * The overall succeeded flag is checked first; after that, only a present non-zero code on the
     * first result causes failure.
     */
    public static final boolean isInviteSuccessful(InviteExecuteResult executeResult) {
        if (!executeResult.succeeded) {
            return false;
        }
        // A missing response, list, first entry or errInfo all fall through to true. For example,
        // with succeeded true, an errCode of 0 gives true and an errCode of 7 gives false.
        InviteResponse inviteRsp = executeResult.inviteRsp;
        if (inviteRsp != null) {
            List<InviteResultInfo> list = inviteRsp.inviteResultList;
            if (list != null) {
                InviteResultInfo inviteResultInfo = ListUtils17.firstOrNull(list);
                if (inviteResultInfo != null) {
                    ErrorInfo errInfo = inviteResultInfo.errInfo;
                    if (errInfo != null) {
                        Long errCode = errInfo.errCode;
                        // a missing error code counts as success
                        if (errCode != null && errCode.longValue() != 0L) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
