/*
 * Gives every LiveEffect member a fixed neutral answer, so subclasses override only what they
 * need. Getters return zero, false, empty strings, empty collections or null. Setters and
 * lifecycle calls such as reset, refresh and release drop their input and change nothing, so a
 * value that is set is never read back. Only two kinds of check look at the object itself: the
 * placeholder checks test its runtime type, and the interactive check reads whatever
 * getStickerSdkExtra returns.
 */
package app.ui

import com.bytedance.android.live.base.model.UrlModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import org.json.JSONArray

/**
 * Open so it can be extended. It declares no fields, so every instance gives the same answers
 * until a subclass overrides a member.
 */
open class DefaultLiveEffect : LiveEffect() {
    /**
     * Empty string rather than null, and setFilePath below discards its argument, so the path
     * stays empty after a set.
     */
    override fun getFilePath(): String = ""

    override fun setFilePath(filePath: String?) = Unit

    override fun getDuration(): Long = 0L

    override fun setDuration(duration: Long) = Unit

    override fun getRepeatCount(): Int = 0

    override fun getPosition(): Int? = null

    override fun getPrice(): Int = 0

    override fun setKeyword(e: String?) = Unit

    override fun getKeywords(): List<String>? = null

    override fun getRequirements(): List<String>? = null

    override fun getFromUserId(): Long = 0L

    override fun getPanel(): String = ""

    override fun getEffectId(): Long = 0L

    override fun getTitle(): String = ""

    override fun getDescription(): String = ""

    /**
     * NORMAL is the fixed type here, and setEffectType ignores its argument, so this result never
     * changes in the base class.
     */
    override fun getEffectType(): EffectType2 = EffectType2.NORMAL

    override fun setEffectType(effectType: EffectType2?) = Unit

    override fun getUpdateTime(): Long = 0L

    override fun setEffectId(effectId: Long) = Unit

    override fun setActivated(z: Boolean) = Unit

    override fun isNew(): Boolean = false

    override fun isLocked(): Boolean = false

    override fun isEnabled(): Boolean = false

    override fun isGameMode(): Boolean = false

    override fun setLabel(e: String?) = Unit

    override fun getStatus(): Int = 0

    /**
     * This block body does nothing, the same as the = Unit setters, so the index is not kept.
     */
    override fun setGroupIndex(i: Int?) {
    }

    override fun setAutoPlay(z: Boolean) = Unit

    override fun setShowBadge(z: Boolean) = Unit

    override fun getGroupName(): String? = null

    override fun getIcon(): UrlModel? = null

    override fun getName(): String = ""

    override fun getChildren(): List<LiveEffect>? = null

    /**
     * Declared nullable but returns an empty string, unlike getGroupName and getParent, which
     * return null. A caller that checks only for null will treat the category as present.
     */
    override fun getCategory(): String? = ""

    override fun getParent(): String? = null

    override fun getTags(): List<String>? = null

    override fun setSortIndex(i: Int?) = Unit

    override fun getResourceId(): String = ""

    override fun isSelected(): Boolean = false

    override fun setSourceType(effectSource: Int) = Unit

    override fun setExtraInfo(e: String?) = Unit

    override fun getMaxCount(): Int = 0

    override fun setChecked(z: Boolean) = Unit

    override fun isDownloaded(): Boolean = false

    override fun setGameTime(gameTime: Long) = Unit

    override fun setGameId(gameId: Long) = Unit

    /**
     * True only when this object is an instance of PlaceholderEffect.
     */
    override fun isPlaceholder(): Boolean = this is PlaceholderEffect

    override fun setScore(score: Long) = Unit

    override fun getIconUrl(): String? = ""

    /**
     * Does nothing, since the class holds no state to reset.
     */
    override fun reset() {
    }

    override fun isHidden(): Boolean = false

    override fun setTraceInfo(e: String?) = Unit

    override fun isOfficial(): Boolean = false

