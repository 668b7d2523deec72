/*
 * Wraps a Comment together with its CommentItemState so a list differ can decide whether two rows
 * hold the same comment, whether their displayed state matches, and which parts changed.
 * areItemTheSame decides by identity, areContentsTheSame compares the state fields, and
 * getChangePayload reports a change flag for each state area in a CommentPayload2. All three
 * accept any DiffItem2 but treat anything that is not a BaseCommentItem as different. All state is
 * read through the overridable commentUiState getter.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

open class BaseCommentItem(
	private val comment: Comment,
	private val commentUIState: CommentItemState
) : CommentItem3(comment) {
	
	override fun getComment(): Comment = comment
	
	/**
	 * Mutable side data carried with the item. It takes no part in the equality checks or the
	 * payload, so changing only this never makes the differ rebind the row. It appears only in
	 * toString.
	 */
	var extraData = CommentExtraData()
		set
	
	/**
	 * Returns true only when every listed state field is equal and armiesHolder is false on both
	 * sides. If either item has armiesHolder set, the contents are always reported as different,
	 * which forces a rebind. The Comment object itself is not compared here, only the state.
	 */
	final override fun areContentsTheSame(other: DiffItem2): Boolean {
		if (other !is BaseCommentItem) {
			return false
		}
		
		return other.commentUiState.createdSource == commentUiState.createdSource &&
			other.commentUiState.showUI == commentUiState.showUI &&
			other.commentUiState.fromCancelledTranslation == commentUiState.fromCancelledTranslation &&
			other.commentUiState.translationStatus == commentUiState.translationStatus &&
			other.commentUiState.battleId == commentUiState.battleId &&
			other.commentUiState.battleSetting == commentUiState.battleSetting &&
			other.commentUiState.contentLayout == commentUiState.contentLayout &&
			other.commentUiState.beginningLayout == commentUiState.beginningLayout &&
			other.commentUiState.anchorUserId == commentUiState.anchorUserId &&
			other.commentUiState.adapter == commentUiState.adapter &&
			other.commentUiState.getBattleTeamResult == commentUiState.getBattleTeamResult &&
			other.commentUiState.createInstallHeaderInterceptor == commentUiState.createInstallHeaderInterceptor &&
			other.commentUiState.giftModeList == commentUiState.giftModeList &&
			other.commentUiState.giftMode == commentUiState.giftMode &&
			other.commentUiState.gameplayOption == commentUiState.gameplayOption &&
			other.commentUiState.battleUserInfo == commentUiState.battleUserInfo &&
			other.commentUiState.anchorMatchSettingsMap == commentUiState.anchorMatchSettingsMap &&
			other.commentUiState.armiesHolder == commentUiState.armiesHolder &&
			!other.commentUiState.armiesHolder &&
			!commentUiState.armiesHolder &&
			other.commentUiState.getMatchVersion == commentUiState.getMatchVersion &&
			other.commentUiState.getEnigmaBattleSetting == commentUiState.getEnigmaBattleSetting &&
			other.commentUiState.getPunishLevel == commentUiState.getPunishLevel
	}
	
	/**
	 * Decides identity by fakeId when hasText() holds for both fakeIds, and by cid otherwise. For
	 * example, a comment with fakeId "a" compared with one whose fakeId has no text falls back to
	 * comparing cid.
	 */
	final override fun areItemTheSame(other: DiffItem2): Boolean {
		return if (other is BaseCommentItem) {
			if (getComment().fakeId.hasText() && other.getComment().fakeId.hasText()) {
				getComment().hashCode()
				other.getComment().fakeId == getComment().fakeId
			} else {
				other.getComment().cid == getComment().cid
			}
		} else {
			false
		}
	}
	
	/**
	 * Builds one flag per state area, in CommentPayload2's fixed constructor order, so a binder
	 * can refresh only the affected views. Returns null when the other item is not a
	 * BaseCommentItem.
	 */
	final override fun getChangePayload(other: DiffItem2): Any? {
		return if (other is BaseCommentItem) {
			val sourceChanged = other.commentUiState.createdSource != commentUiState.createdSource
			// A battleId change also raises the ui, translation and adapter flags below, so those
			// views refresh whenever the battle changes.
			val idChanged = other.commentUiState.battleId != commentUiState.battleId
			val uiChanged = other.commentUiState.showUI != commentUiState.showUI || idChanged
			
			// Besides a real change or a battleId change, this flag is forced true whenever either
			// side came from a cancelled translation and BoolConfig3773 is enabled. For example,
			// with both sides true and the config on, the result is true even though the values
			// match.
			val translationChanged = other.commentUiState.fromCancelledTranslation != commentUiState.fromCancelledTranslation ||
				idChanged ||
				((other.commentUiState.fromCancelledTranslation || commentUiState.fromCancelledTranslation) && BoolConfig3773.isEnabled())
			
			val statusChanged = other.commentUiState.translationStatus != commentUiState.translationStatus
			val battleStatusChanged = other.commentUiState.battleId != commentUiState.battleId
			val battleSettingChanged = other.commentUiState.battleSetting != commentUiState.battleSetting
			val layoutChanged = other.commentUiState.contentLayout != commentUiState.contentLayout
			val startLayoutChanged = other.commentUiState.beginningLayout != commentUiState.beginningLayout
			val userIdChanged = other.commentUiState.anchorUserId != commentUiState.anchorUserId
			val adapterChanged = other.commentUiState.adapter != commentUiState.adapter || idChanged
			val resultChanged = other.commentUiState.getBattleTeamResult != commentUiState.getBattleTeamResult ||
				other.commentUiState.createInstallHeaderInterceptor != commentUiState.createInstallHeaderInterceptor
			
			val modeListChanged = other.commentUiState.giftModeList != commentUiState.giftModeList
			val modeChanged = other.commentUiState.giftMode != commentUiState.giftMode
			val settingChanged = other.commentUiState.gameplayOption != commentUiState.gameplayOption
			
			val infoChanged = other.commentUiState.battleUserInfo != commentUiState.battleUserInfo
			val settingsMapChanged = other.commentUiState.anchorMatchSettingsMap != commentUiState.anchorMatchSettingsMap
			
			// This is true whenever either side has armiesHolder set, even when both are true. It
			// agrees with areContentsTheSame, which never treats such items as equal.
			val armiesChanged = other.commentUiState.armiesHolder != commentUiState.armiesHolder ||
				other.commentUiState.armiesHolder || commentUiState.armiesHolder
			
			val matchVersionChanged = other.commentUiState.getMatchVersion != commentUiState.getMatchVersion
			val enigmaChanged = other.commentUiState.getEnigmaBattleSetting != commentUiState.getEnigmaBattleSetting
			val punishChanged = other.commentUiState.getPunishLevel != commentUiState.getPunishLevel
			
			CommentPayload2(
				sourceChanged,
				uiChanged,
				translationChanged,
				statusChanged,
				battleStatusChanged,
				battleSettingChanged,
				layoutChanged,
				startLayoutChanged,
				userIdChanged,
				adapterChanged,
				resultChanged,
				modeListChanged,
				modeChanged,
				settingChanged,
				infoChanged,
				settingsMapChanged,
				armiesChanged,
				matchVersionChanged,
				enigmaChanged,
				punishChanged
			)
		} else {
			null
		}
	}
	
	/**
	 * Every comparison above reads state through this getter, so a subclass that overrides it
	 * changes what the differ compares.
	 */
	open val commentUiState: CommentItemState
		get() = commentUIState
	
	override fun toString(): String {
		val builder = StringBuilderUtils.newBuilder().append("BaseCommentItem(comment=")
		builder.append(getComment()).append(", commentUIState=").append(commentUiState)
		return StringBuilderUtils.build(builder.append(", extraData=").append(extraData).append(')'))
	}
}
