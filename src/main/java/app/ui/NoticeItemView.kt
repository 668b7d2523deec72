/*
 * Binds one SystemNotificationItem into a single notification row: a title with an optional pill
 * tag, ellipsized content, a banner or right-side cover image, a column of generated title/content
 * pairs, and a bottom timestamp. bindNotice is the entry point. It stores the item, then sends
 * plain notices through bindTitleAndContent and template notices through the banner, text-pair and
 * right-cover steps, usually ending in updateBottomTime. bindTitle, bindContent and the has/is
 * checks all read the stored item, so it must be set before they run. resetViews hides and clears
 * every part so the row can be bound again.
 */
package app.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.NoticeTouchListener
import app.listener.SchemeClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class NoticeItemView : ConstraintLayout {

  /**
   * Current data, set first by bindNotice and cleared by resetViews. Every width, line-limit and
   * layout check below reads it, so their results change with each bind.
   */
  var item: SystemNotificationItem? = null

  /**
   * Each lookup runs once on first access, after the constructor has inflated the layout, and the
   * found view is cached from then on.
   */
  val titleView by lazy { findViewById<TuxTextView>(R.id.title) }
  val contentViewLazy by lazy { findViewById<TuxTextView>(R.id.content) }
  val contentEllipsizeLazy by lazy { findViewById<View>(R.id.content_color_line) }
  val bannerCover by lazy { findViewById<CoverImageView>(R.id.banner_cover) }
  val rightCoverWithContentLazy by lazy { findViewById<CoverImageView>(R.id.right_cover_with_content) }
  val rightCoverWithStructureLazy by lazy { findViewById<CoverImageView>(R.id.right_cover_with_structure) }
  val structureContentLazy by lazy { findViewById<ConstraintLayout>(R.id.structure_content) }
  val bottomTimeLazy by lazy { findViewById<TuxTextView>(R.id.bottom_time) }
  /**
   * Full content text, including any inline time span, kept by bindContent so resetContentText can
   * put the untruncated text back after ellipsizing.
   */
  var contentText: SpannableStringBuilder? = null

  /**
   * Horizontal room for the title is the screen width minus 64dp. At 1080px wide and 3px per dp
   * this gives 1080 - 192 = 888px.
   */
  private val titleWidth: Int
    get() = getScreenWidth(context) - dpToPx(64f, context).toInt()

  /**
   * Content also gives up 72dp when a right cover sits beside it (cover present, no text pairs).
   * On the same screen: 1080 - (64 + 72) * 3 = 672px.
   */
  private val contentWidth: Int
    get() {
      val xPadding = if (hasRightCover() && !hasTextPair()) {
        72f
      } else {
        0f
      }
      return getScreenWidth(context) - dpToPx(64f + xPadding, context).toInt()
    }

  private val titleMaxLine: Int
    get() = 2

  /**
   * A positive remote setting overrides the default. Otherwise content gets 3 lines beside a right
   * cover, which goes with the narrower width in contentWidth, and 2 lines elsewhere.
   */
  private val contentMaxLine: Int
    get() = if (NoticeContentLineSetting.maxLine.value > 0) {
      NoticeContentLineSetting.maxLine.value
    } else if (hasRightCover() && !hasTextPair()) {
      3
    } else {
      2
    }

  /**
   * These nullable accessors front the lazy lookups, so each use can skip or return early through
   * ?. and ?: when a child is missing.
   */
  private val titleTextView: TuxTextView?
    get() = titleView

  val contentEllipsizeView: View?
    get() = contentEllipsizeLazy

  private val contentTextView: TuxTextView?
    get() = contentViewLazy

  private val bannerCoverView: CoverImageView?
    get() = bannerCover

  private val rightCoverWithContentView: CoverImageView?
    get() = rightCoverWithContentLazy

  private val rightCoverWithStructureView: CoverImageView?
    get() = rightCoverWithStructureLazy

  private val structureContentView: ConstraintLayout?
    get() = structureContentLazy

  private val bottomTimeView: TuxTextView?
    get() = bottomTimeLazy

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Both constructors inflate the row layout into this view, so the lazy child lookups above
   * succeed only after construction.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
    : super(context, attrs, defStyle) {
    inflate(context, R.layout.a9p, this)
  }

  /**
   * Builds the bottom-row time string, or an empty string when createTime is null or zero. The
   * value is scaled by 1000 before formatting, so 90 becomes 90000. A setting picks the compact
   * formatter, with a second flag, over the relative one.
   */
  private val bottomCreateTime: String
    get() {
      val createTime = item?.notice?.createTime
      if (createTime != null && createTime != 0L) {
        val bottomTimeStr = if (NoticeTimeFormat.isEnabled()) {
          formatCompact(createTime * 1000, NoticeTimeFormat.isAltEnabled())
        } else {
          formatRelative(createTime * 1000, context)
        }
        // Insert a word joiner after every character
        val ltrTimeStr = bottomTimeStr.replace(Regex("(.)"), "\$1\u2060")
        // Outside RTL the joined time is wrapped in U+202D (left-to-right override) on both sides
        // so its characters keep left-to-right order. RTL layouts keep the joined string
        // unchanged.
        val bidiTimeStr = if (isRtl(context)) {
          ltrTimeStr
        } else {
          "\u202d$ltrTimeStr\u202d"
        }
        return "${rtlPrefix(context)}$bidiTimeStr"
      }
      return ""
    }

  /**
   * A bad createTime is only reported, and binding continues. With no templateNotice, each plain
   * notice kind that is present is bound through bindTitleAndContent. These checks are not chained
   * with else, so a later kind overwrites an earlier one, except textNotice, which returns at
   * once.
   */
  fun bindNotice(data: SystemNotificationItem, onItemClickListener: ItemCallback) {
    item = data
    data.notice?.also {
      if (!TimestampChecker.isValid(it.createTime)) {
        NoticeErrorReporter.report(it, "create_time_error", null)
      }
    }
    val templateType = data.notice.templateNotice
    if (templateType == null) {
      if (data.notice?.textNotice != null) {
        bindTitleAndContent(data.notice!!.textNotice!!.title.orEmpty(),
          data.notice!!.textNotice!!.content)
        // Returning here skips the closing updateBottomTime, which would do nothing anyway:
        // without a templateNotice, isTemplateRenderable is false.
        return
      }
      if (data.notice?.announcement != null) {
        bindTitleAndContent(data.notice!!.announcement!!.title.orEmpty(),
          data.notice!!.announcement!!.content)
      }
      if (data.notice?.adHelperNotice != null) {
        bindTitleAndContent(data.notice!!.adHelperNotice!!.title.orEmpty(),
          data.notice!!.adHelperNotice!!.content)
      }
      if (data.notice?.businessAccountNotice != null) {
        bindTitleAndContent(data.notice!!.businessAccountNotice!!.title.orEmpty(),
          data.notice!!.businessAccountNotice!!.content)
      }
      if (data.notice?.tcmNotice != null) {
        bindTitleAndContent(data.notice!!.tcmNotice!!.title,
          data.notice!!.tcmNotice!!.content)
      }
      if (data.notice?.promoteNotice != null) {
        val notice = data.notice!!.promoteNotice!!
        bindTitleAndContent(notice.title, notice.content)
      }
    } else {
      // Template path: the title comes from the template and is empty when absent, which bindTitle
      // reports as a title error.
      bindTitle(templateType.uiTemplate?.titleTemplate?.title.orEmpty())

      // Every path through this block returns, so when bannerImageUrl is set, text pairs and the
      // right cover are not built. The banner load passes 0 to CoverLoadListener, while the right
      // cover load passes 1.
      templateType.uiTemplate?.bannerImageUrl?.also { bannerImageUrl ->
        val bannerSchemaUrl = templateType.uiTemplate?.bannerSchemaUrl
        bannerCoverView?.let { ViewCallProxy.setCoverVisibility(it, View.VISIBLE) }
        val scene = AvatarScene.SYSTEM
        val request: ImageRequest = bannerImageUrl.toImageUrlModel().fromUrl()
        request.setSceneTag(scene.getCoverSceneTag())
        CoverImageRequests.prepare(request)
        request.placeholder = AttrResolver.resolve(R.attr.bq, context)
        request.attachScene(scene.getScene(), "banner_cover")
        request.target = bannerCoverView
        request.loadSafelyWithCallback(CoverLoadListener(this, 0))
        // Unless removeEmptyCover is 1, only a null schema leaves the banner without a click
        // listener, and an empty string still gets one. When it is 1, null and empty both clear
        // the listener and make the banner non-clickable.
        if (NoticeCoverSetting.removeEmptyCover.value != 1) {
          if (bannerSchemaUrl == null) {
            updateBottomTime()
            return
          }
        } else {
          if (bannerSchemaUrl == null || bannerSchemaUrl.isEmpty()) {
            bannerCoverView?.let { ViewCallProxy.setCoverClickListener(it, null) }
            bannerCoverView?.isClickable = false
            updateBottomTime()
            return
          }
        }
        bannerCoverView?.let {
          // The banner's click listener wraps the row callback and bannerSchemaUrl, tagged 1; the
          // right cover uses 2.
          ViewCallProxy.setCoverClickListener(it, SchemeClickListener(onItemClickListener, bannerSchemaUrl, 1))
        }
        bannerCoverView?.setOnTouchListener(NoticeTouchListener(this, 0))
        updateBottomTime()
        return
      } ?: run {
        // Runs only when there is no banner URL. An empty template content string is skipped,
        // leaving the content view untouched.
        data.notice?.templateNotice?.uiTemplate?.content?.takeIf { textString ->
          textString.isNotEmpty()
        }?.let { textString ->
          bindContent(textString)
        }
      }

      // Text pairs are laid out as generated views inside structure_content. The container gets a
      // 16dp end margin only when a right cover is shown as well.
      if (hasTextPair()) {
        structureContentView?.let { ViewCallProxy.setLayoutVisibility(View.VISIBLE, it) }
        if (hasRightCover()) {
          val params = structureContentView?.layoutParams as? ViewGroup.MarginLayoutParams
          params?.marginEnd = 16.dp.pxOf()
          structureContentView?.let { ViewCallProxy.setContainerLayoutParams(it, params) }
        } else {
          val params = structureContentView?.layoutParams as? ViewGroup.MarginLayoutParams
          params?.marginEnd = 0
          structureContentView?.let { ViewCallProxy.setContainerLayoutParams(it, params) }
        }
        // One shared barrier collects the id of every pair's title. Each content view starts at
        // this barrier's end plus 16dp, so all contents line up in one column after the titles.
        val barrier: StructureBarrier = StructureBarrier(requireNotNull(context)).apply {
          id = View.generateViewId()
        }
        ViewCallProxy.setBarrierLayoutParams(barrier,
          ConstraintParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT))
        barrier.setType(6)
        structureContentView?.addView(barrier)
        // Holds the id of the previous row's own barrier. It is null for the first row, which is
        // pinned to the container top; later rows sit 8dp below the previous barrier.
        var previousTopConstraintViewId: Int? = null
        data.notice?.templateNotice?.uiTemplate?.textPair?.forEach { pair ->
          val contentTitle: TuxTextView = TuxTextView(requireNotNull(context))
            .apply {
              id = View.generateViewId()
            }
          // Titles wrap their content but are capped at 90dp wide and 2 lines, ending in an
          // ellipsis.
          val titleParams = ConstraintParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
          titleParams.startToStart = 0
          if (previousTopConstraintViewId != null) {
            titleParams.topToBottom = previousTopConstraintViewId!!
            titleParams.topMargin = 8.dp.pxOf()
          } else {
            titleParams.topToTop = 0
          }
          ViewCallProxy.setViewLayoutParams(contentTitle, titleParams)
          contentTitle.apply {
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            maxWidth = 90.dp.pxOf()
            setTextColorRes(R.attr.a0t)
            setTuxFont(51)
          }
          contentTitle.apply {
            pair?.title?.also { model ->
              val builder = SpannableStringBuilder()
              // Each text model is turned into spanned text with links by NoticeTextSpans before
              // being set. A null pair or title leaves the view empty.
              NoticeTextSpans.appendTextLinks(this.context, builder, model, true)
              val textBuilder = TextBuilder()
              textBuilder.text.append(builder)
              this.setText(textBuilder.text)
            }
          }
          val contentText: TuxTextView = TuxTextView(requireNotNull(context))
            .apply {
              id = View.generateViewId()
            }
          // Width 0 lets the constraints size the content between the shared barrier and the
          // parent end; up to 12 lines are shown.
          val contentParams = ConstraintParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
          contentParams.startToEnd = barrier.id
          contentParams.endToEnd = 0
          contentParams.marginStart = 16.dp.pxOf()
          if (previousTopConstraintViewId != null) {
            contentParams.topToBottom = previousTopConstraintViewId!!
            contentParams.topMargin = 8.dp.pxOf()
          } else {
            contentParams.topToTop = 0
          }
          ViewCallProxy.setViewLayoutParams(contentText, contentParams)
          contentText.apply {
            maxLines = 12
            ellipsize = TextUtils.TruncateAt.END
            setTextColorRes(R.attr.a0s)
            setTuxFont(51)
          }
          contentText.apply {
            pair?.content?.also { model ->
              val builder = SpannableStringBuilder()
              NoticeTextSpans.appendTextLinks(this.context, builder, model, true)
              val textBuilder = TextBuilder()
              textBuilder.text.append(builder)
              this.setText(textBuilder.text)
            }
          }
          // Each row's own barrier references its title and content and becomes the top anchor for
          // the next row, so the next row is placed relative to both views of this row.
          val barrier2: StructureBarrier = StructureBarrier(requireNotNull(context)).apply {
            id = View.generateViewId()
          }.apply {
            previousTopConstraintViewId = this.id
          }
          ViewCallProxy.setBarrierLayoutParams(barrier2,
            ConstraintParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT))
          barrier2.referencedIds = intArrayOf(contentTitle.id, contentText.id)
          barrier2.setType(3)
          // Appends this title's id to the shared barrier by copying its IntArray into a list and
          // back.
          barrier.referencedIds = barrier.referencedIds?.toMutableList()?.apply {
            add(contentTitle.id)
          }?.toIntArray()
          // Views are added on every call. The only code in this class that touches this
          // container's children afterwards is resetLayout in resetViews.
          structureContentView?.addView(contentTitle)
          structureContentView?.addView(contentText)
          structureContentView?.addView(barrier2)
        }

      }

      // The right cover uses structure_content's cover view when pairs exist, otherwise the cover
      // next to the content text; either gets 8dp rounded corners.
      if (hasRightCover()) {
        data.notice?.templateNotice?.also { notice ->
          val rightCoverView = if (hasTextPair()) {
            rightCoverWithStructureView
          } else {
            rightCoverWithContentView
          }
          rightCoverView?.let {
            ViewCallProxy.setCoverVisibility(it, View.VISIBLE)
            it.setCornerRadius(8.dp)
          }
          // A missing image URL is reported, but the cover stays visible and schema handling
          // continues. If the stored item has no notice, the method instead updates the time and
          // returns.
          if (notice.uiTemplate?.rightImageUrl == null) {
            NoticeErrorReporter.report(item?.notice ?: run {
              updateBottomTime()
              return
            }, "right_cover_error", "no_url")
          }
          notice.uiTemplate?.rightImageUrl?.also { rightImageUrl ->
            val scene = AvatarScene.SYSTEM
            val request: ImageRequest = rightImageUrl.toImageUrlModel().fromUrl()
            request.setSceneTag(scene.getCoverSceneTag())
            CoverImageRequests.prepare(request)
            request.placeholder = AttrResolver.resolve(R.attr.bq, context)
            request.attachScene(scene.getScene(), "cover")
            request.target = rightCoverView
            request.loadSafelyWithCallback(CoverLoadListener(this, 1))
          }

          val rightSchemaUri = notice.uiTemplate?.rightSchemaUrl
          // Same schema rule as the banner: with removeEmptyCover not 1, only null disables the
          // click; with 1, null or empty clears the listener and clickability. Each exit updates
          // the bottom time first.
          if (NoticeCoverSetting.removeEmptyCover.value != 1) {
            if (rightSchemaUri == null) {
              updateBottomTime()
              return
            }
          } else {
            if (rightSchemaUri == null || rightSchemaUri.isEmpty()) {
              rightCoverView?.let {
                ViewCallProxy.setCoverClickListener(it, null)
                it.isClickable = false
              }
              updateBottomTime()
              return
            }
          }
          rightCoverView?.let {
            ViewCallProxy.setCoverClickListener(it, SchemeClickListener(onItemClickListener, rightSchemaUri, 2))
            // setScaleTouchLight is applied with the same 8dp radius as the corners.
            setScaleTouchLight(it, 8.dp)
          }
        }
      }
    }

    // Reached by plain notices other than textNotice, by template notices without a right cover,
    // and by template notices whose right cover has a schema.
    updateBottomTime()
  }

  /**
   * Content is shown only when it is non-null and non-empty. Otherwise the content view keeps
   * whatever visibility it had.
   */
  fun bindTitleAndContent(title: String, content: String?) {
    bindTitle(title)
    if (content != null && content.isNotEmpty()) {
      contentTextView?.let { ViewCallProxy.setTextViewVisibility(it, View.VISIBLE) }
      bindContent(content)
    }
  }

  /**
   * Needs both the title view and a stored notice, so item must be set first. An empty title is
   * reported but still bound. For unsubscribed notices, the getString(R.string.ld3) text is
   * appended as a pill tag.
   */
  fun bindTitle(title: String) {
    val titleTextView = titleTextView ?: return
    val notice = item?.notice ?: return
    if (title.isEmpty()) {
      NoticeErrorReporter.report(notice, "title_error", null)
    }
    val titleBuilder = SpannableStringBuilder(title)
    // True only when isUnsubscribe() returns true. A missing notice counts as false and gets the
    // plain two-line title.
    val shouldBindTitle = item?.notice?.isUnsubscribe() ?: false
    if (!shouldBindTitle) {
      val builder = TextBuilder()
      builder.text.append(title)
      titleTextView.setText(builder.text)
      titleTextView.maxLines = 2
      return
    }
    // Append the mark text and lift the title's line limit
    titleTextView.maxLines = Int.MAX_VALUE
    val unavailableText = getString(R.string.ld3)
    // Both spans below cover only the tag. For the title Hi and a 7-character tag, the builder is
    // 10 long and the spans cover 3 to 10.
    titleBuilder.append(" ")
    titleBuilder.append(unavailableText)

    val bgTuxToken = if (ReformFeatureFlags.isReformEnabled()) {
      R.attr.a0u
    } else {
      R.attr.a0z
    }

    val tagBackgroundColor = getColorAttr(R.attr.zc)
    val tagFontColor = getColorAttr(bgTuxToken)

    // Apply pill background span
    val pillSpan = PillBackgroundSpan(
      radius = 4.dp,
      backgroundColor = tagBackgroundColor,
      textColor = tagFontColor
    )
    // runCatching drops a failed setSpan, so the title is still set without that span.
    runCatching {
      titleBuilder.setSpan(
        pillSpan, titleBuilder.length - unavailableText.length,
        titleBuilder.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }

    val fontSpan = FontAttrSpan(92, false)
    runCatching {
      titleBuilder.setSpan(
        fontSpan, titleBuilder.length - unavailableText.length,
        titleBuilder.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
      )
    }
    val builder = TextBuilder()
    // The tag's character count and its drawn width (text plus the pill padding on both sides) are
    // passed to the ellipsizer together with titleWidth and titleMaxLine.
    val ellipsizedString = SpanTextFormatter.ellipsize(titleBuilder, titleTextView.paint, titleWidth, titleMaxLine, unavailableText.length, titleTextView.paint.measureText(unavailableText).toInt() + pillSpan.horizontalPadding * 2)
    builder.text.append(ellipsizedString)
    titleTextView.setText(builder.text)
  }

  /**
   * Needs a stored notice and the content view. The end margin is 16dp only when a right cover
   * sits beside the content, which goes with contentWidth and contentMaxLine.
   */
  fun bindContent(text: String) {
    val notice = item?.notice ?: return
    val contentTextView = contentTextView ?: return
    ViewCallProxy.setTextViewVisibility(contentTextView, View.VISIBLE)
    if (hasRightCover() && !hasTextPair()) {
      val params = contentTextView.layoutParams as? ViewGroup.MarginLayoutParams
      params?.marginEnd = 16.dp.pxOf()
      ViewCallProxy.setViewLayoutParams(contentTextView, params)
    } else {
      val params = contentTextView.layoutParams as? ViewGroup.MarginLayoutParams
      params?.marginEnd = 0
      ViewCallProxy.setViewLayoutParams(contentTextView, params)
    }

    var timeDesc: String = ""
    val builder = TextBuilder()
    builder.text.append(text)
    this.contentText = SpannableStringBuilder(builder.text)
    // The time goes inline only for non-renderable notices; renderable ones show it in the bottom
    // row through updateBottomTime. Otherwise timeDesc stays empty.
    if (!isTemplateRenderable()) {
      // Add time info
      timeDesc = CreateTimeSpanHelper.addCreateTimeSpan(contentText, notice, this.context, null)
    }
    // The ellipsizer is told to keep room for timeDesc plus 4dp. If it returns null, nothing is
    // set and the view keeps its previous text.
    contentText?.let { stringBuilder ->
      val ellipsizedText = SpanTextFormatter.ellipsize(stringBuilder, contentTextView.paint, contentWidth, contentMaxLine, timeDesc.length, 4.dp.pxOf() + contentTextView.paint.measureText(timeDesc).toInt())
        ?: return@let
      // Show ellipsis button
      if (ellipsizedText.toString() != contentText.toString() && item?.ellipsisEnabled == true) {
        contentTextView.apply {
          // The button width is the drawn width of "... " plus the time, plus 10dp, with a 44dp
          // floor. At 3px per dp, 60px of measured text gives max(90, 132) = 132px.
          val expandButtonWidth = maxOf(
            paint.measureText("... $timeDesc").toInt() + 10.dp.pxOf(),
            44.dp.pxOf()
          )

          movementMethod = LinkMovementHelper2.create()
          setOnTouchListener(NoticeTouchListener(this@NoticeItemView, 3))
          contentEllipsizeView?.setOnTouchListener(NoticeTouchListener(this@NoticeItemView, 4))
          val linkColor = getColorAttr(R.attr.a0u)
          val highlightColor = getColorAttr(R.attr.a0u)
          val ellipsisClickableSpan = ClickableSpanImpl(this@NoticeItemView, linkColor, highlightColor)
          runCatching {
            // The clickable span covers the time and the 4 characters before it. With a
            // 40-character result and a 5-character time, it spans 31 to 40. A range that setSpan
            // rejects is dropped by runCatching.
            ellipsizedText.setSpan(
              ellipsisClickableSpan,
              ellipsizedText.length - timeDesc.length - 4, ellipsizedText.length,
              Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
          }

          setText(ellipsizedText)

          // Posted to the view's message queue, so EllipsisMarginRunnable runs after this text is
          // set and receives the computed button width.
          HandlerHook.viewPost(
            this, EllipsisMarginRunnable(this, this@NoticeItemView, timeDesc, expandButtonWidth)
          )
        }
        return
      }
      // When the text is not truncated, or ellipsis is off for the item, the full contentText with
      // its inline time is shown.
      contentTextView.setText(contentText)
    }
  }

  /**
   * Stores the callback in increaseClickAreaCallback; passing null clears it.
   */
  fun setIncreaseClickAreaMethod(method: ((Int, Int, Int, Int, View) -> Unit)?) {
    increaseClickAreaCallback = method
  }

  /**
   * Shows the bottom time only for renderable template notices. For others the bottom view is left
   * as it was, which is hidden after resetViews.
   */
  fun updateBottomTime() {
    if (isTemplateRenderable()) {
      bottomTimeView?.setText(bottomCreateTime)
      bottomTimeView?.let { ViewCallProxy.setTextViewVisibility(it, View.VISIBLE) }
    }
  }

  /**
   * True with a banner URL, with any non-null textPair (even an empty list, which hasTextPair
   * treats as absent), or with a template that has no content string.
   */
  fun isTemplateRenderable(): Boolean {
    return item?.notice?.templateNotice?.uiTemplate?.bannerImageUrl != null
      || item?.notice?.templateNotice?.uiTemplate?.textPair != null
      || (item?.notice?.templateNotice != null
      && item?.notice?.templateNotice?.uiTemplate?.content == null)
  }

  /**
   * Puts back the full content held in contentText and turns ellipsis off on the item, so a later
   * bindContent for the same item shows the full text.
   */
  fun resetContentText() {
    contentTextView?.text = contentText
    item?.ellipsisEnabled = false
  }

  /**
   * Clears the item first, so the has/is checks return false until the next bindNotice. Every
   * child is hidden and its listeners are dropped, and setting empty text also removes old spans.
   */
  fun resetViews() {
    item = null
    bannerCoverView?.let { ViewCallProxy.setCoverVisibility(it, View.GONE) }
    bannerCoverView?.let { ViewCallProxy.setCoverClickListener(it, null) }
    bannerCoverView?.setOnTouchListener(null)
    titleTextView?.text = ""
    contentText = null
    //clear spans
    contentTextView?.setText("")
    contentTextView?.let { ViewCallProxy.setTextViewVisibility(it, View.GONE) }
    contentTextView?.movementMethod = null
    contentTextView?.setOnTouchListener(null)
    contentEllipsizeView?.let { ViewCallProxy.setViewVisibility(View.GONE, it) }
    contentEllipsizeView?.setOnTouchListener(null)
    contentEllipsizeView?.let { ViewCallProxy.setViewClickListener(null, it) }
    structureContentView?.let { ViewCallProxy.setLayoutVisibility(View.GONE, it) }
    structureContentView?.let { ViewCallProxy.resetLayout(it) }
    rightCoverWithContentView?.let { ViewCallProxy.setCoverVisibility(it, View.GONE) }
    rightCoverWithContentView?.let { ViewCallProxy.setCoverClickListener(it, null) }
    rightCoverWithStructureView?.let { ViewCallProxy.setCoverVisibility(it, View.GONE) }
    rightCoverWithStructureView?.let { ViewCallProxy.setCoverClickListener(it, null) }
    bottomTimeView?.let { ViewCallProxy.setTextViewVisibility(it, View.GONE) }
  }

  /**
   * True only for a non-empty textPair list, with every link of the chain non-null.
   */
  fun hasTextPair(): Boolean {
    return (item != null && item?.notice != null && item?.notice?.templateNotice != null &&
      item?.notice?.templateNotice?.uiTemplate != null && item?.notice?.templateNotice
      ?.uiTemplate?.textPair != null && item?.notice?.templateNotice?.uiTemplate
      ?.textPair?.isNotEmpty() == true)
  }

  /**
   * Every right-cover layout choice depends on this check: content width, line limit, content and
   * pair margins, and which cover view is used.
   */
  fun hasRightCover(): Boolean {
    return item?.notice?.templateNotice?.uiTemplate?.rightType == 11
  }

  /**
   * Set through setIncreaseClickAreaMethod; starts as null.
   */
  var increaseClickAreaCallback: ((Int, Int, Int, Int, View) -> Unit)? = null
}