    /**
     * Builds a new EffectLogParams on each call, so changes a caller makes to the returned object
     * are not seen by the next call.
     */
    override fun getLogParams(): EffectLogParams = EffectLogParams()

    /**
     * Returns an empty list rather than null, the same as getLabels but unlike getTags and
     * getKeywords, which return null.
     */
    override fun getTagIds(): List<String>? = emptyList()

    override fun getEffectSource(): EffectSource? = null

    override fun setEffectSource(effectSource: EffectSource?) {
    }

    override fun setChildren(list: List<LiveEffect>?) {
    }

    override fun isExclusive(): Boolean = false

    override fun setHpMap(hpMap: Map<Long, Int>?) = Unit

    override fun setGameResult(e: String?) = Unit

    override fun setGameInfo(e: String?) = Unit

    override fun getSessionId(): String? = ""

    override fun setSessionId(str: String?) = Unit

    override fun setHighlighted(z: Boolean) = Unit

    override fun isPaid(): Boolean = false

    override fun getCoverUrl(): String? = ""

    override fun setComment(e: String?) = Unit

    override fun refresh() = Unit

    override fun getTipText(): String? = null

    override fun setHasSound(z: Boolean) = Unit

    override fun getGuideText(): String? = null

    override fun isReady(): Boolean = false

    override fun setKeepAlive(z: Boolean) = Unit

    override fun getMusic(): List<String>? = null

    override fun setStatusText(e: String?) = Unit

    override fun getHintTexts(): List<String>? = null

    override fun getVersionCode(): Int = 0

    override fun setSceneId(e: String?) = Unit

    override fun getGiftId(): Long = 0L

    override fun getBadgeText(): String? = null

    override fun getExtra(): String? = null

    override fun setExtra(e: String?) = Unit

    override fun setShowTips(z: Boolean) = Unit

    override fun isAnimated(): Boolean = false

    override fun setAutoApplied(z: Boolean?) = Unit

    override fun getUnzipPath(): String? = null

    override fun setReported(z: Boolean) = Unit

    override fun getComposerConfigs(): List<LiveEffect.ComposerConfig?>? = emptyList()

    override fun getPriority(): Int = 0

    override fun isAutoApplied(): Boolean? = null

    override fun getMd5(): String? = ""

    override fun getModelName(): String? = null

    override fun setReason(e: String?) = Unit

    override fun setDismissed(z: Boolean) = Unit

    override fun getStickerSdkExtra(): LiveEffect.StickerSDKExtra? = null

    /**
     * Returns -1, the only negative default in this class, so it cannot be mistaken for the first
     * index, 0.
     */
    override fun getSelectedIndex(): Int = -1

    override fun isPreviewing(): Boolean = false

    override fun setMessage(e: String?) = Unit

    override fun getChildIds(): List<String>? = null

    override fun isApplied(): Boolean = false

    override fun getResourceUrls(): List<String>? = null

    override fun release() = Unit

    override fun setAllowPreview(z: Boolean) = Unit

    override fun getMsgId(): Long = 0L

    override fun setUseCache(z: Boolean) = Unit

    override fun isTemporary(): Boolean = false

    override fun isExpired(): Boolean = false

    override fun getDevicePlatform(): String? = ""

    override fun setShown(z: Boolean) = Unit

    override fun getBanner(): UrlModel? = null

    /**
     * Uses the same runtime type test as isPlaceholder. If a subclass overrides only one of the
     * two, they can disagree.
     */
    override fun isPlaceholderEffect(): Boolean = this is PlaceholderEffect

    override fun getCover(): UrlModel? = null

    override fun getCreateTime(): Long = 0L

    override fun setSynced(z: Boolean) = Unit

    /**
     * Returns an empty map, and setHpMap discards its input, so a map passed in is never returned
     * here.
     */
    override fun getHpMap(): Map<Long, Int>? = emptyMap()

    override fun setProgress(value: Int) = Unit

    /**
     * Returns a new mutable ArrayList on each call, so adding to it changes nothing that is
     * stored.
     */
    override fun getLevels(): List<Int>? = ArrayList()

