package app.ui

/**
 * Tracks Aimoji related events.
 */
object AimojiReporter {
    /**
     * Reports the begin_aimoji_creation event.
     *
     * @param enterFrom The enter_from parameter
     * @param enterMethod The enter_method parameter
     * @param uploadMethod The start_method parameter
     * @param isMalePhoneNumber If true is supplied, change_input_photo is tracked as `0`,
     * otherwise as `1`.
     */
    fun reportBegin(
        enterFrom: String,
        enterMethod: String,
        uploadMethod: UploadMethod,
        isMalePhoneNumber: Boolean?,
    ) {
        EventLogger.logEvent("begin_aimoji_creation",
            ParamsBuilder().apply {
                put("enter_from", enterFrom)
                put("enter_method", enterMethod)
                put("start_method", uploadMethod.param)
                put("source", "social_avatar")
                // A null counts as not true and is tracked as 1.
                putInt(if (isMalePhoneNumber != true) 1 else 0, "change_input_photo")
            }.params
        )
    }

    /**
     * Reports the effect popup event.
     */
    fun reportEffectPopup(enterFrom: PopupContext, action: PopupChoice) {
        EventLogger.logEvent("ttsocial_sa_effect_popup",
            ParamsBuilder().apply {
                put("enter_from", enterFrom.string)
                put("action_type", action.string)
            }.params
        )
    }

    /**
     * Reports the neutral expression event.
     *
     * @param maxId The id of the expression tracked as face_exp_type.
     * @param probabilities The values tracked for each expression type, in id order.
     * @param isFace Tracked as is_neutral_expression.
     * @param startMethod The start_method parameter.
     */
    fun reportNeutralExpression(
        maxId: Int,
        probabilities: FloatArray,
        isFace: Boolean,
        startMethod: String,
    ) {
        // Ids outside 0..6 give an empty face_exp_type.
        val expressionType = expressionTypeName(maxId)
        EventLogger.logEvent("social_avatar_neutral_expression",
            ParamsBuilder().apply {
                putBoolean(isFace, "is_neutral_expression")
                put("face_exp_type", expressionType)
                put("start_method", startMethod)
                // Each probability is keyed by the name of its index, so index 3 is stored under
                // "happy". Values past index 6 all get the empty key.
                probabilities.forEachIndexed { index, probability ->
                    putFloat(probability, expressionTypeName(index))
                }
            }.params
        )
    }

    /**
     * Maps ids 0..6 to fixed expression names. Any other id gives an empty string.
     */
    fun expressionTypeName(id: Int) = when (id) {
        0 -> "angry"
        1 -> "disgust"
        2 -> "fear"
        3 -> "happy"
        4 -> "sad"
        5 -> "surprise"
        6 -> "neutral"
        else -> ""
    }
}
