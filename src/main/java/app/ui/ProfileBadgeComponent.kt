/*
 * Binds one profile-card badge onto lazily resolved views and logs that it was shown; the subclass
 * picks the badge through badgeScene. bindUser and onUserChanged both lead to bindBadge. bindBadge
 * picks the first exhibitionType 0 badge with a matching scene, then styles the background, icon,
 * texts and an optional label or number pill, adjusts the root margins, and sends show events. For
 * scene 10 it also splits the title into prefix, level and suffix and plays a timed level-up
 * animation kept in animatorSet. hideBadge and resetAnimationState undo that animation, and
 * onUnbind detaches its listeners and resets the start margin.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.user.BadgeStruct
import com.bytedance.android.live.base.model.user.IconConfig
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveProfileCardCreatorLeagueBadgeSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveProfileStyleOptimizeSetting
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.text.a0
import listeners.ProfileAnimatorListener
import listeners.ProfileValueAnimatorListener
import org.json.JSONObject
import tasks.BadgeLayoutTask
import java.util.Locale

/**
 * Subclasses provide only badgeScene. The binding, view lookup and logging hooks are final here,
 * so every scene shares the same binding path.
 */
abstract class ProfileBadgeComponent(cardContext: CardContext) : ClickableProfileSection(cardContext) {
   /**
    * Set on every bindBadge call that gets past the enigma check, before the badge list is
    * examined. The fans-club lookup and every logging branch read it, so those paths rely on
    * bindBadge having run first.
    */
   lateinit var userProfile: RoomContextHolder
   /**
    * The full badge list from the last bindBadge, or null when that user had none.
    * computeBadgeWidth reads it to widen the side padding when there are more than three badges.
    */
   var badgeList: List<BadgeStruct>? = null
   /**
    * Holds the set from the most recent level-up animation. Each new run replaces it, and onUnbind
    * strips the listeners from its children.
    */
   var animatorSet: AnimatorSet? = null
   /**
    * Resolved in bindView, so it stays null until bindView runs. Every use goes through safe
    * calls.
    */
   var labelIconView: ImageView? = null
   var labelView: ScalableTextView2? = null
   /**
    * These view fields resolve on first read through LazyValues. The typed getters below, and the
    * casts at each use site, turn them into nullable views, so callers must treat every view as
    * possibly absent.
    */
   val badgeBackgroundViewLazy = LazyValues.of(AwS533S0100000_6(this, 839))
   val projectionViewLazy = LazyValues.of(AwS533S0100000_6(this, 841))
   val iconBackgroundViewLazy = LazyValues.of(AwS533S0100000_6(this, 840))
   val rootLayoutLazy = LazyValues.of(AwS533S0100000_6(this, 842))
   val primaryTextViewLazy = LazyValues.of(AwS533S0100000_6(this, 848))
   val rankViewLazy = LazyValues.of(AwS533S0100000_6(this, 847))
   val tertiaryTextViewLazy = LazyValues.of(AwS533S0100000_6(this, 844))
   val rankContainerLazy = LazyValues.of(AwS533S0100000_6(this, 843))
   val secondaryTextViewLazy = LazyValues.of(AwS533S0100000_6(this, 846))
   val iconImageViewLazy = LazyValues.of(AwS533S0100000_6(this, 845))
   val badgeLayoutLazy = LazyValues.of(AwS533S0100000_6(this, 849))
   val liveIconViewLazy = LazyValues.of(AwS533S0100000_6(this, 850))

   final override fun onUnbind() {
      // Hidden first, so nothing from this badge shows until a later bindBadge makes the root
      // visible again.
      setGone(rootView)
      // The listeners are removed from each child animator so that their callbacks stop acting on
      // this component once it is unbound.
      val set = animatorSet
      if (set != null) {
         val childAnimations = set.childAnimations
         if (childAnimations != null) {
            for (animator in childAnimations) {
               animator.removeAllListeners()
            }
         }
      }
      // Puts marginStart back to 8dp, which undoes the centring shift bindBadge adds when the root
      // is narrower than dimension atq. Only roots with CardLayoutParams are touched.
      val params = rootLayout?.layoutParams
      if (params is CardLayoutParams) {
         val marginParams = params as ViewGroup.MarginLayoutParams
         marginParams.marginStart = DisplayUtils.dp2px(8.0F).toInt()
         val layout = rootLayout
         if (layout != null) {
            ViewUtils.updateLayoutParams(layout, marginParams)
         }
      }
   }

   final override val layoutResId: Int
      get() {
         // The new-style setting chooses between two layouts. Both must provide every view id used
         // in this class, or the lazy lookups yield null.
         if (LiveProfileStyleOptimizeSetting.isNewStyleEnable()) {
            return R.layout.gwe
         }
         return R.layout.gwd
      }

   final override fun bindUser(user: User, payload: Any?): Boolean {
      // The payload is ignored. The result is bindBadge's: false when this user has no badge to
      // show for the scene.
      return bindBadge(user)
   }

