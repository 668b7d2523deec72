/*
 * Decides whether a draft update should be withheld from change listeners, returning true when any
 * rule matches and false otherwise. The rules are checked in order, and the first one that matches
 * logs its reason to the MAIN channel before returning true.
 */
package app.ui

import com.ss.android.ugc.aweme.services.draft.IDraftListener

object DraftChangeListenerFilter {

    @JvmStatic
    fun needFilter(params: IDraftListener.UpdateParams): Boolean {
        // The checkpoint primary key is tested first, so such drafts are filtered whatever their
        // visibility or save scene.
        val needFilter = when {
            params.draft.getDraftPrimaryKey() == "CHECK_POINT" -> {
                Logger.log(
                    LogChannel.MAIN,
                    "DraftChangeListenerFilter",
                    "needFilter return true, params.draft.draftPrimaryKey == CHECK_POINT_PRIMARY_KEY"
                )
                true
            }

            !params.draft.isCanShow -> {
                Logger.log(
                    LogChannel.MAIN,
                    "DraftChangeListenerFilter",
                    "needFilter return true, draft.isCanShow == false"
                )
                true
            }

            else -> {
                // Drafts saved in the silence or autoSaveDraftAfterPublished scene are filtered
                // whatever the publish flag says.
                val saveScene = params.draft.model.draftInfoModel.saveDraftScene
                when {
                    saveScene == "silence" || saveScene == "autoSaveDraftAfterPublished" -> {
                        Logger.log(
                            LogChannel.MAIN,
                            "DraftChangeListenerFilter",
                            "needFilter return true, saveDraftScene = $saveScene"
                        )
                        true
                    }

                    else -> {
                        // Publish updates are filtered unless the template data marks the draft as
                        // created from a template; for example, isPublish true with
                        // isFromCreateTemplate true returns false.
                        if (params.isPublish && !params.draft.model.pugcTemplateData.isFromCreateTemplate) {
                            Logger.log(
                                LogChannel.MAIN,
                                "DraftChangeListenerFilter",
                                "needFilter return true, isPublish == true"
                            )
                            true
                        } else {
                            false
                        }
                    }
                }
            }
        }
        return needFilter
    }
}
