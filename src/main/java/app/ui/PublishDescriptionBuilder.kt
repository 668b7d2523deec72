/*
 * Builds a publish description offscreen by feeding a VideoPublishEditModel's hashtags, challenges
 * and mentions through a temporary CopyWritingEditText driven by a DescriptionComposer, then
 * writes the resulting title and text structures back into the model. The flow configures the edit
 * text and its watchers, attaches a caption state, adds content in a fixed order (template
 * hashtags, model and text-sticker challenges, info-sticker, record, effect, music, mission,
 * caption and initial hashtags, then mentioned users), finishes composing, resolves any pending
 * URL span, trims, and reads back. The caption state is detached before returning.
 */
package app.ui

import account.AccountService
import android.text.TextUtils
import com.bytedance.mt.protector.impl.PatternProtector
import com.ss.android.ugc.aweme.commerce.tools.mission.MissionUser
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS542S0100000_15

object PublishDescriptionBuilder {

    /**
     * Returns the composed title, or an empty string; model.title and possibly model.structList
     * are overwritten as a side effect.
     */
    @JvmStatic
    fun buildDescription(activity: HostActivity, model: VideoPublishEditModel): String {

        // Temporary EditText used solely for constructing the description from model data.
        // Not added to the view hierarchy.
        val tmpEt = CopyWritingEditText(activity)

        // Build text extensions.
        val structExts = TextExtensionOptions(true, TextExtensionDefaults.create())
        val contentMentions = ContentMentionsBuilder(AwS542S0100000_15(tmpEt, 928), TextExtensionProvider(structExts)).build()

        // In photo creation mode the caption state's config is keyed on whether the transient post
        // page has a title; the composer gets its own config further down.
        val captionConfig =
            if (PublishModelUtils.isPhotoCreationMode(model)) PhotoMentionConfig(model.creativeModel.transientPostPageModel.hasTitle)
            else MentionConfig()
        val captionState = CaptionState2(activity, model, captionConfig, contentMentions, null)
        val composer = DescriptionComposer(activity, tmpEt, model)
        // This id is passed to getTextExtras when the structures are read back at the end.
        composer.currentUserId = AccountService.userService.currentUserID
        if (PublishModelUtils.isPhotoCreationMode(model)) {
            val publishService: IAVPublishService = PublishServiceHolder.service
            val isPhotoMode = PublishModelUtils.isPhotoCreationMode(model)
            composer.mentionConfig = PhotoMentionConfig(isPhotoMode)
        } else {
            composer.mentionConfig = MentionConfig()
        }
        // The edit text shares the composer's config object, so both follow the same mention
        // rules.
        tmpEt.config = composer.mentionConfig

        val publishSettings = PublishSettings3()
        tmpEt.addTextChangedListener(SwitchingTextWatcher(publishSettings, 3))

        ThemeAttrResolver2.resolveColor(R.attr.a0r, tmpEt.context)?.let {
            tmpEt.mentionTextColor = it
        }

        ThemeAttrResolver2.resolveColor(R.attr.a0z, tmpEt.context)?.let {
            tmpEt.placeHolderColor = it
        }

        // This reads the composer's chain state as it stands now, before the chain is reassigned
        // further down.
        if (composer.disableDeleteChain) {
            tmpEt.fixLengthInFront = composer.chain
            tmpEt.chainString = composer.chain
        }

        tmpEt.fragmentActivity = activity
        // Attached here and detached at the end; its challenges are added later through
        // getChallenges.
        captionState.attach("post")
        var chainContent = model.chain
        ServiceLocator30.services().publishService.initCaptionSettings()
        val hideChain: Boolean
        // With caption mode on, the caption model's chain and delete flag replace model.chain;
        // otherwise the chain is always protected from deletion. An empty chain leaves the
        // composer unchanged.
        if (CaptionModeHelper.isCaptionEnabled(model)) {
            val captionModel = model.creativeModel.postPageModel.captionModel
            chainContent = captionModel.chain
            hideChain = captionModel.disableDeleteChain
        } else {
            hideChain = true
        }
        if (!TextUtils.isEmpty(chainContent)) {
            composer.chain = chainContent
            composer.disableDeleteChain = hideChain
        }
        tmpEt.emoticonFilter = 0
        // Added after the chain setup, so this watcher sees the text edits made by the add calls
        // below.
        tmpEt.addTextChangedListener(DescriptionTextWatcher(composer))

        tmpEt.creationId = model.creationId

        // Duets map to 1 and comment replies to 3; any other model leaves videoType unchanged, and
        // a model that is both gets 1.
        when {
            model.isDuet -> tmpEt.videoType = 1
            model.isCommentReply -> tmpEt.videoType = 3
        }

        val structList = model.structList
        if (structList != null) {
            // Each struct name gets a leading '#' and is trimmed of characters at or below space
            // at both ends, e.g. a name of "fun " becomes "#fun".
            for (extraStruct in structList) {
                val structName = "#" + extraStruct.hashTagName
                val trimToNonWhitespace = structName.trim { it <= ' ' }
                if (!HashtagMatcher.isExcluded(trimToNonWhitespace)) {
                    (composer.editText.hashtagSet as HashSet<String>).add(trimToNonWhitespace)
                }
            }
        }

        // Model challenges and the text sticker's read-text challenges are merged so they are
        // added in one call, after any template hashtags.
        val tCh: MutableList<AVChallenge> = ArrayList<AVChallenge>()
        if (model.challenges != null) {
            tCh.addAll(model.challenges)
        }

        var textStickerChallenges = model.textStickerChallenges
        if (textStickerChallenges != null) {
            if (textStickerChallenges.readTextChallenges != null) {
                tCh.addAll(textStickerChallenges.readTextChallenges!!)
            }
        }

        (composer.editText.hashtagSet as HashSet<String>).clear()
        // Only for template-schema models: each template hashtag is kept if '#' plus the tag
        // matches the hashtag pattern, and the bare tag without '#' is what gets added.
        if (model.creativeModel.templateSchemaData.schemaTag == "template_schema") {
            val hashTags: List<String?> = model.creativeModel.pugcTemplateData.hashtags
            val schemaTemplateHashTags: MutableList<String?> = ArrayList()
            for (hashTag in hashTags) {
                val schemaHashTag = hashTag
                val sb = StringBuilder()
                sb.append('#')
                sb.append(hashTag)
                if (PatternProtector.compile(HashtagMatcher.hashtagPattern()).matcher(sb.toString()).matches()) {
                    schemaTemplateHashTags.add(schemaHashTag)
                }
            }
            if (schemaTemplateHashTags.isNotEmpty()) {
                composer.addHashtags(schemaTemplateHashTags)
            }
        }

        composer.addChallenges(tCh)

        var sticker = model.stickerChallenge
        if (sticker != null) {
            val stickerChallenges = sticker.infoStickerChallenges()
            if (!stickerChallenges.isNullOrEmpty()) {
                val challenges = ArrayList<AVChallenge>()
                // When model.challenges has entries, sticker challenges already in it and null
                // entries are skipped, since the model challenges were added above.
                if (model.challenges.isNullOrEmpty()) {
                    challenges.addAll(stickerChallenges)
                } else {
                    for (stickerChallenge in stickerChallenges) {
                        if (stickerChallenge != null && !model.challenges.contains(stickerChallenge)) {
                            challenges.add(stickerChallenge)
                        }
                    }
                }
                composer.addChallenges(challenges)
            }
        }

        val recordChallenge = model.creativeModel.commerceModel.recordChallenge
        // Record challenges, and further down music challenges, are skipped for models opened from
        // a draft.
        if (recordChallenge != null && !model.mIsFromDraft) {
            val recordChallenges = ArrayList<AVChallenge>()
            recordChallenges.add(recordChallenge)
            composer.addChallenges(recordChallenges)
        }

        val uiEffectChallenges = model.recordEffectChallenges
        if (uiEffectChallenges.isNotEmpty()) {
            composer.addChallenges(uiEffectChallenges)
        }

        val avMusic = model.creativeModel.musicBuzModel.extractAVMusic()
        if (!model.mIsFromDraft && avMusic != null && avMusic.challenge != null) {
            val musicChallenges = ArrayList<AVChallenge>()
            musicChallenges.add(avMusic.challenge)
            composer.addChallenges(musicChallenges)
        }

        val mission = model.creativeModel.commerceModel.mission
        if (mission != null) {
            val challengeNames = mission.challengeNames
            if (challengeNames != null) {
                composer.addHashtags(challengeNames)
            }
            val missionUsers: List<MissionUser>? = mission.mentionedUsers
            if (!missionUsers.isNullOrEmpty()) {
                // Mentions are appended only for a non-duet mission without a customized
                // statement; otherwise each one is inserted at position 0, so users A then B end
                // up as "B A".
                for (missionUser in missionUsers) {
                    val desc = mission.customizedStatement
                    if (!mission.isDuet && (desc == null || desc.isEmpty())) {
                        composer.editText.appendMention(missionUser.nickname, missionUser.uid, missionUser.secUid, false)
                    } else {
                        composer.editText.insertMention(0, missionUser.nickname, missionUser.uid, missionUser.secUid)
                    }
                }
            }
        }
        composer.addChallenges(captionState.getChallenges())
        val hashtagsModel = model.creativeModel.initialModel.hashtagsModel
        if (hashtagsModel != null) {
            val hashtags = hashtagsModel.hashtags
            if (hashtags != null) {
                composer.addHashtags(hashtags)
            }
        }
        if (model.mentionUserModel != null) {
            val extraMentionUserModel = model.mentionUserModel
            if (extraMentionUserModel != null) {
                val mentionUserList: List<User>? = MentionUserConverter.toUsers(extraMentionUserModel)
                if (mentionUserList != null && !mentionUserList.isEmpty()) {
                    for (user in mentionUserList) {
                        composer.editText.appendMention(user.nickname, user.uid, user.secUid, false)
                    }
                }
            }
        }
        // Composing is finished before the URL handling and the reads below.
        composer.editText.finishComposing(true)

        val spanExt = composer.editText
        // A pending URL removal either keeps the URL text and re-enables trimming, or deletes the
        // urlStart to urlEnd range from the hashtag text and collapses the range so urlEnd equals
        // urlStart.
        if (spanExt.pendingUrlRemoval) {
            if (spanExt.keepUrlText) {
                spanExt.shouldDisableTrim = false
            } else {
                spanExt.hasUrlTransforming = false
                if (TextUtils6.getHashTagText(
                        composer.editText,
                        CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhusPOjLgUHfb9+qeo4MxG", null)
                    ) != null
                ) {
                    val hashTagText = TextUtils6.getHashTagText(
                        composer.editText,
                        CallSiteInfo("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhusPOjLgUHfb9+qeo4MxG", null)
                    )
                    hashTagText?.delete(composer.editText.urlStart, composer.editText.urlEnd)
                }
                composer.editText.urlEnd = composer.editText.urlStart
                composer.editText.transformingUrlRemoved = true
            }
        }

        val editText = composer.editText
        // Whitespace is trimmed first so the title below is read from the trimmed text.
        EditTextUtils.trimWhitespace(editText)
        var titleText = composer.editText.getTitleText(true)
        if (titleText == null) {
            titleText = ""
        }
        model.title = titleText

        // The text extras are mapped to AV structs and replace model.structList; a null result at
        // either step keeps the previous list.
        val textExtras = composer.editText.getTextExtras(composer.currentUserId, true)
        if (textExtras != null) {
            val structs = ListTransforms.toArrayList(ListTransforms.map(textExtras, TextExtraToAvFunction()))
            if (structs != null) {
                model.structList = java.util.ArrayList(structs)
            }
        }

        // Detaching pairs with the attach above and happens only after all reads from the edit
        // text.
        captionState.detach(true)
        return model.title ?: ""
    }
}