    override fun getTaskId(): String? = null

    override fun getExtraJsonArray(): JSONArray? = null

    override fun isLooping(): Boolean = false

    override fun getHint(): String? = ""

    override fun setHintText(e: String?) = Unit

    override fun setNeedsReload(z: Boolean) = Unit

    override fun isRecommended(): Boolean = false

    override fun getEffectKey(): String? = ""

    override fun getStartTime(): Long = 0L

    override fun getRequestId(): String? = null

    override fun getTraceId(): String? = null

    override fun getTabIndex(): Int? = null

    override fun setDisplayMode(value: Int) = Unit

    override fun setCollapsed(z: Boolean) = Unit

    override fun getSchema(): String = ""

    override fun isPlaying(): Boolean = false

    override fun getSource(): Int = 0

    override fun getSubtitle(): String? = ""

    override fun getSdkVersion(): String? = null

    override fun getSearchId(): String? = null

    override fun getFontPath(): String? = null

    override fun getLocalPath(): String = ""

    override fun setRoomInfo(value: String?) = Unit

    override fun setApplyTime(value: Long) = Unit

    override fun setRetryCount(value: Int) = Unit

    override fun isFavorite(): Boolean = false

    override fun setStickerSdkExtra(extra: LiveEffect.StickerSDKExtra?) = Unit

    override fun setShowGuide(z: Boolean) = Unit

    override fun getGameName(): String? = null

    override fun getAuthorName(): String? = null

    override fun getEndTime(): Long = 0L

    override fun getLevel(): Int = 0

    override fun setFirstShow(z: Boolean) = Unit

    override fun getSupportedDevices(): List<String>? = null

    override fun setCanReplay(z: Boolean) = Unit

    override fun isMuted(): Boolean = false

    override fun isPaused(): Boolean = false

    override fun setTopic(e: String?) = Unit

    override fun setComposerConfigs(list: List<LiveEffect.ComposerConfig?>?) = Unit

    override fun isCustom(): Boolean = false

    override fun getExpireTime(): Long = 0L

    override fun setSourceId(e: String?) = Unit

    /**
     * Non-null String, so a missing value shows as an empty string, as with getDownloadUrl and
     * getTemplateId below.
     */
    override fun getVersion(): String = ""

    override fun isVisible(): Boolean = false

    override fun setClicked(z: Boolean) = Unit

    override fun setUserInfo(e: String?) = Unit

    override fun setRoomId(value: Long) = Unit

    override fun getPreviewImage(): UrlModel? = null

    override fun getDownloadUrl(): String = ""

    override fun setInUse(z: Boolean) = Unit

    override fun setParentEffect(effect: LiveEffect?) = Unit

    override fun getEnterFrom(): String? = null

    override fun setAnchorId(value: Long) = Unit

    override fun setPending(z: Boolean) = Unit

    override fun setRank(value: Int) = Unit

    override fun setFromCache(z: Boolean) = Unit

    override fun isLoading(): Boolean = false

    override fun getLabels(): List<String>? = emptyList()

    override fun isPinned(): Boolean = false

    override fun setRetried(z: Boolean) = Unit

    override fun getTemplateId(): String = ""

    override fun setRequestTime(value: Long) = Unit

    /**
     * Final, so a subclass can change this result only through getStickerSdkExtra. Here that
     * returns null, the ?. call yields null, and null == "interactiveEffects" is false. A subclass
     * whose extra has type exactly "interactiveEffects" gets true.
     */
    final override fun isInteractiveEffect(): Boolean = getStickerSdkExtra()?.type == "interactiveEffects"

    override fun setCountdown(value: Long) = Unit

    override fun getSceneName(): String = ""

    override fun getThumbnail(): UrlModel? = null

    override fun getTabName(): String = ""

    override fun setErrorMessage(e: String?) = Unit

    /**
     * False, so no instance counts as the default unless a subclass overrides this.
     */
    override fun isDefault(): Boolean = false
}
