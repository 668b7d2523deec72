/*
 * Carries the settings for the recommended create-group page and adapts them to
 * BaseCreateGroupParams. The constructor passes its own values to the base class. It maps
 * sessionInfo to chatContext, isFromRecom to isGroup, mainState to state and secondaryState to
 * mainText. isStarted is fixed to true and headerText to an empty string.
 */
package app.ui

class CreateGroupPageParams(
    val isFromRecom: Boolean,
    val mainState: ButtonState5,
    val secondaryState: ButtonState5,
    val sessionInfo: ButtonLayout,
    val eventSink: GroupType2,
    val isSilent: Boolean,
    val isMultiSelect: Boolean,
    val maxInviteCount: Int,
    val isShowInvite: Boolean,
    val title: String,
    val onSessionReady: Function1<Conversation3, Unit>,
    val titleProvider: Function1<Int, String>,
    val showFakeWriteProvider: Function1<Int, Boolean>,
    val initialUids: List<String>,
    val enterMethod: String,
    val isAutoCreate: Boolean,
    val isReadOnly: Boolean,
    val extraParams: Map<String, String>,
    val joinGroupSource: JoinGroupSource
) : BaseCreateGroupParams(
    chatContext = sessionInfo,
    isStarted = true,
    isGroup = isFromRecom,
    headerText = "",
    state = mainState,
    mainText = secondaryState
) {
    /**
     * The overrides return these same values again, so reads through the base type always match
     * the constructor arguments.
     */
    override val state: ButtonState5
        get() = mainState

    override val mainText: ButtonState5
        get() = secondaryState

    override val chatContext: ButtonLayout
        get() = sessionInfo

    override val isGroup: Boolean
        get() = isFromRecom

    override val headerText: String
        get() = ""

    override val isStarted: Boolean
        get() = true
}
