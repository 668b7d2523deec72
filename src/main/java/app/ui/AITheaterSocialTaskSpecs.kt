/*
 * Holds one fixed preview configuration for AI-theater social cameo editing; each key lambda
 * returns a constant string, and two pairs of keys share the same string.
 */
package app.ui

object AITheaterSocialTaskSpecs {

    val SPEC = CloudDraftPreviewConfig(
        entranceSource = EntranceSource3.AI_THEATER,
        promptParamsKey = { "task_key_social_edit_cameo_prompt_params" },
        createFlagKey = { "task_key_social_edit_cameo_prompt_params" },
        taskIdKey = { "task_key_social_edit_cameo_model_params" },
        buttonTextKey = { "task_key_cameo_edit_logo" },
        cardMessageTypeKey = { "task_key_cameo_edit_logo" },
    )
}