   final override fun bindView() {
      val view = rootView
      if (view is ConstraintLayout) {
         // The minimum width is a third of the available width, so badges line up in three
         // columns. See computeBadgeWidth for the padding rule.
         view.setMinWidth(computeBadgeWidth)
      }
      labelIconView = rootView?.findViewById<ImageView>(R.id.l5u)
      labelView = rootView?.findViewById<ScalableTextView2>(R.id.yz8)
   }

   final override fun onUserChanged(oldUser: User, newUser: User, oldPayload: Any?, newPayload: Any?) {
      // A rebind needs both users to carry an exhibitionType 0 badge for this scene with combine
      // data. If any link is missing, it returns and leaves the current views untouched.
      val oldBadges = oldUser.badgeList ?: return
      val oldBadge = oldBadges.filter { it.exhibitionType == 0 }.firstOrNull { it.badgeScene == badgeScene } ?: return
      val oldCombine = oldBadge.combineBadgeStruct ?: return
      val newBadges = newUser.badgeList ?: return
      val newBadge = newBadges.filter { it.exhibitionType == 0 }.firstOrNull { it.badgeScene == badgeScene } ?: return
      val newCombine = newBadge.combineBadgeStruct ?: return
      // The numbers are compared in their compact display form, with a missing number treated as
      // 0, so changes that format the same way do not rebind. Labels are compared as given, and
      // null equals null.
      val oldNumber = NumberFormatter.formatCountCompact(oldCombine.profileCardPanel?.profileContent?.numberConfig?.number ?: 0L)
      val newNumber = NumberFormatter.formatCountCompact(newCombine.profileCardPanel?.profileContent?.numberConfig?.number ?: 0L)
      val oldLabel = oldCombine.profileCardPanel?.profileContent?.labelConfig?.label
      val newLabel = newCombine.profileCardPanel?.profileContent?.labelConfig?.label
      if (oldNumber == newNumber && oldLabel == newLabel) {
         return
      }
      bindBadge(newUser)
   }

