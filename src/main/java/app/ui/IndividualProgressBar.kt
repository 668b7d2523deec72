/*
 * Draws a horizontal bar split into up to four gradient segments, one per team, whose widths
 * follow the team scores, and reports segment geometry to listeners. Recomputation enters through
 * calculatePosition (host only, optionally delayed), the rivalSmoke setter or onLayout, and runs
 * calculatePositionImmediate, which asks calculatePositionInternal to fill targetDividerPositions
 * with start/end x pairs. Those pairs are then copied into displayedDividerPositions and the
 * public dividerPosition array, which getDividerStart, getDividerEnd and onDraw read. Listeners
 * set through the four setters are only notified by recomputations that happen after they are
 * registered.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaAnimationTimingSettings
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchScoreTrackSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.max
import kotlin.math.min

class IndividualProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

  /**
   * One Paint is shared by every segment; onDraw replaces its shader for each segment before
   * drawing.
   */
  private val paint by lazy { Paint() }

  /**
   * Eight floats hold start/end x pairs for at most four teams: slot 2i is the start of team i and
   * slot 2i+1 its end.
   */
  private val displayedDividerPositions: FloatArray = FloatArray(8)

  /**
   * Written by calculatePositionInternal. Slots beyond the current team count are never cleared,
   * so they keep values from earlier layouts.
   */
  private val targetDividerPositions: FloatArray = FloatArray(8)

  /**
   * Two colors per segment: segment i uses entries 2i and 2i+1 as its gradient start and end.
   */
  private val gradientColors = arrayOf(
    DisplayUtils.getThemedColor(R.attr.elq, context),
    DisplayUtils.getThemedColor(R.attr.elp, context),
    DisplayUtils.getThemedColor(R.attr.elu, context),
    DisplayUtils.getThemedColor(R.attr.elv, context),
    DisplayUtils.getThemedColor(R.attr.ely, context),
    DisplayUtils.getThemedColor(R.attr.elx, context),
    DisplayUtils.getThemedColor(R.attr.els, context),
    DisplayUtils.getThemedColor(R.attr.elr, context)
  ).toList()

  /**
   * Five colors for the rivalSmoke style: segment i uses entries i and i+1, so neighbouring
   * segments share their boundary color.
   */
  private val rivalGradientColors = arrayOf(
    DisplayUtils.getThemedColor(R.attr.elq, context),
    DisplayUtils.getThemedColor(R.attr.elo, context),
    DisplayUtils.getThemedColor(R.attr.elt, context),
    DisplayUtils.getThemedColor(R.attr.elw, context),
    DisplayUtils.getThemedColor(R.attr.elr, context),
  ).toList()

  /**
   * Receives the team count and the dividerPosition array instance itself, not a snapshot.
   */
  private var dividerPositionUpdateCallback: ((Int, FloatArray) -> Unit)? = null

  /**
   * Arguments are start x, end x, team index, score and penalty score. The triple -1F, -1F, -1
   * means there is no first-rank segment to mark.
   */
  private var firstRankPositionUpdateCallback: FiveArgCallback<in Float, in Float, in Int, in Long, in Long, Unit>? =
    null

  /**
   * Only invoked when exactly two teams are laid out, with the first two list entries.
   */
  private var teamMatchScoreUpdateCallback: ((LiveMatchTeam, LiveMatchTeam) -> Unit)? = null

  /**
   * The Boolean is true for the first team. The returned text width is a lower bound for the width
   * of a low-scoring segment outside individual matches.
   */
  private var scoreTextMeasuredWidthCallback: ((Boolean) -> Float)? = null

  /**
   * Starts from the screen dimension and is replaced by the real view width in onLayout once the
   * view has a nonzero width.
   */
  private var totalWidth = ScreenDimensionUtils.screenDimensionOf(context).toFloat()

  fun setFirstRankPositionUpdateCallback(callback: FiveArgCallback<in Float, in Float, in Int, in Long, in Long, Unit>) {
    firstRankPositionUpdateCallback = callback
  }

  fun setDividerPositionUpdateCallback(callback: (Int, FloatArray) -> Unit) {
    dividerPositionUpdateCallback = callback
  }

  fun setTeamMatchScoreUpdateCallback(callback: (LiveMatchTeam, LiveMatchTeam) -> Unit) {
    teamMatchScoreUpdateCallback = callback
  }

  fun setGetScoreTextMeasuredWidthCallback(callback: (Boolean) -> Float) {
    scoreTextMeasuredWidthCallback = callback
  }

  /**
   * Cancelled before every immediate recompute, so positions are never updated by a running
   * animation and a recompute at the same time.
   */
  private var progressAnimator: ValueAnimator? = null

  /**
   * Number of segments onDraw paints. onLayout sets it from the team list size and
   * calculatePositionInternal overwrites it with the size passed in.
   */
  var validTeamSize = 0
    private set
  var animationProgress: Float = 0F
    private set
  /**
   * While true and rivalSmoke is off, segment 0 is drawn as a rounded path and segment 1 is
   * widened leftward by the view height. Turning it off drops the cached path so the next boost
   * builds a fresh one.
   */
  @set:JvmName("setIsBoosting")
  var isBoosting: Boolean = false
    set(value) {
      field = value
      if (value.not()) {
        rankPath = null
      }
      invalidate()
    }
  /**
   * Cached rounded outline for segment 0, handed back to buildRoundedPath on each boosted draw.
   */
  private var rankPath: Path? = null

  /**
   * Setting this recomputes at once with no reveal delay, but only when the match service is
   * enabled. While true, the first rank is treated as absent and every segment gets an equal
   * width.
   */
  var rivalSmoke = false
    set(value) {
      field = value
      val currentFirstRankIndex = if (rivalSmoke) -1 else firstRankIndex
      val matchTeamSize =
        LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.teamMembersLive?.value?.size
          ?: 0
      if (LiveInteractServices.getLiveMatchService().isEnabled) {
        calculatePositionImmediate(currentFirstRankIndex, matchTeamSize)
      }
    }

  //是否可以播放动画
  var canPlayRevealAnimation = true

  /**
   * Remembered so that onLayout can recompute with the last known first rank.
   */
  private var firstRankIndex = -1

  @Suppress("ConvertToStringTemplate")
  fun calculatePosition(firstRankIndex: Int, validTeamSize: Int) {
    if (!LiveInteractServices.getLiveMatchService().isHost) {
      return
    }
    this@IndividualProgressBar.firstRankIndex = firstRankIndex
    if (canPlayRevealAnimation) {
      HandlerHook.viewPostDelay(
        this,
        Runnable { calculatePositionImmediate(firstRankIndex, validTeamSize) },
        LiveMatchEnigmaAnimationTimingSettings.getScoreGrowAnimationDelay()
      )
    } else {
      calculatePositionImmediate(firstRankIndex, validTeamSize)
    }
  }

  /**
   * Runs the layout math, then publishes the result. The first-rank listener can be called both
   * from calculatePositionInternal and again here.
   */
  private fun calculatePositionImmediate(firstRankIndex: Int, validTeamSize: Int) {
    progressAnimator?.cancel()
    // Any exception is logged and swallowed, so copying, listener calls and invalidate still run
    // with whatever targets were already written.
    try {
      calculatePositionInternal(firstRankIndex, validTeamSize)
    } catch (e: Exception) {
      Logger.warn(
        "LiveMatchIndividualProgressBar",
        "calculatePositionImmediate: error = $e"
      )
    }
    // The order matters: dividerPosition must hold the new values before getDividerStart and
    // getDividerEnd read it below.
    System.arraycopy(targetDividerPositions, 0, displayedDividerPositions, 0, targetDividerPositions.size)
    System.arraycopy(displayedDividerPositions, 0, dividerPosition, 0, displayedDividerPositions.size)
    dividerPositionUpdateCallback?.invoke(validTeamSize, dividerPosition)
    // A negative index clears any first-rank marker.
    if (firstRankIndex < 0) {
      firstRankPositionUpdateCallback?.invoke(-1F, -1F, -1, 0L, 0L)
    } else {
      val inviteInfo =
        LiveInteractServices.getLiveMatchService().getInviteInfo(false)
      val matchTeamsValue = inviteInfo?.teamMembersLive?.value
      val firstRankTeamMember = matchTeamsValue?.getOrNull(firstRankIndex)
      // When no team exists at the index, no first-rank callback is sent from here.
      if (firstRankTeamMember != null) {
        val isEnigmaOn = UserService.getInstance().user().userInfo.enigmaInfo?.isEnigmaMaskOn == true
        // The round duration value is passed to getTeamScore as the id it compares against teamId.
        val enabledEnemyId =
          LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.roundDuration
        // Penalties are subtracted only while the playbook is still below PUNISH_START.
        val beforePunish =
          LiveInteractServices.getLiveMatchService().getPlaybook(false) < BattleState.PUNISH_START
        val startX = getDividerStart(firstRankIndex)
        val endX = getDividerEnd(firstRankIndex)
        val scoreValue =
          getTeamScore(firstRankTeamMember, isEnigmaOn, enabledEnemyId, beforePunish)
        val penaltyScore = firstRankTeamMember.penaltyScore
        // A marker is posted whenever score or penalty is positive. The switch delay applies only
        // in an individual match while the match service is disabled; otherwise the delay is 0.
        if (scoreValue > 0 || penaltyScore > 0) {
          HandlerHook.viewPostDelay(
            this,
            Runnable { firstRankPositionUpdateCallback?.invoke(startX, endX, firstRankIndex, scoreValue, penaltyScore) },
            if (MatchStateUtils.isIndividualMatch() && LiveInteractServices.getLiveMatchService().isEnabled.not()) LiveMatchEnigmaAnimationTimingSettings.getSwitchFirstRankProgressBarUpdateDelay() else 0L,
          )
        } else {
          firstRankPositionUpdateCallback?.invoke(-1F, -1F, -1, 0L, penaltyScore)
        }
      }
    }
    invalidate()
  }

  /**
   * Fills targetDividerPositions either with equal widths or with score-weighted widths, and
   * reports the first-rank segment.
   */
  private fun calculatePositionInternal(firstRankIndex: Int, validTeamSize: Int) {
    // More than four teams would overrun the eight-slot arrays, so targets stay unchanged.
    if (validTeamSize > 4) {
      Logger.error(
        "LiveMatchIndividualProgressBar",
        "calculatePositionInternal ERROR!, validTeamSize = $validTeamSize"
      )
      return
    }

    val inviteInfo =
      LiveInteractServices.getLiveMatchService().getInviteInfo(false)
    // Without invite info or a team list, the method returns before validTeamSize or the targets
    // change.
    val matchTeams =
      inviteInfo?.teamMembersLive?.value ?: return

    Logger.info(
      "LiveMatchIndividualProgressBar",
      "calculatePositionInternal: firstRankIndex = $firstRankIndex, validTeamSize = $validTeamSize, matchTeamSize = ${matchTeams.size}"
    )

    this.validTeamSize = validTeamSize
    val isEnigmaOn = UserService.getInstance().user().userInfo.enigmaInfo?.isEnigmaMaskOn == true
    val enabledEnemyId =
      LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.roundDuration
    val beforePunish =
      LiveInteractServices.getLiveMatchService().getPlaybook(false) < BattleState.PUNISH_START


    // Sums adjusted scores over every team in the list, not only the first validTeamSize.
    var totalScore: Long = 0
    matchTeams.forEach {
      totalScore += getTeamScore(it, isEnigmaOn, enabledEnemyId, beforePunish)
    }

    // The tracking snapshot records raw scores, without the penalty adjustment, for the first
    // validTeamSize teams, and only once the match has started. A missing team is stored under id
    // 0.
    if (LiveMatchScoreTrackSetting.enableTrack()) {
      val data = MatchScoreAccuracyHelper.data
      synchronized(data) {
        val value = data.matchStarted
        if (!value) {
          return@synchronized
        }
        data.teamScoreMap.clear()
        for (i in 0 until validTeamSize) {
          val teamId = matchTeams.getOrNull(i)?.teamId ?: 0L
          val teamScore = matchTeams.getOrNull(i)?.score ?: 0L
          data.teamScoreMap[teamId] = teamScore
          Logger.warn(
            "MatchScoreAccuracyHelper",
            "updateUIScoreBarScore: validTeamSize $validTeamSize, firstRankIndex $firstRankIndex, i $i,  teamId $teamId, teamScore $teamScore"
          )
        }
        data.cachedTeamScores = LinkedHashMap(MatchScoreAccuracyData.dataTeamScores)
      }
    }

    // update team score, less than 3 team
    if (validTeamSize == 2) {
      val firstRankTeamMember = matchTeams.getOrNull(0)
      val secondRankTeamMember = matchTeams.getOrNull(1)
      if (firstRankTeamMember != null && secondRankTeamMember != null) {
        teamMatchScoreUpdateCallback?.invoke(firstRankTeamMember, secondRankTeamMember)
      }
    }

    val playbook = LiveInteractServices.getLiveMatchService().getPlaybook(false)

    // Equal split when there are no points, when there is no first rank in an individual match
    // outside the punish phase, or while rivalSmoke is on. Example: width 1000 with 4 teams gives
    // pairs (0,250), (250,500), (500,750), (750,1000).
    if (totalScore == 0L ||
      (firstRankIndex < 0 && playbook != BattleState.PUNISH_START && MatchStateUtils.isIndividualMatch()) ||
      rivalSmoke
    ) {
      //总分为 0 或不按分数分配时，平均分配各组的宽度
      val perTeamWidth = totalWidth / validTeamSize
      for (i in 0 until validTeamSize) {
        // Guards the array bounds for any index past the fourth team.
        if (i * 2 + 1 < targetDividerPositions.size) {
          targetDividerPositions[i * 2] = i * perTeamWidth
          targetDividerPositions[i * 2 + 1] = (i * perTeamWidth + perTeamWidth)
        }
      }

      // A first-rank index is only reported if it is inside both the laid-out teams and the team
      // list.
      if (firstRankIndex < validTeamSize && firstRankIndex >= 0 && firstRankIndex < matchTeams.size) {
        val firstRankScore = getTeamScore(ListProtector.get(matchTeams, firstRankIndex), isEnigmaOn, enabledEnemyId, beforePunish)
        val penaltyScore = matchTeams.getOrNull(firstRankIndex)?.penaltyScore ?: 0L
        // In an individual match with the service disabled, the report is deferred through
        // SwitchFirstRankRunnable by the switch delay setting.
        if (MatchStateUtils.isIndividualMatch() && LiveInteractServices.getLiveMatchService().isEnabled.not()) {
          val runnable = SwitchFirstRankRunnable(
            view = this,
            firstRankIndex = firstRankIndex,
            firstRankScore = firstRankScore,
            firstRankPenaltyScore = penaltyScore,
          )
          HandlerHook.viewPostDelay(
            this,
            runnable,
            LiveMatchEnigmaAnimationTimingSettings.getSwitchFirstRankProgressBarUpdateDelay()
          )
        } else {
          firstRankPositionUpdateCallback?.invoke(
            targetDividerPositions[firstRankIndex * 2],
            targetDividerPositions[firstRankIndex * 2 + 1],
            firstRankIndex,
            firstRankScore,
            penaltyScore,
          )
        }
      } else {
        firstRankPositionUpdateCallback?.invoke(-1F, -1F, -1, 0L, 0L)
      }

      Logger.info(
        "LiveMatchIndividualProgressBar",
        "total score = $totalScore size = $validTeamSize\n" +
          " validTeamSize = $validTeamSize\n targetDividerPositions = " +
          targetDividerPositions.toDebugString()
      )
      return
    }


    // 定义每个分组的宽度数组
    val widthArray = FloatArray(validTeamSize)

    // The team count is fetched again so the first pass never reads past the list.
    var matchTeamsValueSize = 0

    val currentInviteInfo =
      LiveInteractServices.getLiveMatchService().getInviteInfo(false)
    if (currentInviteInfo != null) {
      val matchTeamsValue = currentInviteInfo.teamMembersLive?.value
      if (matchTeamsValue != null) {
        matchTeamsValueSize = matchTeamsValue.size
      }
    }

    // 最大四个人
    val farestLoopCount = min(validTeamSize, matchTeamsValueSize)

    // Starts as the total and loses each low-scoring team's score, leaving the points that share
    // the remaining width.
    var remainedScore = totalScore
    // 第一次遍历：计算所有分数小于等于总分20%的分组宽度，并统计剩余分数
    for (i in 0 until farestLoopCount) {
      val currentTeam = ListProtector.get(matchTeams, i)
      val teamScore = getTeamScore(currentTeam, isEnigmaOn, enabledEnemyId, beforePunish)

      // Teams at or below 20% of the total get a fixed width instead of a proportional one.
      // Example: total 1000, score 150 is at most 200, so the team gets 10% of totalWidth and
      // remainedScore drops to 850.
      if (teamScore <= totalScore * 0.2f) {
        //单人赛时使用 10% 的宽度，否则取 10% 宽度与分数文字宽度中的较大值
        widthArray[i] = if (MatchStateUtils.isIndividualMatch()) {
          val defaultWidth = totalWidth * 0.1f
          defaultWidth
        } else {
          // Outside individual matches the minimum is the larger of 10% and the score text width,
          // plus a 22dp end margin while a 1v1 match is active with its data source enabled.
          val marginEnd =
            if (LiveInteractServices.getLiveMatchHelper().matchDataSource?.isEnabled == true && MatchStateUtils.isMatch1v1Active()) DisplayUtils.dpToPx(22F).toInt() else 0
          val defaultWidth = totalWidth * 0.1f
          marginEnd + max(defaultWidth, scoreTextMeasuredWidthCallback?.invoke(i == 0) ?: 0f)
        }
        remainedScore -= teamScore
      }
    }

    Logger.info(
      "LiveMatchIndividualProgressBar",
      "total score = $totalScore size = $validTeamSize remained score = $remainedScore \n" +
        " width array = ${widthArray.toDebugString()}"
    )


    val sumOfWidthArray = widthArray.sum()
    // Width left for the teams that scored above 20%.
    val totalWidthOfRestPart = totalWidth - sumOfWidthArray


    // 第二次遍历：迭代所有分数大于总分20%的分组，按计算方式赋值
    for (i in widthArray.indices) {
      // 获取当前宽度
      val currentWidth = widthArray[i]

      // The last segment always takes the leftover. Together with the later block it ends at
      // totalWidth minus the other widths, whatever width it had before. Example: others 550, own
      // 100 gives 350 here; the later step adds the 100 back, giving 450.
      if (i == widthArray.size-1) {
        // 如果是最后一个，先用 totalWidth 减去所有元素的和
        widthArray[i] = totalWidth - widthArray.sum()
      } else if (currentWidth < 0.01f && remainedScore > 0 && i < matchTeams.size) {
        // 计算当前项的新宽度
        val teamScore = getTeamScore(ListProtector.get(matchTeams, i), isEnigmaOn, enabledEnemyId, beforePunish)
        // Integer arithmetic: the rest width is truncated to whole pixels and the division drops
        // the remainder, which the last segment absorbs. Example: width 1000, scores 100/450/450
        // give 100, then 450*900/900 = 450, then 450 for the last team.
        widthArray[i] = ((teamScore * totalWidthOfRestPart.toLong()) / remainedScore).toFloat()
      }

      // 更新 rest 中的最后一项，使其补齐
      if (i == widthArray.size - 1) {
        // Re-sums after the assignment above, so the adjustment added to the original width makes
        // all widths add up to totalWidth exactly.
        val sumOfOtherWidth = widthArray.sum()
        val originalLastWidth = widthArray[i]
        val splitted = totalWidth - sumOfOtherWidth
        widthArray[i] = splitted + originalLastWidth
      }

      // Start is the sum of widths before i and end the sum through i. Only earlier, already final
      // widths are read.
      targetDividerPositions[i * 2] =
        widthArray.toList().subList(0, i).sum().toFloat()

      targetDividerPositions[i * 2 + 1] =
        widthArray.toList().subList(0, i + 1).sum().toFloat()

    }

    Logger.info(
      "LiveMatchIndividualProgressBar",
      "divider list ${targetDividerPositions.toDebugString()}"
    )
    Logger.info(
      "LiveMatchIndividualProgressBar",
      "firstRankIndex = $firstRankIndex"
    )

    // After the proportional layout, the first-rank segment is reported. An index past the team
    // list returns without any callback.
    if (firstRankIndex >= 0) {

      if (firstRankIndex >= matchTeams.size) {
        return
      }

      val firstRankScore =
        getTeamScore(ListProtector.get(matchTeams, firstRankIndex), isEnigmaOn, enabledEnemyId, beforePunish)
      val penaltyScore = matchTeams.getOrNull(firstRankIndex)?.penaltyScore ?: 0L
      val firstRankStart = targetDividerPositions[firstRankIndex * 2]
      val firstRankEnd = targetDividerPositions[firstRankIndex * 2 + 1]

      // Unlike calculatePositionImmediate, only a positive score posts a marker here; a zero score
      // clears it but still passes the penalty.
      if (firstRankScore > 0) {
        HandlerHook.viewPostDelay(
          this,
          Runnable { firstRankPositionUpdateCallback?.invoke(firstRankStart, firstRankEnd, firstRankIndex, firstRankScore, penaltyScore) },
          if (MatchStateUtils.isIndividualMatch() && LiveInteractServices.getLiveMatchService().isEnabled.not()) LiveMatchEnigmaAnimationTimingSettings.getSwitchFirstRankProgressBarUpdateDelay() else 0L,
        )
      } else {
        firstRankPositionUpdateCallback?.invoke(-1F, -1F, -1, 0L, penaltyScore)
      }
    } else {
      firstRankPositionUpdateCallback?.invoke(-1F, -1F, -1, 0L, 0L)
    }

  }

  /**
   * A nonzero width replaces the screen-based width. The recompute goes through calculatePosition,
   * so on non-host devices only totalWidth and validTeamSize change.
   */
  override fun onLayout(
    changed: Boolean,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    if (width != 0) {
      totalWidth = width.toFloat()
      val matchTeamSize =
        LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.teamMembersLive?.value?.size
          ?: 0
      validTeamSize = matchTeamSize
      Logger.info(
        "LiveMatchIndividualProgressBar",
        "onLayout, validTeamSize = $validTeamSize, calculatePosition"
      )
      calculatePosition(firstRankIndex, validTeamSize)
      invalidate()
    }
    Logger.error(
      "LiveMatchIndividualProgressBar",
      "onLayout, change = $changed screenWidth = $totalWidth " +
        ",left = $left, top = $top, right = $right, bottom = $bottom"
    )
  }

  /**
   * Reads the published dividerPosition array, not the targets. An index outside 0..3 yields 0.
   */
  private fun getDividerStart(index: Int): Float {
    if (!index.isValidIndex()) {
      return 0F
    }

    return dividerPosition[index * 2]
  }

  private fun getDividerEnd(index: Int): Float {
    if (!index.isValidIndex()) {
      return 0F
    }

    return dividerPosition[index * 2 + 1]
  }

  /**
   * Public, and handed directly to the divider listener, which therefore sees later in-place
   * updates.
   */
  val dividerPosition: FloatArray = FloatArray(8)

  /**
   * Four rectangles are reused across draws to avoid allocating one per segment per frame.
   */
  private val rankRects = arrayListOf<RectF>()

  init {
    repeat(4) { ListProtector.add(rankRects, it, RectF()) }
  }

  /**
   * Segments are painted from last to first, so segment 0 lands on top. This matters while
   * boosting, when segment 1 is widened left under segment 0's rounded end.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    for (index in 0 until validTeamSize) {
      val reverseIndex = validTeamSize - 1 - index
      val useVerticalGradient = isBoosting && !rivalSmoke
      ListProtector.get(rankRects, reverseIndex).set(
        getDividerStart(reverseIndex) - (if (reverseIndex == 1 && useVerticalGradient) {
          height.toFloat()
        } else {
          0F
        }),
        0F,
        getDividerEnd(reverseIndex),
        height.toFloat()
      )

      // The rivalSmoke palette indexes reverseIndex and reverseIndex+1, so five colors cover four
      // segments.
      paint.shader = if (rivalSmoke) {
        LinearGradient(
          ListProtector.get(rankRects, reverseIndex).left, ListProtector.get(rankRects, reverseIndex).top,
          ListProtector.get(rankRects, reverseIndex).right, ListProtector.get(rankRects, reverseIndex).bottom,
          ListProtector.get(rivalGradientColors, reverseIndex),
          ListProtector.get(rivalGradientColors, reverseIndex + 1),
          Shader.TileMode.CLAMP
        )
      } else {
        // An index outside 0..3 gets color 0 for both gradient stops.
        LinearGradient(
          ListProtector.get(rankRects, reverseIndex).left, ListProtector.get(rankRects, reverseIndex).top,
          ListProtector.get(rankRects, reverseIndex).right, ListProtector.get(rankRects, reverseIndex).bottom,
          if (reverseIndex.isValidIndex()) ListProtector.get(gradientColors, reverseIndex * 2) else 0,
          if (reverseIndex.isValidIndex()) ListProtector.get(gradientColors, reverseIndex * 2 + 1) else 0,
          Shader.TileMode.CLAMP
        )
      }
      // The rounded outline spans from 0 to the end of segment 0 with corner radius 25.
      if (reverseIndex == 0 && useVerticalGradient) {//加成时，且为第一名，0层
        rankPath = buildRoundedPath(
          rankPath,
          width = getDividerEnd(reverseIndex),
          height.toFloat(),
          25F,
          25F
        )
        canvas.drawPath(rankPath!!, paint)
      } else {
        canvas.drawRect(ListProtector.get(rankRects, reverseIndex), paint)
      }
    }
  }

  companion object {

    /**
     * Accepts 0..3, matching the four slots of the position arrays; other values are logged and
     * rejected.
     */
    private fun Int.isValidIndex(): Boolean {
      return if (this in 0..3) {
        true
      } else {
        Logger.error(
          "LiveMatchIndividualProgressBar",
          "ERROR index, $this"
        )
        false
      }
    }

    /**
     * Subtracts the penalty only before the punish phase. With the mask on, the team whose id
     * equals firstTeamRoom keeps its full score. Example: score 500, penalty 100, before punish
     * gives 400; after punish gives 500.
     */
    private fun getTeamScore(
      teamScores: LiveMatchTeam,
      isEnigmaOn: Boolean,
      firstTeamRoom: Long?,
      beforePunish: Boolean,
    ): Long {
      if (isEnigmaOn) {
        if (teamScores.teamId == firstTeamRoom) {
          return teamScores.score
        }
        return teamScores.score - if (beforePunish) teamScores.penaltyScore else 0L
      } else {
        return teamScores.score - if (beforePunish) teamScores.penaltyScore else 0L
      }
    }
  }
}
