/*
 * Builds the ordered list of animation groups for the punishment stage of a guest showdown, using
 * a scene and sequencer supplied by the caller. createPunishAnimationGroups is the entry point. It
 * appends a background group, then a blocking group that scales the losers into a centred row with
 * emoji and names. For each extra page it adds a group that slides the row left and a group that
 * replays the slot emoji and refreshes names. A second background carries the caller's callback,
 * and the final group shows the winner beside the stacked losers. Views are matched across groups
 * by string keys: avatars by linkmicId, emoji and name labels by slot.
 */
package app.ui

import android.graphics.PointF
import android.graphics.Rect
import android.view.ViewGroup
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIconResourceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestIntegralOptSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import webcast.data.multi_guest_play.GuestShowdownUser

/**
 * Holds the geometry of one punishment layout. avatarCount is the number of row slots per page,
 * and avatarSize and avatarGap size the row. The lazy values below derive each position from these
 * and from the container. Every method builds GeniusViews through scene and returns AnimationGroup
 * lists; createPunishShowAnimationGroups is the only one that calls sequencer directly.
 */
internal class PunishShowAnimator(
    private val scene: GeniusLayer,
    private val sequencer: GeniusSequencer,
    private val containerView: ViewGroup,
    private val containerWidth: Int,
    private val containerHeight: Int,
    private val avatarSize: Int,
    private val avatarGap: Int,
    private val avatarCount: Int,
) {
    // 罚站列表左端 X
    private val loserStartX: Int by lazy {
        (containerWidth - (avatarSize * avatarCount + (avatarCount - 1) * avatarGap)) / 2
    }
    /**
     * Top of the loser row, which centres the avatar vertically: containerHeight 800 and
     * avatarSize 100 give 350. Entry, paging and emoji placement all use this same Y.
     */
    val topY: Int by lazy {
        (containerHeight - avatarSize) / 2
    }
    /**
     * Side length of the avatars in the final show, from 60 passed to DimenUtils.toPx. The winner
     * rect and the loser stack are both sized from it, while the row uses avatarSize.
     */
    val avatarActualSize: Float by lazy {
        DimenUtils.toPx(60).toFloat()
    }
    private val loserPunishTopY: Float by lazy {
        containerHeight / 2f - avatarSize
    }
    /**
     * Right edge of the loser stack in the final show, one loserGapValue left of the view's
     * horizontal centre. It reads containerView.width on first access, so that access has to come
     * after layout; the value then stays fixed for this instance.
     */
    private val loserStartXValue by lazy {
        containerView.width / 2f - loserGapValue
    }
    private val loserGapValue by lazy {
        DimenUtils.toPx(10).toFloat()
    }
    /**
     * Top of the loser stack, one gap plus one avatar height above winnerAvatarY, so the losers
     * sit above the winner and to its left.
     */
    private val loserScoreYValue by lazy {
        winnerAvatarY - loserGapValue - avatarActualSize
    }
    private val emojiYValue by lazy {
        winnerAvatarY + avatarActualSize - EMOJI_SIZE
    }
    /**
     * Horizontal step between neighbouring loser avatars in the final show. It is smaller than
     * avatarActualSize, so the avatars overlap.
     */
    private val loserStepValue by lazy {
        DimenUtils.toPx(20).toFloat()
    }
    private val winnerAvatarTopValue by lazy {
        winnerAvatarY + 6f
    }
    /**
     * Left edge of the winner when there are losers, 16 pixels right of the view's centre. The
     * loser stack ends one loserGapValue left of that centre.
     */
    private val winnerAvatarXValue by lazy {
        containerView.width / 2f + 16
    }
    /**
     * Top of the winner avatar: the view's height halved with integer division, plus one
     * avatarActualSize. For example, height 1001 and size 180 give 500 + 180 = 680.
     */
    val winnerAvatarY: Float by lazy {
        containerView.height / 2 + avatarActualSize
    }

    // emoji 视图 id 前缀
    private val emojiKeyPrefix = "${ElementType.LOTTIE}_emoji_showoff"

    /**
     * Appends the second background as a non-blocking group and ties callback to its onFinish. If
     * createBackgroundGenius returns null, nothing is appended, and callback is not invoked by
     * this method or by that group.
     */
    fun addPunishBackgroundGroup(groups: MutableList<AnimationGroup>, callback: () -> Unit) {
        val bgView = ShowdownUtils.createBackgroundGenius(
            scene,
            containerView,
            ResourceLoader2.buildChannelName("ttlive_guest_showdown_bg_state_5.png"),
            ResourceType5.GECKO
        )
        if (bgView != null) {
            logAnimation("add ttlive_guest_showdown_bg_state_5")
            groups += AnimationGroup(
                groupType = GroupType.NONE,
                isBlocking = false,
                isSingle = false,
                geniusViews = listOf(bgView),
                onFinish = { callback() },
            )
        }
    }

    /**
     * Assembles every group of the punishment stage in play order: background, row entry, paging
     * rounds, second background with callback, then the final show. The order of loserList decides
     * slot order, and its length together with avatarCount decides the number of pages.
     */
    fun createPunishAnimationGroups(
        winnerAvatarUser : GuestShowdownUser,
        loserList: List<GuestShowdownUser>,
        callback: () -> Unit
    ): List<AnimationGroup> {
        val punishGroups = mutableListOf<AnimationGroup>()

        // 背景动画组
        val bgView = ShowdownUtils.createBackgroundGenius(
            scene,
            containerView,
            ResourceLoader2.buildChannelName("ttlive_guest_showdown_bg_state_4.png"),
            ResourceType5.GECKO
        )
        // The first background group has no onFinish and is skipped when the view can't be
        // created.
        bgView?.let {
            logAnimation("add ttlive_guest_showdown_bg_state_4")
            punishGroups += AnimationGroup(
                groupType = GroupType.NONE,
                isBlocking = false,
                isSingle = false,
                geniusViews = listOf(bgView),
            )
        }

        // --------------------------------------- 罚站列表动画start ---------------------------------------------------------
        // 入场动画：头像缩放出现，随后展示 emoji 与文字
        val avatarEntryAnimationMap = mutableMapOf<String, AnimationSet2>()
        val avatarEntryGeniusViewList = mutableListOf<GeniusView>()
        // Every loser gets an avatar, but only the first avatarCount slots are visible. Later ones
        // continue the row to the right at alpha 0.3, so paging can slide them in.
        loserList.forEachIndexed { index, user ->
            val targetX = (loserStartX + (avatarGap + avatarSize).toFloat() * index).toInt()
            // 保持 top 不变
            val targetY = topY
            logAnimation("createAvatarShowAnimationGroup index:$index guestShowdownUser:${user.nickname} x:$targetX y:$targetY")
            // targetX walks the row from loserStartX, which centres avatarCount avatars. With
            // containerWidth 1000, avatarSize 100, avatarGap 20 and avatarCount 4, the row is 460
            // wide and loserStartX is 270, so index 2 sits at 270 + 240 = 510. The z offset is
            // built from loserList.size - index - 1, which falls as index rises (5 losers give 4,
            // 3, 2, 1, 0).
            val avatarLocation = Location2(
                x = targetX,
                y = targetY,
                width = avatarSize,
                height = avatarSize,
                alpha = if (index < avatarCount) 1f else 0.3f,
                z = ShowdownConstants.zOrderBase + DpConverter.toDp(loserList.size - index - 1),
            )

            // The id is built from the user's linkmicId, the same key the paging rounds and the
            // final show use for this user's avatar.
            val avatarGenius = scene.createGenius(
                id = GeniusIdHelper.buildKey(user.linkmicId),
                type = ElementType.AVATAR,
                location = avatarLocation,
                api = AvatarParam(
                    showBackground = false,
                    cancelWhenDestroy = false,
                    user = ShowdownUtils.toUser(user),
                    linkmicId = user.linkmicId,
                    startPointF = PointF(targetX.toFloat(), targetY.toFloat()),
                    targetPointF = PointF(targetX.toFloat(), targetY.toFloat()),
                ),
                renderMode = RenderMode2.NORMAL
            )
            // The avatar grows from zero scale to the scale held in its location.
            val avatarAnim = mutableListOf<Animation2>().apply {
                add(
                    AnimationFactory.createAnimation(
                        type = AnimationType.SCALE,
                        param = ScaleKeyParam(
                            toValue = avatarLocation.scaleX to avatarLocation.scaleY,
                            fromValue = 0f to 0f,
                        )
                    )
                )
            }
            val avatarGeniusAnimationSet = AnimationSet2(animations = avatarAnim, isParallel = false)
            avatarEntryGeniusViewList += avatarGenius
            avatarEntryAnimationMap[avatarGenius.geniusId] = avatarGeniusAnimationSet
            // Only visible slots get an emoji and a name label.
            if (index < avatarCount) {
                val scaleParam = ScaleParam2.DEFAULT
                val emojiConfig = createEmojiConfig(scaleParam)
                val emojiBaseRect = avatarLocation.toRect()
                // The emoji id comes from the slot index through getIndexedKey, so later rounds
                // and the final cleanup address it by slot, not by user.
                val emojiView = createEmojiGenius(index, loserList.size, emojiBaseRect, EMOJI_SIZE, scaleParam)
                val emojiAnimationParam = LottieParam(
                    EmojiAsset(
                        channelName = emojiConfig.lottieInfo.channelName,
                        fileName = emojiConfig.lottieInfo.fileName,
                    )
                )
                // The lottie is delayed by the largest startDelay plus duration in avatarAnim, so
                // the emoji starts only when the avatar scale-in has ended.
                val scoreAnim =  mutableListOf<Animation2>().apply {
                    // 等待头像动画执行完成
                    val rippleDuration = avatarAnim.maxOf { it.startDelay + it.duration }
                    add(AnimationFactory.createAnimation(
                        type = AnimationType.LOTTIE,
                        param = emojiAnimationParam,
                        startDelay = rippleDuration,
                    ))
                }
                val emojiGeniusAnimationSet = AnimationSet2(animations = scoreAnim, isParallel = false)
                avatarEntryGeniusViewList += emojiView
                avatarEntryAnimationMap[emojiView.geniusId] = emojiGeniusAnimationSet
                logAnimation("createAvatarShowAnimationGroup index:$index add emoji")

                // 文字：淡入
                val textX  = targetX - DimenUtils.toPx(3)
                val textY  = targetY + avatarSize + DimenUtils.toPx(6)        // avatar 下方 + 6dp
                // The label is as wide as the avatar plus the 3-unit margin on each side, matching
                // the 3 subtracted from textX, so it stays centred under the avatar.
                val textW  = avatarSize + DimenUtils.toPx(6)
                val textH  = DimenUtils.toPx(20)
                // The label is keyed by slot through loseTextKey(index), so the paging rounds find
                // it again by slot and swap its nickname.
                val userNameView = scene.createGenius(
                    id = loseTextKey(index),
                    type = ElementType.TEXT,

                    location = Location2(
                        x = textX,
                        y = textY,
                        width = textW,
                        height = textH,
                    ),
                    api = TextParam(
                        text = user.nickname,
                        textSize = 14f,
                        textColor = ThemeUtils.getThemeColor(
                            R.attr.eqe,
                            containerView.context
                        ),
                        textStyle = R.style.a7l,
                    ),
                    renderMode = RenderMode2.NORMAL
                )
                val textAnim = mutableListOf<Animation2>().apply {
                    add(
                        AnimationFactory.createAnimation(
                            type = AnimationType.ALPHA,
                            param = AlphaParam(toValue = 1f, fromValue = null),
                            duration = 100L,
                        )
                    )
                }
                val userNameGeniusAnimationSet = AnimationSet2(animations = textAnim, isParallel = false)
                avatarEntryGeniusViewList += userNameView
                avatarEntryAnimationMap[userNameView.geniusId] = userNameGeniusAnimationSet

                logAnimation("createAvatarShowAnimationGroup index:$index add text")
            }
        }

        // One blocking MOVE group holds every entry view and its set by geniusId, so the row with
        // its emoji and names finishes before paging starts.
        val avatarShowAnimationGroup = AnimationGroup(
            groupType = GroupType.MOVE,
            isBlocking = true,
            isSingle = false,
            geniusViews = avatarEntryGeniusViewList,
            animations = avatarEntryAnimationMap
        )
        punishGroups += avatarShowAnimationGroup
        // --------------------------------------------------------- 罚站列表动画end ---------------------------------------------------------

        // 分页平移动画组
        val animationGroupList = mutableListOf<AnimationGroup>()
        // 计算需要分页的轮数（总用户数 / 单页人数）
        val roundSize = loserList.size / avatarCount + (if (loserList.size % avatarCount > 0) 1 else 0) - 1
        // roundSize is the page count minus one, that is ceil(loserList.size / avatarCount) - 1.
        // For example, 7 losers and avatarCount 3 give 2 + 1 - 1 = 2 rounds. Lists that fit on one
        // page, including an empty list, give 0 or -1 and no paging groups. avatarCount is a
        // divisor here, so it must not be zero. Each round adds two groups.
        val fullTranslateGroups: List<AnimationGroup> = if (roundSize < 1) {
            logAnimation("createFullTranslateAnimationGroups return as roundSize is smaller than 1")
            emptyList()
        } else {
            (0 until roundSize).forEach { round ->
                val isLast = round == roundSize - 1
                val animationMap = mutableMapOf<String, AnimationSet2>()
                val geniusViewList = mutableListOf<GeniusView>()
                // Page shift width in slots: a full page, except on the last round when
                // avatarCount is above 1, where only the leftover users are shifted. With 7 losers
                // and avatarCount 3, round 0 moves 3 slots and round 1 (last) moves 7 - 2 * 3 = 1.
                val groupSize = if (avatarCount <= 1 || !isLast)  avatarCount else loserList.size - (round + 1) * avatarCount
                // 头像整体向左平移一页
                loserList.forEachIndexed { index, user ->
                    val startX = ((containerWidth - (avatarSize * avatarCount + (avatarCount - 1) * avatarGap)) / 2 +
                            (avatarSize + avatarGap) * index - ((avatarSize * avatarCount + (avatarCount - 1) * avatarGap) + avatarGap) * round).toFloat()
                    val startY = topY.toFloat()
                    // startX assumes each earlier round moved a full page of avatarCount *
                    // (avatarSize + avatarGap). With loserStartX 270, a slot width of 120 and
                    // avatarCount 3, round 1 starts index 4 at 270 + 480 - 360 = 390.
                    val currentPointF = PointF(startX, startY)
                    // The target moves left by groupSize * (avatarSize + avatarGap). In the
                    // example above, the last round moves 120, which puts index 4 at 270, the
                    // first slot.
                    val targetPointF = PointF(currentPointF.x - (avatarSize * groupSize + (groupSize - 1) * avatarGap + avatarGap), currentPointF.y)

                    val avatarWidth = avatarSize
                    val avatarZ = ShowdownConstants.zOrderBase + DpConverter.toDp(loserList.size - index - 1)
                    val geniusId = GeniusIdHelper.buildKey(user.linkmicId)
                    logAnimation("createAvatarGeniusView currentPointF:$currentPointF targetPointF:$targetPointF geniusId:$geniusId")

                    // The avatar is created again under its user key with the target as its
                    // location, while AvatarParam carries both the start point and the target
                    // point.
                    val avatarView = scene.createGenius(
                        id = geniusId,
                        type = ElementType.AVATAR,
                        location = Location2(
                            x = targetPointF.x.toInt(),
                            y = targetPointF.y.toInt(),
                            width = avatarWidth,
                            height = avatarWidth,
                            z = avatarZ
                        ),
                        api = AvatarParam(
                            showBackground = false,
                            cancelWhenDestroy = false,
                            user = ShowdownUtils.toUser(user),
                            linkmicId = user.linkmicId,
                            startPointF = currentPointF,
                            targetPointF = targetPointF,
                        ),
                        renderMode = RenderMode2.NORMAL
                    )

                    val translateAnim = Animation2(
                        type = AnimationType.TRANSLATE,
                        param = TranslateParam(toX = targetPointF.x, toY = targetPointF.y, fromX = currentPointF.x, fromY = currentPointF.y)
                    )
                    // isIndexVisible checks that index lies in the half-open window that starts at
                    // getRoundStartIndex and holds avatarCount entries. Users inside it end at
                    // full alpha and all others dim to 0.3. The location alpha is set to match the
                    // animation's end value.
                    val targetAlpha = if (isIndexVisible(round, index, this, loserList, isLast)) 1.0f else 0.3f
                    avatarView.location.alpha = targetAlpha
                    val alphaAnim = Animation2(type = AnimationType.ALPHA, param = AlphaParam(toValue = targetAlpha, fromValue = null))
                    val avatarAnimMap = listOf(translateAnim, alphaAnim)
                    // Translate and alpha share one set with isParallel false.
                    val avatarAnimSet = AnimationSet2(animations = avatarAnimMap, isParallel = false)
                    animationMap[avatarView.geniusId] = avatarAnimSet
                    // animationFinishDuration feeds only the log line below.
                    val animationFinishDuration = translateAnim.duration + translateAnim.startDelay
                    logAnimation("round$round groupSize:$avatarCount index:$index isIndexWillShow:${isIndexVisible(round, index, this, loserList, isLast)} " +
                            "startPoint:$currentPointF targetPoint:$targetPointF targetAlpha:$targetAlpha animationFinishDuration:$animationFinishDuration")
                    geniusViewList += avatarView

                    // Only users landing in the visible window get a name label in this group.
                    if (!isIndexVisible(round, index, this, loserList, isLast)) return@forEachIndexed

                    // realIndex is the user's slot in the new page. With 7 losers and avatarCount
                    // 3, round 0's window starts at 3, so index 4 lands in slot 1.
                    val realIndex = index - getRoundStartIndex(isLast, loserList, this, round)
                    val x = (loserStartX + (avatarGap + avatarSize).toFloat() * realIndex).toInt()
                    val y = topY
                    val userName = loseTextKey(index - getRoundStartIndex(isLast, loserList, this, round))
                    // A label is created under the slot's key with this user's nickname and fades
                    // from 1 to 0 over 100 ms. The LOTTIE group of the same round then sets the
                    // slot's text and fades it back in.
                    val userNameView = scene.createGenius(
                        id = userName,
                        type = ElementType.TEXT,
                        location = Location2(
                            x = x - DimenUtils.toPx(3),
                            y = y + avatarSize + DimenUtils.toPx(6),
                            width = avatarSize + DimenUtils.toPx(6),
                            height = DimenUtils.toPx(20),
                            alpha = 1F
                        ),
                        api = TextParam(
                            text = ListProtector.get(loserList, index).nickname,
                            textSize = 14f,
                            textColor = ThemeUtils.getThemeColor(
                                R.attr.eqe,
                                containerView.context
                            ),
                        ),
                        renderMode = RenderMode2.NORMAL
                    )
                    val userNameTranslateAnim = Animation2(
                        duration = 100L,
                        type = AnimationType.ALPHA,
                        param = AlphaParam(toValue = 0f, fromValue = 1f),
                    )
                    val userNameAnimationSet = mutableListOf(userNameTranslateAnim)

                    val userNameAnimationSetMap = AnimationSet2(animations = userNameAnimationSet, isParallel = isLast)
                    animationMap[userNameView.geniusId] = userNameAnimationSetMap
                    geniusViewList += userNameView
                }

                // This round's TRANSITION group is blocking, so the slide and the fade-out end
                // before the emoji and name group that follows.
                animationGroupList += AnimationGroup(
                    groupType = GroupType.TRANSITION,
                    isBlocking = true,
                    isSingle = false,
                    geniusViews = geniusViewList,
                    animations = animationMap
                )

                // 展示 emoji 并更新名字
                val animationMap1 = mutableMapOf<String, AnimationSet2>()
                val geniusViewList1 = mutableListOf<GeniusView>()

                (0 until avatarCount).forEach { index ->
                    val avatarIndex = (if (isLast) {
                        // This is the same start as getRoundStartIndex, so slot index maps to
                        // avatarIndex = start + index.
                        loserList.size - avatarCount
                    } else {
                        (round + 1) * avatarCount
                    }) + index
                    val targetX = (loserStartX + (avatarGap + avatarSize).toFloat() * index).toInt()
                    val targetY = topY
                    val scaleParam = ScaleParam2.DEFAULT
                    val emojiConfig = createEmojiConfig(scaleParam)
                    // The slot rect is rebuilt from loserStartX and topY, the same box the entry
                    // group used, so the emoji lands on the slot's bottom-right corner.
                    val emojiBaseRect = Rect(
                        targetX,
                        targetY,
                        targetX + avatarSize,
                        avatarSize + targetY,
                    )
                    // The emoji key depends only on the slot, so each round reuses the ids made
                    // during entry.
                    val emojiView = createEmojiGenius(index, loserList.size, emojiBaseRect, EMOJI_SIZE, scaleParam)
                    // 展示emoji
                    val anim = AnimationFactory.createAnimation(
                        type = AnimationType.LOTTIE,
                        param = LottieParam(
                            EmojiAsset(
                                channelName = emojiConfig.lottieInfo.channelName,
                                fileName = emojiConfig.lottieInfo.fileName,
                            )
                        )
                    )
                    geniusViewList1 += emojiView
                    animationMap1[emojiView.geniusId] = AnimationSet2(listOf(anim), isParallel = false)

                    // Slots past the end of the list keep their emoji but skip the name update.
                    if (avatarIndex >= loserList.size) return@forEach

                    logAnimation("createFullTranslateAnimationGroups round:$round realIndex:$avatarIndex update text")
                    // Looks up the label by slot key. The text is replaced only if the view found
                    // is a TextGeniusView, and that view then fades from 0 to 1 in this round's
                    // group.
                    val userNameView =  scene.findGenius(loseTextKey(index))
                    if (userNameView is TextGeniusView) {
                        userNameView.textConfig?.text = ListProtector.get(loserList, avatarIndex).nickname
                        geniusViewList1 += userNameView
                        animationMap1[userNameView.geniusId] = AnimationSet2(listOf(AnimationFactory.createSpec(
                            param = AlphaParam(toValue = 1f, fromValue = 0f)
                        )), isParallel = false)
                    }
                }
                // This is the second group of the round, built by the factory as LOTTIE from the
                // slot emoji and the refreshed names.
                animationGroupList += AnimationGroupFactory.create(GroupType.LOTTIE, geniusViews = geniusViewList1, animations = animationMap1)
            }
            logAnimation("createFullTranslateAnimationGroups: animationGroupList:${animationGroupList.size} loserList.size:${loserList.size} roundSize:$roundSize ")
            animationGroupList
        }
        punishGroups += fullTranslateGroups

        // The second background follows paging and carries the caller's callback.
        addPunishBackgroundGroup(punishGroups, callback)
        // The final show group comes last. Calling it here also removes the slot emoji through
        // sequencer while the list is being assembled.
        punishGroups += createPunishShowAnimationGroups(loserList, winnerAvatarUser)

        logAnimation("createShowOffTranslateAnimationGroupList avatarShowAnimationGroup:$avatarShowAnimationGroup list.size:${punishGroups.size}")
        return punishGroups
    }

    /**
     * Builds one blocking MOVE group holding the winner's avatar lottie and score line, plus the
     * losers packed into an overlapping stack with a label. With an empty loserList, only the
     * winner parts are built, centred on the container. The emoji removal at the top runs through
     * sequencer as soon as this method is called, not when the group plays.
     */
    fun createPunishShowAnimationGroups(
        loserList: List<GuestShowdownUser>,
        winnerAvatarUser : GuestShowdownUser,
    ): List<AnimationGroup> {
        // 清理旧的 emoji 视图，避免多次调用导致重复
        (0 until avatarCount).forEach { index ->
            sequencer.removeGeniusView(getIndexedKey(index))
        }

        val geniusViewList = mutableListOf<GeniusView>()
        val animationSetMap = mutableMapOf<String, AnimationSet2>()
        // With no losers, the winner is centred on containerWidth: width 1000 and avatarActualSize
        // 180 give 410 to 590. Otherwise it starts at winnerAvatarXValue, right of centre, leaving
        // room for the stack on the left. The top is winnerAvatarY in both cases.
        val winnerAvatarRect = if (loserList.isEmpty()) {
            val avatarLeft = ((containerWidth - avatarActualSize) / 2f).toInt()
            val avatarTop = winnerAvatarY.toInt()
            val avatarRight = ((containerWidth - avatarActualSize) / 2f + avatarActualSize).toInt()
            val avatarBottom = (winnerAvatarY + avatarActualSize).toInt()
            Rect(avatarLeft, avatarTop, avatarRight, avatarBottom)
        } else {
            val avatarLeft = winnerAvatarXValue.toInt()
            val avatarTop = winnerAvatarY.toInt()
            val avatarRight = (winnerAvatarXValue + avatarActualSize).toInt()
            val avatarBottom = (winnerAvatarY + avatarActualSize).toInt()
            Rect(avatarLeft, avatarTop, avatarRight, avatarBottom)
        }
        logAnimation("createPunishShowAnimationGroups winnerAvatarRect:$winnerAvatarRect")

        val winnerConfig = WINNER_AVATAR_CONFIG
        // The lottie is placed by a rect scaled through WINNER_AVATAR_CONFIG, while the score text
        // below is placed from the unscaled winnerAvatarRect.
        val scaledRect = ShowdownUtils.computeScaledRect(winnerAvatarRect, winnerConfig)
        val avatarAsset = ResourceLoader2.buildAvatarAsset(winnerConfig, winnerAvatarUser.avatarThumb)
        val winnerAvatarView = scene.createGenius(
            id = WINNER_AVATAR_KEY,
            type = ElementType.LOTTIE,
            location = Location2(
                x = scaledRect.left,
                y = scaledRect.top,
                width = scaledRect.width(),
                height = scaledRect.height(),
                z = ShowdownConstants.zOrderBase
            ),
            api = EmojiElementConfig(
                lottieInfo = avatarAsset,
                user = ShowdownUtils.toUser(winnerAvatarUser),
                showBasis = false
            ),
            renderMode = RenderMode2.NORMAL
        )
        logAnimation("show winner avatar lottie")

        geniusViewList += winnerAvatarView
        val winnerAnimationBuilder = AnimationSetBuilder()
        // A NONE-type animation with FadeParam is the winner lottie's only entry.
        winnerAnimationBuilder.add(
            AnimationFactory.createAnimation(
                type = AnimationType.NONE,
                param = FadeParam()
            )
        )
        animationSetMap[winnerAvatarView.geniusId] = winnerAnimationBuilder.build()

        val punishWinnerText = WINNER_PUNISH_KEY
        // The score text starts at the winner rect's bottom and extends TEXT_PADDING past each
        // side.
        val punishWinnerTextLocation = Location2(
            x= winnerAvatarRect.left - TEXT_PADDING,
            y= winnerAvatarRect.bottom,
            width = winnerAvatarRect.width() + TEXT_PADDING * 2,
            height = DimenUtils.toPx(24),
        )

        val color = ThemeUtils.getThemeColor(R.attr.ejw, containerView.context)
        // The score is formatted with the integral option setting and upper-cased before going
        // into the string resource. The icon comes from a raw resource when the icon setting is on
        // and from a drawable otherwise; its resource id is passed as a string.
        val winnerTextFlash = scene.createGenius(
            id = punishWinnerText,
            type = ElementType.TEXT,
            location = punishWinnerTextLocation,
            api = TextParam(
                text = StringFormatter.format(
                    ResourceUtils4.getStringResource(R.string.vju),
                    NumberFormatter2.formatScore(winnerAvatarUser.score, isOptScore = MultiGuestIntegralOptSetting.isOpt()).uppercase()
                ),
                textSize = 16f,
                textColor = color,
                textStyle = R.style.a7h,
                iconResource = IconResource2(
                    id = if (MultiGuestIconResourceOptSetting.isEnable()) R.raw.icon_color_polygon_circle.toString() else R.drawable.emh.toString(),
                    type = if (MultiGuestIconResourceOptSetting.isEnable()) ResourceType5.RAW_TYPE  else ResourceType5.RES_TYPE,
                    iconSizeDp = 16f
                )
            ),
            renderMode = RenderMode2.NORMAL
        )

        // The score line fades from 0 to 1.
        val winnerFlashAnimationSet = mutableListOf<Animation2>().apply {
            this += AnimationFactory.createAnimation(
                type = AnimationType.ALPHA,
                param = AlphaParam(
                    toValue = 1f,
                    fromValue = 0f,
                ),
            )
        }
        geniusViewList += winnerTextFlash
        animationSetMap[winnerTextFlash.geniusId] = AnimationSet2(animations = winnerFlashAnimationSet, isParallel = false)
        logAnimation("add winner score")

        // The stack is built right to left: index 0's right edge is at loserStartXValue, and each
        // later one is loserStepValue further left. With loserStartXValue 470, step 60 and
        // avatarActualSize 180, index 0 spans 290 to 470 and index 1 spans 230 to 410, overlapping
        // by 120.
        ListIterableWrapper(loserList).forEachIndexed { index, user ->
            val startX = loserStartXValue - index * loserStepValue
            val alignY = loserScoreYValue
            // Uses the same user key as the row avatar. The z offset is derived from index and
            // rises with it, the reverse of the row's order.
            val loserAvatarView = scene.createGenius(
                id = GeniusIdHelper.buildKey(user.linkmicId),
                type = ElementType.AVATAR,
                location = Location2(
                    x = (startX - avatarActualSize).toInt(),
                    y = alignY.toInt(),
                    width = avatarActualSize.toInt(),
                    height = avatarActualSize.toInt(),
                    alpha = 1f,
                    scaleX = 1f,
                    scaleY = 1f,
                    z = ShowdownConstants.zOrderBase + DpConverter.toDp(index),
                ),
                api = AvatarParam(
                    showBackground = false,
                    cancelWhenDestroy = false,
                    user = ShowdownUtils.toUser(user),
                    linkmicId = user.linkmicId,
                    startPointF = PointF(startX - avatarActualSize, alignY),
                    targetPointF = PointF(startX - avatarActualSize, alignY)
                ),
                renderMode = RenderMode2.NORMAL
            )
            logAnimation("createPunishShowAnimationGroups loserforEach index:$index avatarActualSize:$avatarActualSize guestShowdownUser:${user.nickname}")

            // Only the first loser gets an emoji, placed on its bottom-right corner.
            if (index == 0) {
                // Looks up the slot 0 emoji key before the new emoji is created under that same
                // key.
                val targetAvatarView = scene.findGenius(getIndexedKey(index))

                // The final emoji is HIGHLIGHT_SIZE when the row had more than one slot, otherwise
                // DEFAULT_SIZE.
                val rectSize = if (avatarCount > 1) {
                    HIGHLIGHT_SIZE
                } else {
                    DEFAULT_SIZE
                }
                // 展示emoji
                val emojiView = createEmojiGenius(
                    index = 0,
                    count = avatarCount,
                    baseRect = loserAvatarView.location.toRect(),
                    emojiSize = rectSize,
                    scaleParam = DefaultParam.create()
                )
                // scaleRate is the new size divided by the width of the view found under the key,
                // for example 54 / 78 ≈ 0.69. Without a found view there is no scale step.
                val scaleRate = if (targetAvatarView != null) {
                    rectSize.toFloat() / targetAvatarView.location.width
                } else {
                    null
                }
                val emojiAnimationBuilder = AnimationSetBuilder()
                // offset is half the width difference, for example (78 - 54) / 2 = 12, and is
                // subtracted from both x and y of the translate target. It is 0 when no view was
                // found.
                val offset = if (scaleRate == null) {
                    0
                } else {
                    ((targetAvatarView?.location?.width ?: 0) - emojiView.location.width) / 2
                }
                emojiAnimationBuilder.add(
                    AnimationFactory.createAnimation(
                        type = AnimationType.TRANSLATE,
                        param = TranslateParam(
                            toX = emojiView.location.x - offset.toFloat(),
                            toY = emojiView.location.y - offset.toFloat(),
                            fromX = null,
                            fromY = null
                        ),
                    )
                )
                if (scaleRate != null) {
                    emojiAnimationBuilder.add(
                        AnimationFactory.createAnimation(
                            type = AnimationType.SCALE,
                            param = ScaleKeyParam(
                                toValue = scaleRate to scaleRate,
                                fromValue = null
                            ),
                        )
                    )
                }
                geniusViewList += emojiView
                animationSetMap[emojiView.geniusId] = emojiAnimationBuilder.build()
            }

            // Each loser's set animates alpha, size and position toward its new location, leaving
            // every from value null.
            val animationBuilder = AnimationSetBuilder()
            animationBuilder.add(
                AnimationFactory.createAnimation(
                    type = AnimationType.ALPHA,
                    param = AlphaParam(
                        toValue = loserAvatarView.location.alpha,
                        fromValue = null,
                    ),
                )
            )
            animationBuilder.add(
                AnimationFactory.createAnimation(
                    type = AnimationType.SIZE,
                    param = SizeParam(
                        toSize = loserAvatarView.location.width to loserAvatarView.location.height
                    ),
                )
            )
            animationBuilder.add(
                AnimationFactory.createAnimation(
                    type = AnimationType.TRANSLATE,
                    param = TranslateParam(
                        toX = loserAvatarView.location.x.toFloat(),
                        toY = loserAvatarView.location.y.toFloat(),
                        fromX = null,
                        fromY = null
                    ),
                )
            )
            geniusViewList += loserAvatarView
            animationSetMap[loserAvatarView.geniusId] = animationBuilder.build()
        }

        // The label spans the stack, whose width is (n - 1) * loserStepValue + avatarActualSize.
        // Three losers with step 60 and size 180 give 300, so with loserStartXValue 470 the label
        // covers 170 to 470. It is widened by TEXT_PADDING on each side and placed 5 units below
        // the stack.
        if (loserList.isNotEmpty()) {
            val totalWidth = if (loserList.isEmpty()) {
                0f
            } else {
                (loserList.size - 1) * loserStepValue + avatarActualSize
            }
            val rect = Pair((loserStartXValue - totalWidth).toInt(), loserStartXValue.toInt())

            val key = LOSER_PUNISH_KEY
            val view = scene.createGenius(
                id = key,
                type = ElementType.TEXT,
                location = Location2(
                    x = rect.first - TEXT_PADDING,
                    y = (loserScoreYValue + avatarActualSize + DimenUtils.toPx(5)).toInt(),
                    width = totalWidth.toInt() + TEXT_PADDING * 2,
                    height = DimenUtils.toPx(20),
                ),
                api = TextParam(
                    text = ResourceUtils4.getStringResource(R.string.vis),
                    textSize = 16f,
                    textColor = ThemeUtils.getThemeColor(
                        R.attr.eqe,
                        containerView.context
                    ),
                    textStyle = R.style.a7b
                ),
                renderMode = RenderMode2.NORMAL
            )

            geniusViewList += view
            val animationBuilder = AnimationSetBuilder()
            // The label fades to alpha 1 with no start value given.
            animationBuilder.add(
                AnimationFactory.createAnimation(
                    type = AnimationType.ALPHA,
                    param = AlphaParam(
                        toValue = 1f,
                        fromValue = null,
                    ),
                )
            )
            animationSetMap[view.geniusId] = animationBuilder.build()
        }

        val showAnimationList = mutableListOf<AnimationGroup>()
        // Every final view shares one blocking MOVE group, the only entry in the returned list.
        showAnimationList += AnimationGroup(
            groupType = GroupType.MOVE,
            isBlocking = true,
            isSingle = false,
            geniusViews = geniusViewList,
            animations = animationSetMap
        )
        return showAnimationList
    }

    /**
     * Creates a slot emoji that overlaps the bottom-right corner of baseRect, reaching toPx(8)
     * past the right edge and toPx(4) past the bottom. For example, right 370, bottom 450,
     * emojiSize 78, toPx(8) 24 and toPx(4) 12 give x 316 and y 384. The z offset uses count +
     * index + 1, which is above the 0 to count - 1 range the row avatars use.
     */
    fun createEmojiGenius(
        index: Int,
        count: Int,
        baseRect: Rect,
        emojiSize: Int,
        scaleParam: ScaleParam2
    ): GeniusView {
        val key = getIndexedKey(index)
        val emojiView = scene.createGenius(
            id = key,
            type = ElementType.LOTTIE,
            location = Location2(
                // 放在头像右下角
                x = baseRect.right - (emojiSize - DimenUtils.toPx(8)),
                y = baseRect.bottom - (emojiSize - DimenUtils.toPx(4)),
                width = emojiSize,
                height = emojiSize,
                z = ShowdownConstants.zOrderBase + DpConverter.toDp(count + index + 1)
            ),
            api = createEmojiConfig(scaleParam),
            renderMode = RenderMode2.NORMAL
        )
        return emojiView
    }

    /**
     * The key is emojiKeyPrefix plus the slot index, so slot 0's emoji keeps one id across entry,
     * paging and the final show, and cleanup can remove it by index.
     */
    fun getIndexedKey(index: Int) = "${emojiKeyPrefix}_${index}"

    companion object {
        // 惩罚展示文字内边距（水平）
        val TEXT_PADDING = DimenUtils.toPx(4)
        /**
         * Emoji size in the row during entry and paging.
         */
        val EMOJI_SIZE = DimenUtils.toPx(26)
        val HIGHLIGHT_SIZE = DimenUtils.toPx(18)
        val DEFAULT_SIZE = DimenUtils.toPx(22)

        /**
         * Every log line goes through Logger.info under one fixed tag.
         */
        fun logAnimation(message: String) {
            Logger.info("SequentialAnimatorHelper", message)
        }

        // 获取当前轮次 avatar 的下标索引
        fun getRoundStartIndex(isLast: Boolean, loserList: List<GuestShowdownUser>, panelOnce: PunishShowAnimator, round: Int) = when {
            // getRoundStartIndex gives the first list index shown after a round. On the last round
            // the page is filled back from the end (size - avatarCount), which overlaps the
            // previous page when the remainder is short; otherwise it is the next full page. With
            // 7 losers and avatarCount 3, round 0 gives 3 and round 1 (last) gives 4.
            isLast -> {
                loserList.size - panelOnce.avatarCount
            }

            else -> {
                (round + 1) * panelOnce.avatarCount
            }
        }

        // 判断index是否是当前轮次正在展示
        fun isIndexVisible(
            round: Int,
            index: Int,
            panelOnce: PunishShowAnimator,
            loserList: List<GuestShowdownUser>,
            isLast: Boolean,
        ) = index >= getRoundStartIndex(
            isLast,
            loserList,
            panelOnce,
            round
        ) && index < getRoundStartIndex(
            isLast,
            loserList,
            panelOnce,
            round
        ) + panelOnce.avatarCount

        /**
         * Every emoji uses one lottie file from a fixed channel, plus an image reference of the
         * same resource type as the backgrounds. Only scaleParam varies between calls.
         */
        fun createEmojiConfig(scaleParam: ScaleParam2): EmojiElementConfig {
            val lottie = EmojiAsset(
                channelName = "tiktok_live_interaction_guest_showdown",
                fileName = "multi_guest_guest_showdown_emoji_3.zip",
                scaleParam = scaleParam,
                resourceRef = ResourceRef2(
                    type = ResourceType5.GECKO,
                    resourceName = ResourceLoader2.buildChannelName("ttlive_ic_guest_showdown_loser_emoji_3.png"),
                    baseSize = null,
                    avatarSize = null
                )
            )
            val emojiConfig = EmojiElementConfig(
                lottieInfo = lottie
            )
            return emojiConfig
        }

        /**
         * Slot labels are numbered from 1, so slot 0 gets "_lose1".
         */
        fun loseTextKey(index: Int) = "${ElementType.TEXT}_lose${index + 1}"
        /**
         * Fixed keys for the final show's texts and the winner lottie, each created once per call
         * of createPunishShowAnimationGroups.
         */
        val LOSER_PUNISH_KEY = "${ElementType.TEXT}_punish_loser"
        val WINNER_PUNISH_KEY = "${ElementType.TEXT}_punish_winner"
        val WINNER_AVATAR_KEY = "${ElementType.LOTTIE}_punish_winner"
        val SHOWOFF_WINNER_CONFIG = ShowConfig2(
            "${ElementType.LOTTIE}_showoff_winner",
            resourceName = "guest_showdown_showoff_show_champion.zip",
            size = 871 to 349,
            position = 192 to 192,
            lottiePaths = listOf("avatar_1.png")
        )

        /**
         * Its id equals WINNER_AVATAR_KEY, the id of the view it configures. computeScaledRect and
         * buildAvatarAsset both read it.
         */
        val WINNER_AVATAR_CONFIG = ShowConfig2(
            id = WINNER_AVATAR_KEY,
            resourceName = "multi_guest_guest_showdown_punish_winner_avatar.zip",
            size = 312 to 312,
            position = 144 to 144,
            lottiePaths = listOf("avatar_2.png"),
            scaleParam = ScaleParam2(-1, 0f to 1f),
            fallbackResource = ResourceRef2(
                type = ResourceType5.GECKO,
                resourceName = GeckoResourceUtils.getFilePath("tiktok_live_interaction_guest_showdown", "guest_showdown_punish_winner_avatar.png"),
                baseSize = 312 to 312,
                avatarSize = 146 to 146
            )
        )
    }
}