   // Applies the alpha to a "#RRGGBB" or "#AARRGGBB" color string.
   fun blendColorWithAlpha(alpha: Float, hex: String): Int {
      // Builds an alpha-prefixed hex string and parses it with parseColorSafe. For example, alpha
      // 0.1 gives (0.1*255).toInt() = 25, which is hex 19, so #RRGGBB becomes #19RRGGBB; alpha 0.8
      // gives 204, which is hex CC. Strings of other lengths are parsed unchanged, and any
      // exception falls back to parsing the input.
      try {
         val builder = StringBuilder(hex)
         val alphaHex = Integer.toHexString((alpha * 255).toInt()).uppercase(Locale.ROOT)
         val length = hex.length
         if (length != 7) {
            if (length != 9) {
               return parseColorSafe(builder.toString())
            }
            // A 9-character #AARRGGBB keeps characters 3 to 8, the RRGGBB part, so its own alpha
            // is replaced rather than combined.
            return parseColorSafe(StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append('#').append(alphaHex).append(builder.substring(3, 9))))
         }
         // Inserting right after the '#' turns the 7-character #RRGGBB into #AARRGGBB.
         builder.insert(1, alphaHex)
         return parseColorSafe(builder.toString())
      } catch (e: Exception) {
         return parseColorSafe(hex)
      }
   }

   val rootLayout: ConstraintLayout?
      get() = rootLayoutLazy.value as ConstraintLayout?

   val iconView: ImageView?
      get() = iconImageViewLazy.value as ImageView?

   val secondaryTextView: GrayscaleTextView?
      get() = secondaryTextViewLazy.value as GrayscaleTextView?

   val primaryTextView: GrayscaleTextView?
      get() = primaryTextViewLazy.value as GrayscaleTextView?

   val badgeLayout: LinearLayout?
      get() = badgeLayoutLazy.value as LinearLayout?

   val computeBadgeWidth: Int
      get() {
         // Tablets and hosts that are not full width both use dimension aqs; full-width hosts use
         // the screen width. Worked at 3 px per dp: width 1080 with 48dp (144px) of padding gives
         // (1080-144)/3 = 312px, and with 56dp (168px) gives (1080-168)/3 = 304px.
         val width = if (ServiceManager.getService(IHostPad::class.java).isPad()) {
            DisplayUtils.getDimensionPx(R.dimen.aqs)
         } else if (hostKit.isFullWidth) {
            DisplayUtils.getScreenWidth()
         } else {
            DisplayUtils.getDimensionPx(R.dimen.aqs)
         }
         // The wider 56dp padding applies only when the league setting is on and the last stored
         // badge list has more than three entries.
         val enable = LiveProfileCardCreatorLeagueBadgeSetting.enable()
         var sidePadding = 48
         if (enable) {
            val list = badgeList
            if (list != null && list.size > 3) {
               sidePadding = 56
            }
         }
         return (width - DisplayUtils.dp2px(sidePadding.toFloat()).toInt()) / 3
      }

   /**
    * Chooses which entry of the user's badge list this component shows. Scenes 4, 9, 10, 11 and
    * 15, among others, take different styling and logging branches in bindBadge.
    */
   abstract val badgeScene: Int

   /**
    * Returns false for an enigma user, a null badge list, or no exhibitionType 0 badge with this
    * scene. Otherwise it makes the root visible and returns true, including when the badge has no
    * combineBadgeStruct and nothing gets styled.
    */
   fun bindBadge(user: User): Boolean {
      if (isEnigmaUser(user)) {
         return false
      }
      if (LiveProfileCardCreatorLeagueBadgeSetting.enable()) {
         val view = rootView
         if (view is ConstraintLayout) {
            // computeBadgeWidth reads badgeList, which at this point still holds the previous
            // bind's list, because badgeList is replaced only a few lines below.
            view.setMinWidth(computeBadgeWidth)
         }
      }
      userProfile = RoomContextHolder(hostKit as CardContext, user)
      val badges = user.badgeList
      badgeList = badges
      if (badges == null) {
         return false
      }
      // Only the first match counts. Later badges with the same scene are ignored.
      val struct = badges.filter { it.exhibitionType == 0 }.firstOrNull { it.badgeScene == badgeScene } ?: return false
      val combineBadgeStruct = struct.combineBadgeStruct
      if (combineBadgeStruct != null) {
         // Carries the profile number, or 0 when there is none, out of the pill block to
         // BadgeLayoutTask and the scene-10 fans-club handler further down.
         val numberHolder = LongHolder()
         // greyedByClient bits: 4 background, 2 texts, 1 icon.
         (badgeBackgroundViewLazy.value as GrayscaleView?)?.setGray((struct.greyedByClient.toInt() and 4) == 4)
         val grayTextViews = arrayOf(primaryTextView, secondaryTextView, tertiaryTextViewLazy.value as GrayscaleTextView?)
         for (textView in grayTextViews) {
            textView?.setGray((struct.greyedByClient.toInt() and 2) == 2)
         }
         (iconBackgroundViewLazy.value as GrayscaleView?)?.setGray((struct.greyedByClient.toInt() and 1) == 1)
         // The background is chosen in this order: an image, else a fill colour, else a border
         // alone. If none applies, the view keeps whatever background it had. Every drawable uses
         // an 8dp corner and a 0.5dp border, and an unparseable border colour becomes 0.
         val badgeBackground = badgeBackgroundViewLazy.value as View?
         val background = combineBadgeStruct.background
         val corner = DisplayUtils.dp2px(8.0F).toInt().toFloat()
         val urls = background?.image?.urls
         val hasImage = urls != null && !urls.isEmpty()
         if (hasImage) {
            if (badgeBackground != null) {
               val drawable = GradientDrawable()
               drawable.setShape(0)
               drawable.setCornerRadius(corner)
               drawable.setStroke(DisplayUtils.dp2px(0.5F).toInt(), parseColorSafe(background?.borderColorCode))
               badgeBackground.background = drawable
            }
            // The image request targets the same view whose background was just set to the
            // bordered drawable.
            ImageLoader.builder().withModel(background?.image).into(badgeBackground)
         } else if (!TextUtils.isEmpty(background?.backgroundColorCode)) {
            if (badgeBackground != null) {
               val drawable = GradientDrawable()
               drawable.setShape(0)
               drawable.setCornerRadius(corner)
               drawable.setColor(parseColorSafe(background?.backgroundColorCode))
               drawable.setStroke(DisplayUtils.dp2px(0.5F).toInt(), parseColorSafe(background?.borderColorCode))
               badgeBackground.background = drawable
            }
         } else if (!TextUtils.isEmpty(background?.borderColorCode) && badgeBackground != null) {
            val drawable = GradientDrawable()
            drawable.setShape(0)
            drawable.setCornerRadius(corner)
            drawable.setStroke(DisplayUtils.dp2px(0.5F).toInt(), parseColorSafe(background?.borderColorCode))
            badgeBackground.background = drawable
         }
         val iconRequest = ImageLoader.builder().withModel(combineBadgeStruct.icon)
         iconRequest.scaleType = ImageView.ScaleType.FIT_XY
         // The listener receives this component and the combine struct, so its callbacks can act
         // on the badge once the icon loads.
         iconRequest.listener = BadgeIconLoadListener(this, combineBadgeStruct)
         iconRequest.into(iconBackgroundViewLazy.value as View?)
         val titleView = primaryTextView
         if (titleView != null) {
            val badgeText = BadgeTextFormatter.fromBadgeText(combineBadgeStruct.text)
            // The formatted badge text is used when fromBadgeText returns one; the plain str field
            // is the fallback.
            titleView.text = badgeText ?: combineBadgeStruct.str
         }
         val styledTextViews = arrayOf(primaryTextView, secondaryTextView, tertiaryTextViewLazy.value as GrayscaleTextView?)
         for (textView in styledTextViews) {
            if (textView != null) {
               val fontStyle = combineBadgeStruct.fontStyle
               // The size comes from the badge's fontStyle when present; otherwise dimension atn
               // is converted back to dp. Weight 700 and the parsed font colour go to all three
               // text views, and a missing colour yields 0.
               textView.setTextSize(if (fontStyle != null) fontStyle.fontSize.toFloat() else DisplayUtils.px2dp(DisplayUtils.getDimensionPx(R.dimen.atn)))
               TextStyleHelper.applyTypeface(700, textView)
               textView.setTextColor(parseColorSafe(combineBadgeStruct.fontStyle?.fontColor))
            }
         }
         val projectionConfig = combineBadgeStruct.profileCardPanel?.projectionConfig
         // Without a projection config, the projection view keeps its current visibility.
         if (projectionConfig != null) {
            if (projectionConfig.useProjection) {
               val projectionRequest = ImageLoader.builder().withModel(projectionConfig.icon)
               projectionRequest.scaleType = ImageView.ScaleType.FIT_CENTER
               projectionRequest.into(projectionViewLazy.value as View?)
               setVisible(projectionViewLazy.value as View?)
            } else {
               setGone(projectionViewLazy.value as View?)
            }
         }
         run profileContentBlock@{
            // The pill needs both profile content and a font colour. If either is missing, the
            // pill views keep their earlier state, and the number stays 0.
            val profileContent = combineBadgeStruct.profileCardPanel?.profileContent ?: return@profileContentBlock
            val fontColor = combineBadgeStruct.fontStyle?.fontColor ?: return@profileContentBlock
            // The pill background is the font colour at 10 percent alpha. The label and live icon
            // use it at 80 percent.
            val backgroundColor = blendColorWithAlpha(0.1F, fontColor)
            val tintColor = blendColorWithAlpha(0.8F, fontColor)
            val layoutView = badgeLayout
            if (layoutView != null) {
               val drawable = GradientDrawable()
               drawable.setColor(backgroundColor)
               drawable.setCornerRadius(DisplayUtils.dp2px(48.0F).toInt().toFloat())
               layoutView.background = drawable
            }
            (liveIconViewLazy.value as LiveIconView?)?.setIconTint(tintColor)
            labelView?.setTextColor(tintColor)
            val numberConfig = profileContent.numberConfig
            val number = if (numberConfig != null) numberConfig.number else 0L
            numberHolder.element = number
            // League style applies to every scene except 10. It shows the label, and the first
            // entry of iconList when there is one. When labelConfig is null this branch changes no
            // visibility.
            if (LiveProfileCardCreatorLeagueBadgeSetting.enable() && struct.badgeScene != 10) {
               val labelConfig = profileContent.labelConfig
               if (labelConfig != null) {
                  val layout = badgeLayout
                  if (layout != null) {
                     setVisible(layout)
                  }
                  labelView?.text = labelConfig.label
                  val iconList = profileContent.iconList
                  if (iconList != null && iconList.size > 0) {
                     val config = ListUtils.firstOrNull(iconList) as IconConfig?
                     if (config != null) {
                        val labelIcon = labelIconView
                        if (labelIcon != null) {
                           setVisible(labelIcon)
                        }
                        val labelIconRequest = ImageLoader.builder().withModel(config.icon)
                        labelIconRequest.scaleType = ImageView.ScaleType.FIT_CENTER
                        labelIconRequest.into(labelIconView)
                     }
                  }
               }
            } else {
               // Outside league style, a label takes precedence over a number: it hides the live
               // icon and shows the pill. Only a null badgeLayout lets control fall through to the
               // number check.
               val labelConfig = profileContent.labelConfig
               if (labelConfig != null) {
                  val liveIcon = liveIconViewLazy.value as View?
                  if (liveIcon != null) {
                     setGone(liveIcon)
                  }
                  labelView?.text = labelConfig.label
                  val layout = badgeLayout
                  if (layout != null) {
                     setVisible(layout)
                     return@profileContentBlock
                  }
               }
               // The number is shown in compact form next to the live icon. With neither a label
               // nor a number, the pill is hidden.
               if (profileContent.numberConfig != null) {
                  val liveIcon = liveIconViewLazy.value as View?
                  if (liveIcon != null) {
                     setVisible(liveIcon)
                  }
                  labelView?.text = NumberFormatter.formatCountCompact(number)
                  val layout = badgeLayout
                  if (layout != null) {
                     setVisible(layout)
                  }
               } else {
                  val layout = badgeLayout
                  if (layout != null) {
                     setGone(layout)
                  }
               }
            }
         }
         var marginEnd = 0.0F
         // The level-up path runs only for scene 10 when the fans-club service exists and the
         // shown user is a member. Every failure along the way calls hideBadge, so the title
         // reverts to plain text.
         if (struct.badgeScene == 10) {
            val service = ServiceManager.getService(IFansClubService::class.java)
            if (service != null) {
               if (service.isFansClubUser(userProfile.user.id)) {
                  val userId = userProfile.user.id
                  val fansClubInfo = ServiceManager.getService(IFansClubService::class.java)?.getFansClubRecord(userId)
                  val moveDistance = DisplayUtils.dp2px(16.0F).toInt().toFloat()
                  val enterDistance = DisplayUtils.dp2px(17.0F).toInt().toFloat()
                  val bounceInterpolator = CubicBezierInterpolators.create(0.25F, 0.1F, 0.25F, 1.5F)
                  val easeInterpolator = CubicBezierInterpolators.create(0.25F, 0.1F, 0.25F, 1.0F)
                  // The value is -1 when there is no club record. A parsed level starts with a
                  // digit, so it can never equal -1, and that case hides the badge.
                  val targetLevel = if (fansClubInfo != null) fansClubInfo.level.toLong() else -1L
                  val titleTextView = primaryTextView
                  val text: CharSequence? = titleTextView?.text
                  val result: Pair<Boolean, CharSequence>
                  if (titleTextView != null && text != null) {
                     // Splits the badge text into prefix, level number and suffix.
                     var firstDigit = -1
                     // For example, "Lv12 Fan" splits into "Lv", "12" and " Fan". Text with no
                     // digit becomes the prefix alone with an empty level; the empty level fails
                     // to parse and leads to hideBadge.
                     for (index in 0 until text.length) {
                        if (Character.isDigit(text[index])) {
                           firstDigit = index
                           break
                        }
                     }
                     var lastDigit = -1
                     for (index in text.length - 1 downTo 0) {
                        if (Character.isDigit(text[index])) {
                           lastDigit = index
                           break
                        }
                     }
                     val parts = if (firstDigit != -1 && lastDigit != -1) {
                        Triplet<CharSequence, CharSequence, CharSequence>(
                           text.subSequence(0, firstDigit).toString(),
                           text.subSequence(firstDigit, lastDigit + 1).toString(),
                           text.subSequence(lastDigit + 1, text.length).toString()
                        )
                     } else {
                        Triplet<CharSequence, CharSequence, CharSequence>(text, "", "")
                     }
                     val first: CharSequence = parts.first
                     val second: CharSequence = parts.second
                     val third: CharSequence = parts.third
                     val level = NumberParser.parseIntOrNull(second.toString())
                     if (level != null) {
                        // The animation runs only when the level shown in the text equals the
                        // level in the club record.
                        if (level != targetLevel.toInt()) {
                           result = Pair(false, "")
                        } else {
                           primaryTextView?.text = first
                           // The number view starts at the previous level, so 12 first shows as
                           // 11. The final animator's listener receives the new level text.
                           secondaryTextView?.text = (level - 1).toString()
                           (tertiaryTextViewLazy.value as TextView?)?.text = third
                           resetAnimationState()
                           setVisible(primaryTextView)
                           setInvisible(rankViewLazy.value as View?)
                           setVisible(tertiaryTextViewLazy.value as View?)
                           setVisible(rankContainerLazy.value as View?)
                           // The gravity depends on whether the title has a suffix. The number
                           // view and the icon get the same gravity so they sit alike inside the
                           // rank container.
                           val gravity = if (third.length == 0) 8388627 else 17
                           val numberLayoutParams = secondaryTextView?.layoutParams
                           if (numberLayoutParams is FrameLayout.LayoutParams) {
                              numberLayoutParams.gravity = gravity
                              val numberView = secondaryTextView
                              if (numberView != null) {
                                 ViewMutationGuard.check(numberView)
                                 numberView.layoutParams = numberLayoutParams
                              }
                           }
                           val iconLayoutParams = iconView?.layoutParams
                           if (iconLayoutParams is FrameLayout.LayoutParams) {
                              iconLayoutParams.gravity = gravity
                              val icon = iconView
                              if (icon != null) {
                                 ViewUtils.updateImageLayoutParams(icon, iconLayoutParams)
                              }
                           }
                           // The prefix is measured so the rank container can be shifted by its
                           // width to sit right after it. In RTL layouts the shift is negated.
                           primaryTextView?.measure(0, 0)
                           val measuredTitle = primaryTextView
                           val titleWidth = if (measuredTitle != null) measuredTitle.measuredWidth.toFloat() else 0.0F
                           val rankContainer = rankContainerLazy.value as FrameLayout?
                           if (rankContainer != null) {
                              ViewUtils.setTranslationX(rankContainer, if (DisplayUtils.isRtl()) titleWidth * -1 else titleWidth)
                           }
                           result = Pair(true, second)
                        }
                     } else {
                        result = Pair(false, "")
                     }
                  } else {
                     result = Pair(false, "")
                  }
                  val success = result.first
                  val levelText = result.second
                  if (!success) {
                     hideBadge()
                  } else {
                     // The level text parsed as an int above, so it normally parses here as well.
                     // 0 is only a fallback.
                     val parsedLevel = NumberParser.parseLongOrNull(levelText.toString())
                     val levelValue = parsedLevel ?: 0L
                     // The report carries the room and anchor ids, which are 0 when no room is on
                     // the global data channel, plus the user id and the level. The metric,
                     // category and extra objects stay empty.
                     val room = DataChannelGlobal.instance.get(RoomKey::class.java) as Room?
                     val metricJson = JSONObject()
                     val categoryJson = JSONObject()
                     val paramsJson = JSONObject()
                     val extraJson = JSONObject()
                     JsonUtils.putLong("room_id", room?.id ?: 0L, paramsJson)
                     JsonUtils.putLong("anchor_id", room?.ownerUserId ?: 0L, paramsJson)
                     JsonUtils.putLong("user_id", userId, paramsJson)
                     JsonUtils.putLong("level", levelValue, paramsJson)
                     JsonUtils.putObject("extra", extraJson, paramsJson)
                     MonitorReporter.report("ttlive_creator_celebration_profile_anim", metricJson, categoryJson, paramsJson)
                     // All six animators start together through playTogether, so their start
                     // delays set the order. The number rises 16dp and fades out between 500 and
                     // 800ms. The icon bounces in from 17dp below between 600 and 900ms, then
                     // rises and fades out between 1900 and 2200ms. The number bounces back in
                     // between 2000 and 2300ms.
                     val direction = -1f
                     val numberMoveUp = ObjectAnimator.ofFloat<View>(secondaryTextView, View.TRANSLATION_Y, 0.0F, moveDistance * direction)
                     numberMoveUp.setStartDelay(500L)
                     numberMoveUp.setDuration(300L)
                     numberMoveUp.setInterpolator(easeInterpolator)
                     val numberFadeOut = ObjectAnimator.ofFloat<View>(secondaryTextView, View.ALPHA, 1.0F, 0.0F)
                     numberFadeOut.setStartDelay(500L)
                     numberFadeOut.setDuration(200L)
                     numberFadeOut.setInterpolator(easeInterpolator)
                     val iconMoveIn = ObjectAnimator.ofFloat<View>(iconView, View.TRANSLATION_Y, enterDistance, 0.0F)
                     iconMoveIn.setStartDelay(600L)
                     iconMoveIn.setDuration(300L)
                     iconMoveIn.setInterpolator(bounceInterpolator)
                     iconMoveIn.addListener(ProfileAnimatorListener(this, 48))
                     val iconMoveUp = ObjectAnimator.ofFloat<View>(iconView, View.TRANSLATION_Y, 0.0F, direction * enterDistance)
                     iconMoveUp.setStartDelay(1900L)
                     iconMoveUp.setDuration(300L)
                     iconMoveUp.setInterpolator(easeInterpolator)
                     val iconFadeOut = ObjectAnimator.ofFloat<View>(iconView, View.ALPHA, 1.0F, 0.0F)
                     iconFadeOut.setStartDelay(1900L)
                     iconFadeOut.setDuration(200L)
                     iconFadeOut.setInterpolator(easeInterpolator)
                     iconFadeOut.addListener(ProfileAnimatorListener(this, 49))
                     val numberMoveIn = ObjectAnimator.ofFloat<View>(secondaryTextView, View.TRANSLATION_Y, enterDistance, 0.0F)
                     numberMoveIn.setStartDelay(2000L)
                     numberMoveIn.setDuration(300L)
                     numberMoveIn.setInterpolator(bounceInterpolator)
                     numberMoveIn.addListener(ProfileValueAnimatorListener(this, levelText, 16))
                     val newSet = AnimatorSet()
                     // Replaces the stored set, so onUnbind reaches only this newest animation.
                     animatorSet = newSet
                     newSet.playTogether(numberMoveUp, numberFadeOut, iconMoveIn, iconMoveUp, iconFadeOut, numberMoveIn)
                     animatorSet?.start()
                  }
               } else {
                  hideBadge()
               }
            } else {
               hideBadge()
            }
         } else {
            hideBadge()
         }
         // The end margin is 8dp when the pill layout is missing or not visible, and 0 when the
         // pill shows.
         val layoutForMargin = badgeLayout
         if (layoutForMargin == null || layoutForMargin.visibility != 0) {
            marginEnd = 8.0F
         }
         val endLayoutParams = rootLayout?.layoutParams
         if (endLayoutParams is CardLayoutParams) {
            val params = endLayoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = DisplayUtils.dp2px(marginEnd).toInt()
            val layout = rootLayout
            if (layout != null) {
               ViewUtils.updateLayoutParams(layout, params)
            }
         }
         // If the measured root is narrower than dimension atq, marginStart grows by half the
         // shortfall to centre it. For example, atq 300px, width 240px and a start margin of 24px
         // give 24+30 = 54px. onUnbind sets it back to 8dp.
         rootLayout?.measure(0, 0)
         val measuredRoot = rootLayout
         if ((if (measuredRoot != null) measuredRoot.measuredWidth else 0).toFloat() < DisplayUtils.getDimensionPx(R.dimen.atq)) {
            val startLayoutParams = rootLayout?.layoutParams
            if (startLayoutParams is CardLayoutParams) {
               val params = startLayoutParams as ViewGroup.MarginLayoutParams
               val marginStart = params.marginStart
               val minWidth = DisplayUtils.getDimensionPx(R.dimen.atq)
               val currentRoot = rootLayout
               params.marginStart = marginStart + (minWidth - (if (currentRoot != null) currentRoot.measuredWidth else 0)) / 2
               val layout = rootLayout
               if (layout != null) {
                  ViewUtils.updateLayoutParams(layout, params)
               }
            }
         }
         val view = rootView
         if (view != null) {
            // Runs once the root has been laid out, and receives the badge struct and the holder
            // with the profile number.
            ViewUtils.runOnLayout(BadgeLayoutTask(this, struct, numberHolder, 0), view)
         }
         val holder = userProfile
         val element = numberHolder.element
         val userId = holder.user.id
         val userState = holder.cardContext.userState
         val isAnchor = userState.isAnchor
         val isTargetAnchor = userState.isRoomAnchor
         val scene = struct.badgeScene
         val anchorType = "anchor"
         // Only scenes 4, 6, 8, 10 and 15 send the privilege show event, each named by the
         // scenario from the when below. putValue takes the value first and the key second. Any
         // exception while building or sending the event is swallowed, so logging cannot interrupt
         // binding.
         if (scene == 4 || scene == 6 || scene == 8 || scene == 10 || scene == 15) {
            val userType = if (isAnchor) "anchor" else "user"
            val scenario = when (scene) {
               4 -> "subscription"
               6 -> "active_user_rank"
               8 -> "user_level"
               10 -> "fans_club_level"
               15 -> "active_user_rank_top_buyers"
               else -> ""
            }
            try {
               val event = LiveEventFactory.createEvent("livesdk_privilege_show")
               event.startEvent()
               // Only fans-club badges add the viewer's club status level and anchor id to the
               // event.
               if (struct.badgeScene == 10) {
                  val status = ServiceManager.getService(IFansClubService::class.java)?.getFansClubStatus()
                  FansClubLogHelper.appendFansClubParams(event, struct, isAnchor, isTargetAnchor, status?.level, status?.anchorId, true)
               }
               event.putValue(LiveConstants.onlineUser, "online_user")
               event.putValue("profile_card", "show_place")
               event.putValue(userType, "user_type")
               event.putValue(if (isTargetAnchor) "anchor" else "user", "to_user_type")
               event.putValue(userId, "to_user_id")
               event.putValue("badge", "privilege_type")
               event.putValue(EnterParams.actionType(), "action_type")
               event.putValue(EnterParams.liveType(), "live_type")
               event.putValue(struct.logExtra?.privilege_id ?: "", "privilege_id")
               event.putValue(struct.logExtra?.privilege_version ?: "", "privilege_version_id")
               event.putValue(struct.logExtra?.privilege_order_id ?: "", "privilege_order_id")
               event.putValue(struct.logExtra?.data_version ?: "", "data_version_id")
               event.putValue(scenario, "privilege_scenario")
               event.send()
            } catch (e: Exception) {
            }
         }
         val showScene = struct.badgeScene
         // After the shared event, some scenes send an extra one. Scene 9 reports a label, scene
         // 10 calls the fans-club handler, scene 11 sends a pro-badge event, scene 4 takes the
         // subscription branch, and other scenes add nothing.
         if (showScene != 4) {
            when (showScene) {
               9 -> LabelMonitor.report("live_mini_profile")
               // Passes the profile number collected in the pill block, together with false, to
               // the holder's fans-club handler.
               10 -> holder.handleFansClubClick(element, false)
               11 -> {
                  val schemaUrl = struct.schemaUrl ?: ""
                  // The live pro type depends on a check of the badge's schema URL against
                  // "pro_type=1", with an empty URL when none is set.
                  val event = LiveEventFactory.createEvent("livesdk_live_pro_badge_show")
                  event.putValue(holder.room.ownerUserId, "anchor_id")
                  event.putValue(holder.room.id, "room_id")
                  event.putValue("profile_card", "position")
                  event.putValue(if (holder.cardContext.userState.isAnchor) 1 else 0, "is_anchor")
                  event.putValue(if (a0.LJJIIZI(schemaUrl, "pro_type=1")) "livepro_gamer" else "livepro", "live_pro_type")
                  event.send()
               }
               else -> {
               }
            }
         } else {
            val context = holder.cardContext
            val isViewerAnchor = isAnchor(context.dataChannel)
            val event = LiveEventFactory.createEvent("livesdk_subscribe_icon_show")
            event.setDataChannelLogs(context.dataChannel)
            val state = context.userState
            var showEntrance = "self_anchor_personal_profile"
            // A viewer who is neither an anchor nor the room anchor gets a self or other audience
            // entrance, depending on isSelf. Anchors get the self-anchor entrance.
            event.putValue(
               if (!state.isAnchor && !state.isRoomAnchor) {
                  if (state.isSelf) "self_audience_personal_profile_badge" else "other_audience_personal_profile_badge"
               } else {
                  "self_anchor_personal_profile"
               },
               "show_entrance"
            )
            event.putValue(if (isViewerAnchor) "anchor" else "user", "user_type")
            event.send()
            val currentState = context.userState
            // The privilege badge event is sent only when the viewer is neither the room anchor
            // nor another anchor and co-hosting is off. Otherwise the sampled medal event is sent
            // instead.
            if (!currentState.isRoomAnchor && !currentState.isOtherAnchor && !context.linkConfig.coHostEnable) {
               val badgeEvent = LiveEventFactory.createEvent("livesdk_privilege_badge_show")
               badgeEvent.setAction("click")
               badgeEvent.putValue(holder.room.ownerUserId, "anchor_id")
               badgeEvent.putValue(holder.room.id, "room_id")
               badgeEvent.putValue(if (isTrue(struct.isCustomized)) 1 else 0, "is_customized")
               badgeEvent.putValue(EnterParams.enterFromMerge(), "enter_from_merge")
               badgeEvent.putValue(EnterParams.enterMethod(), "enter_method")
               badgeEvent.putValue(EnterParams.requestId(), "request_id")
               badgeEvent.putValue(EnterParams.videoId(), "video_id")
               badgeEvent.putValue("personal_profile", "show_entrance")
               badgeEvent.putValue(struct.logExtra?.privilege_id ?: "", "privilege_id")
               val session = holder.cardContext.dataChannel.get(EffectBoardKey::class.java) as LiveRoomSession?
               badgeEvent.putValue(session?.eventPage ?: "", "event_page")
               val showState = holder.cardContext.userState
               badgeEvent.putValue(
                  if (showState.isAnchor) "anchor_c_audience" else if (showState.isSelf) "self_c_self" else "audience_c_audience",
                  "show_type"
               )
               badgeEvent.putValue(if (struct.greyedByClient != 0L) 1 else 0, "is_grey")
               // When the reduction setting lists this event name, the event is dispatched and
               // reported instead of sent.
               if (!BuriedFieldReductionSetting.isBuriedField(badgeEvent.eventName)) {
                  badgeEvent.send()
               } else {
                  badgeEvent.dispatchEvent()
                  badgeEvent.reportEvent()
               }
            } else {
               val medalEvent = LiveEventFactory.createEventWithSample("livesdk_subscribe_medal_show", LiveLogSampleConfigSetting.SAMPLE_0)
               medalEvent.putValue(holder.room.id, "room_id")
               medalEvent.putValue(holder.cardContext.currentUser.id, "user_id")
               medalEvent.putValue(holder.user.id, "to_user_id")
               medalEvent.putValue(if (!holder.cardContext.userState.isAnchor) "user" else anchorType, "user_type")
               medalEvent.putValue(EnterParams.enterFromMerge(), "enter_from_merge")
               medalEvent.putValue(EnterParams.enterMethod(), "enter_method")
               medalEvent.putValue(EnterParams.requestId(), "request_id")
               medalEvent.putValue(EnterParams.videoId(), "video_id")
               val entranceState = holder.cardContext.userState
               // A room anchor viewing someone else gets the host-anchor entrance, and one viewing
               // themselves keeps the self-anchor default. Other viewers get the other-anchor
               // entrance when they are an anchor, and the link-anchor entrance otherwise.
               if (entranceState.isRoomAnchor) {
                  if (!entranceState.isSelf) {
                     showEntrance = "host_anchor_personal_profile"
                  }
               } else {
                  showEntrance = if (entranceState.isAnchor) "other_anchor_personal_profile" else "link_anchor_personal_profile"
               }
               medalEvent.putValue(showEntrance, "show_entrance")
               medalEvent.send()
            }
         }
      }
      // Reached both after full styling and when combineBadgeStruct is null, so a matched badge
      // always shows its root.
      setVisible(rootView)
      return true
   }

   /**
    * Returns the number and icon to zero offset and full opacity, then hides the icon, so a new or
    * abandoned animation starts from the resting state. It runs before each animation and from
    * hideBadge.
    */
   fun resetAnimationState() {
      val numberView = secondaryTextView
      if (numberView != null) {
         ViewMutationGuard.check(numberView)
         numberView.translationY = 0.0F
      }
      val icon = iconView
      if (icon != null) {
         ViewUtils.setTranslationY(icon, 0.0F)
      }
      val fadedNumberView = secondaryTextView
      if (fadedNumberView != null) {
         ViewMutationGuard.check(fadedNumberView)
         fadedNumberView.alpha = 1.0F
      }
      val fadedIcon = iconView
      if (fadedIcon != null) {
         ViewUtils.setAlpha(fadedIcon, 1.0F)
      }
      setGone(iconView)
   }

   /**
    * Falls back to the plain title: the title stays visible, the rank view, suffix and rank
    * container are hidden, and the animation offsets are cleared.
    */
   fun hideBadge() {
      resetAnimationState()
      setVisible(primaryTextView)
      setGone(rankViewLazy.value as View?)
      setGone(tertiaryTextViewLazy.value as View?)
      setGone(rankContainerLazy.value as View?)
   }

   companion object {
      @JvmStatic
      fun parseColorSafe(hex: String?): Int {
         // Returns 0, the fully transparent colour int, for null, empty or unparseable input
         // instead of throwing. Callers therefore get an invisible colour rather than a crash when
         // a colour code is missing.
         var color = 0
         if (hex != null) {
            try {
               if (hex.length != 0) {
                  color = Color.parseColor(hex)
               }
            } catch (e: Exception) {
            }
         }
         return color
      }
   }
}
