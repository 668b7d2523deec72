/*
 * Holds message advance models that all resolve lazily to one empty, disabled model.
 */
package app.ui

import com.ss.android.ugc.aweme.message.MessageAdvanceModel

/** 另一组消息 advance 设置 */
public object AlternateMessageAdvance {
    /**
     * The lazy wrapper defers reading emptyModel, which is declared below, until it has been
     * initialized.
     */
    val primaryModel = lazy { emptyModel }
    val secondaryModel = lazy { emptyModel }
    val backupModel = lazy { emptyModel }
    val emptyModel: MessageAdvanceModel = MessageAdvanceModel(false, ArrayList())
}
