/*
 * Inflates a description layout into the host's container and renders the post's description, or
 * its content description, into a LineHeightTextView, optionally followed by translated rich text.
 * It also turns clicks on text extras into event logs and router navigation. Construction binds at
 * once: it either launches a coroutine when the translation controls expose a flow, or calls
 * bindText directly. bindText reaches the text view through rootView and stores the resolved
 * extras in textExtras. Under either AbTestFlags2 experiment it also remembers its global layout
 * listener in layoutListener and listenerView, so that removeLayoutListener and release can detach
 * it. The companion functions measure the laid-out text to choose a character offset near its end.
 */
package app.ui

import tasks.PostCallback
import tasks.RemoveCallback
import tasks.TranslateRunnable
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.addGlobalLayoutListener
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.fullpagev3.assem.FullPageParam
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.UUID

/**
 * Binds the description text of a photo mode detail page and handles clicks on its text extras.
 *
 * Always call release() when destroying to prevent memory leaks.
 */
class DescTextBinder2(
    @JvmField val host: PostModeModel,
    @JvmField val onBound: () -> Unit
): AbilityHostAware {

    /**
     * Nothing in this class assigns non-null values to these three fields; release cancels the
     * animators, removes the runnable from the text view and sets all three back to null.
     */
    @JvmField var slideAnimator: ValueAnimator? = null
    @JvmField var fadeAnimator: ValueAnimator? = null
    @JvmField var removeRunnable: RemoveCallback? = null
    /**
     * Set together with listenerView only under the two AbTestFlags2 experiments;
     * removeLayoutListener needs both to unregister from the right ViewTreeObserver, and it clears
     * both afterwards.
     */
    @JvmField var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @JvmField var listenerView: LineHeightTextView? = null
    // Root view
    @JvmField var rootView: View? = null
    // Text extra struct list
    @JvmField var textExtras: List<TextExtraStruct>? = null

    // Translation status controls
    @JvmField val translationStatus: TranslationStatusControls? = host.controller.getTranslationStatusControls()
    /**
     * Inflated from R.layout.edt without a parent and then added to the host container;
     * findTextView searches inside it once bindText points rootView here.
     */
    @JvmField val view: View?
    // Container
    @JvmField val container: ViewGroup?
    @JvmField val viewModelLazy: DeferredValue2<TextSelectionHelper?>
    // Text offset
    @JvmField val cachedOffset: Int

    /**
     * Order matters here: view and viewModelLazy must be assigned before any binding, because
     * bindText reads view through rootView and may read viewModelLazy.value when FeatureFlags42 is
     * on.
     */
    init {
        val scope = host.lifecycleScope()
        val context = host.getContext()
        view = ViewInflater.inflate(context, R.layout.edt, null, false)
        container = host.getContainer()
        // The lambda passes this binder to TextSelectionHelper.getOrCreate; it is wrapped by
        // LazyFactory2.createLazy rather than run here.
        viewModelLazy = LazyFactory2.createLazy { TextSelectionHelper.getOrCreate(this) }
        // If the host returns no container, the view is inflated but never attached.
        container?.addView(view)

        // 적용된 번역 정보가 있으면 반영
        if (translationStatus != null) {
            // With a translation flow, binding is handed to a coroutine on the host's lifecycle
            // scope instead of calling bindText from here.
            if (translationStatus.getTranslationFlow() != null) {
                CoroutineLauncher6.launch(scope, null, null, PostModeDescriptionComponentContinuation(
                    this@DescTextBinder2, null
                ), 3)
            } else {
                val flow = translationStatus.getTranslationFlow()
                bindText(flow?.value as DescriptionData2?)
            }
        } else {
            // Without translation controls the description is bound untranslated.
            bindText(null)
        }
        cachedOffset = -1
    }

    // ===== Text Binding Methods (API) =====

    /**
     * Binds the description text, applying the translation data when present.
     */
    fun bindText(translationData: DescriptionData2?) {
        // Two paths, depending on whether the post carries markup text. With markup, the work is
        // handed to a TranslateRunnable on a background executor and this method touches the view
        // no further. Without markup, the text is built, styled and wired up synchronously here.
        val markupText = host.aweme?.originalClientText?.markupText
        // Stays empty unless translated rich text or the post's descLanguage supplies a language;
        // it is passed to setLooseText together with the text.
        var lang = ""
        if (!TextUtils.isEmpty(markupText)) {
            // Markup text path - uses Executor
            rootView = view
            // rootView is assigned just above because findTextView searches inside it; a missing
            // text view skips all binding in this branch.
            val textView = findTextView()
            if (textView != null) {
                val markup = host.aweme?.originalClientText?.markupText ?: ""
                val markupExtras = host.aweme?.originalClientText?.textExtra ?: EmptyList2
                // markup falls back to an empty string and extras to EmptyList2 when the post
                // fields are null, so the runnable always receives non-null values.
                ExecutorHolder11.getExecutor().execute(TranslateRunnable(this@DescTextBinder2, markupExtras, markup, translationData, textView, 2))
            }
        } else {
            rootView = view
            val textView = findTextView()
            if (textView != null) {
                // Extract text data
                val originalText = host.aweme?.desc ?: ""
                // A null desc or textExtra becomes an empty string or EmptyList2, so
                // TextExtraFactory.fromPlain never receives null.
                val originalExtras = host.aweme?.textExtra ?: EmptyList2

                // Check for content description override
                var textSource = if (!TextUtils.isEmpty(host.aweme?.contentDesc)) {
                    // A non-empty contentDesc replaces desc entirely; its extras are cloned into
                    // ExtraSegments, so later transforms on textSource work on copies rather than
                    // on the post's own objects.
                    val contentDescText = host.aweme?.contentDesc ?: ""
                    val contentDescExtra = host.aweme?.contentDescExtra ?: EmptyList2
                    TextExtraFactory.fromMarkup(
                        MarkupSource(contentDescText, contentDescExtra.map { ExtraSegment(it.clone()) }.toMutableList())
                    )
                } else {
                    TextExtraFactory.fromPlain(originalText, originalExtras)
                }

                // Translated text is appended only when translation data exists and flags the rich
                // text as translated. The language then comes from DntServiceHolder's service
                // rather than from the post.
                if (translationData != null && translationData.isRichTextTranslated) {
                    // Append the translated text
                    val richText = translationData.richTextLang ?: ""
                    // appendText adds the translation as one more plain segment after the original
                    // segments, so the view shows both texts.
                    textSource = appendText(textSource, richText)
                    lang = DntServiceHolder.getService().getLanguage()
                } else {
                    // When descLanguage is null, the empty default is kept.
                    host.aweme?.descLanguage?.let { lang = it }
                }

                textSource.applyTransform { it }

                // Apply aweme-specific transformations
                val aweme = host.aweme
                // Segment transforms run only when the post is non-null; they receive this binder,
                // the post, the context and the text view's current color.
                if (aweme != null) {
                    val context = host.getContext()
                    val currentTextColor = textView.currentTextColor
                    textSource.applyTransform(SegmentListTransform(Collections.singletonList(
                        AwemeSegmentTransform(this, aweme, context, currentTextColor)
                    )))
                }

                // flatten produces the final string, and its emptiness decides whether the view is
                // hidden or filled.
                val text = LongTextComponents.flatten(textSource)

                // Set up text in view
                if (TextUtils.isEmpty(text)) {
                    // For empty text the view is hidden, and none of the span, selection or
                    // listener setup below runs, so textExtras keeps whatever it held from an
                    // earlier bind.
                    val originalVisibility = textView.visibility
                    textView.visibility = View.GONE
                    AttachInfoRecomputeHelper.animateVisibility(originalVisibility, View.GONE, textView)
                } else {
                    // Record original visibility for animation
                    val originalVisibility = textView.visibility
                    // Visibility is read before it is changed so that animateVisibility gets both
                    // the old and the new state, for example GONE to VISIBLE on the first
                    // non-empty bind.
                    textView.visibility = View.VISIBLE
                    AttachInfoRecomputeHelper.animateVisibility(originalVisibility, View.VISIBLE, textView)

                    // Set text with language-aware behavior
                    textView.setLooseText(text, lang)

                    // Store text extras
                    textExtras = textSource.getTextExtras()

                    // Setup click handling for text extras
                    val aid = host.aweme?.aid
                    // Click handling needs the post's aid, which is passed to
                    // TextExtraCallbackImpl; without an aid, or with no extras, the text is shown
                    // without clickable spans.
                    if (aid != null) {
                        val effectiveExtras = textExtras
                        // effectiveExtras is the same list object as textExtras, so anything done
                        // to it below also changes the stored field.
                        if (MapUtils7.isNonEmpty(effectiveExtras) && effectiveExtras != null) {
                            val spanColor = ResourceResolver2.resolveAttrColor(R.attr.ba, textView.context)
                            // Falls back to a fixed RGB color when the theme attribute R.attr.ba
                            // does not resolve.
                            textView.setSpanColor(spanColor ?: Color.rgb(64, 141, 159))
                            textView.setSpanStyle(0)
                            textView.setOnSpanClickListener(TextExtraCallbackImpl(this, aid))

                            // Under this debug flag, commerce extras are removed in place before
                            // spans are set, so they are neither rendered as spans nor kept in
                            // textExtras.
                            if (DebugFlags8.enabled) {
                                (effectiveExtras as MutableList<TextExtraStruct>).removeAll { it.isCommerce }
                            }

                            // Set spans and movement method
                            textView.setSpans(effectiveExtras, null, null)
                            // LinkMovementMethod lets the view pass touch events to its clickable
                            // spans.
                            textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }

                    TextViewUtils5.clearSpans(textView, null)

                    // Setup text selection for experimental flags
                    if (FeatureFlags42.isEnabled()) {
                        // Under FeatureFlags42 the selection helper is attached to this text view;
                        // release later detaches every view the helper holds.
                        val selectionHelper = viewModelLazy.value
                        selectionHelper?.setupTextSelection(textView)

                        // Show onboarding tooltip if needed
                        val hasContent = TooltipManager2.hasLetterOrDigit(text)
                        // The onboarding check is given whether the text contains any letter or
                        // digit, along with the page's event type.
                        TooltipManager2.showOnboardingIfNeeded(textView, hasContent, host.detailParams?.eventType)
                    }

                    // Remove previous layout listener if using experimental switches
                    if (AbTestFlags2.isExperimentOne() || AbTestFlags2.isExperimentTwo()) {
                        // A listener from an earlier bind is removed first, so rebinding does not
                        // stack listeners on the tree observer.
                        removeLayoutListener()
                    }

                    val pageViewModel = host.pageViewModel
                    val listener = SwitchGlobalLayoutListener(textView, pageViewModel, 3)

                    // Store listener reference if using experiments
                    if (AbTestFlags2.isExperimentOne() || AbTestFlags2.isExperimentTwo()) {
                        // Only under these experiments is the listener remembered;
                        // removeLayoutListener and release depend on these fields to unregister
                        // it.
                        layoutListener = listener
                        listenerView = textView
                    }

                    // Register the layout listener
                    addGlobalLayoutListener(textView.viewTreeObserver, host.getFragment(), listener)

                    // Store text length for page view model
                    pageViewModel.textLength = text.length
                }
            }
        }

        // Ensure binding completion callback is posted
        view?.let { HandlerHook.viewPost(it, PostCallback(this@DescTextBinder2, 205)) }
    }

    /**
     * Releases text selection, animations, runnables and layout listeners.
     */
    fun release() {
        // Tears down in a fixed order: first the layout listener and span click listener
        // (experiments only), then the pending removal runnable, then both animators, and finally
        // the text selection helper when FeatureFlags42 is on.
        if (AbTestFlags2.isExperimentOne() || AbTestFlags2.isExperimentTwo()) {
            removeLayoutListener()
            // TextExtraCallbackImpl was built with this binder, so clearing the span listener
            // drops the view's reference to it.
            findTextView()?.setOnSpanClickListener(null)
        }
        val runnable = removeRunnable
        if (runnable != null) {
            // Callbacks are removed from the text view found through rootView; if rootView was
            // never set, nothing is removed, but the field is still cleared below.
            findTextView()?.let { HandlerHook.viewRemoveCallbacks(it, runnable) }
        }
        removeRunnable = null
        slideAnimator?.cancel()
        slideAnimator = null
        fadeAnimator?.cancel()
        fadeAnimator = null
        if (FeatureFlags42.isEnabled()) {
            val selectionHelper = viewModelLazy.value
            if (selectionHelper != null) {
                // TextSelectionHelper.instances is shared, so it is edited under its own lock;
                // each entry's referent is compared to this helper by identity.
                val instances = TextSelectionHelper.instances
                synchronized(instances) {
                    instances.removeAll { it.get() === selectionHelper }
                }
                // Pending hide work is cancelled before the menu is dismissed and the selection is
                // cleared.
                selectionHelper.handler.removeCallbacks(selectionHelper.hideRunnable)
                selectionHelper.dismissMenu()
                selectionHelper.clearSelection()
                selectionHelper.listener = null
                // Each bound view loses its touch listener and its custom action mode callbacks. A
                // SelectableTextView also stops blocking the system selection action mode.
                for (boundView in selectionHelper.textViews) {
                    boundView.setOnTouchListener(null)
                    boundView.customSelectionActionModeCallback = null
                    boundView.customInsertionActionModeCallback = null
                    if (boundView is SelectableTextView) {
                        boundView.setShouldBlockSystemSelectionActionMode(false)
                    }
                }
                // Emptying the list afterwards keeps the helper from reaching these views again.
                selectionHelper.textViews.clear()
            }
        }
    }

    /**
     * Handles clicks on text extras (@user, #hashtag, linked posts).
     */
    fun onTextExtraClick(struct: TextExtraStruct, awemeId: String?) {
        // Logs a rich-text click event first when RichTextSettings is enabled, then dispatches on
        // struct.type and subtype. Type 1 takes the hashtag flow. Type 5 with subtype 6 opens a
        // post linked from a comment. Type 0 opens a user profile. Type 5 with a video chain
        // subtype other than 2 opens the chained post. Any other combination does nothing beyond
        // the optional rich-text event.
        if (RichTextSettings.isEnabled()) {
            val translateHelper = RichTextTranslateHelper.instance
            val extraInfo = translateHelper.getExtraInfo(struct)
            // translatable is 1 only if the helper reports the post translatable and the extra's
            // info maps richTextTranslatable to the string "true". translated additionally
            // requires translatable, so a translated post with a non-translatable extra logs 0 for
            // both.
            val translatable = if (translateHelper.isTranslatable(host.aweme) && extraInfo?.get("richTextTranslatable") == "true") 1 else 0
            val translated = if (translateHelper.isTranslated(host.aweme, null) && translatable != 0) 1 else 0
            val params = EventMapBuilder()
            params.appendParam("group_id", host.aweme?.aid)
            params.appendParam("author_id", host.aweme?.author?.uid)
            params.appendParam("enter_from", host.detailParams?.eventType)
            params.appendParam("target_lang", DntServiceHolder.getService().getLanguage())
            params.appendParam("title_source_lang", host.aweme?.descLanguage)
            params.appendIntParam(1, "has_title_rich_text")
            params.appendParam("title_rich_text_type", extraInfo?.get("richTextType") as String? ?: "")
            params.appendIntParam(translatable, "is_title_rich_text_translatable")
            params.appendIntParam(translated, "is_title_rich_text_translated")
            EventLogger.onEventV3("click_title_rich_text", params.map)
        }
        // Empty when there are no detail params; the routes below send it as refer and
        // extra_challenge_from.
        val eventType = host.detailParams?.eventType ?: ""

        if (struct.type == 1) {
            // Hashtag
            val enterFrom = host.detailParams?.eventType
            // A missing cid is logged as an empty tag_id.
            val cid = struct.cid ?: ""
            val aweme = host.aweme
            val pageType = host.detailParams?.pageType
            EventLogger.onEventV3("challenge_title_click", EventMaps.of(
                "enter_from" to enterFrom,
                "author_id" to aweme?.author?.uid,
                "group_id" to aweme?.aid,
                "impr_id" to PostModeLogHelper.getImprId(pageType ?: -1, aweme),
                "tag_id" to cid,
                "is_from_photo" to "1",
                "from_page" to "graphic_detail",
                "is_display_sevensplit_screen" to "0"
            ))
            // Commerce hashtags always take the challenge detail route. Non-commerce ones use the
            // hashtag page when HashtagPageHelper is enabled, and then return even if the post was
            // null and nothing opened.
            if (!struct.isCommerce) {
                val hashtagPageHelper = HashtagPageHelper.instance
                if (hashtagPageHelper.isEnabled()) {
                    if (host.aweme != null) {
                        val detailParams = host.detailParams
                        hashtagPageHelper.openHashtagPage(
                            host.getContext(), struct, host.aweme,
                            detailParams?.eventType, detailParams?.tabName, detailParams?.previousPage, detailParams?.pageType,
                            host.controller.isEnterGraphicDetail()
                        )
                    }
                    return
                }
            }
            // A TagDetailEvent is posted only when both the post and its postModeDetailParams
            // exist; the navigation below happens either way.
            val hostAweme = host.aweme
            if (hostAweme != null) {
                val param = FullPageParam(hostAweme, host.detailParams, ArrayList(), false)
                param.setIsEnterGraphicDetail(host.controller.isEnterGraphicDetail())
                val context = host.getContext()
                val paramAweme = param.aweme
                if (paramAweme != null) {
                    val detailParams = param.postModeDetailParams
                    if (detailParams != null) {
                        // This processId belongs to the event only; the route below generates its
                        // own UUID, so the two values differ.
                        val processId = UUID.randomUUID().toString()
                        val hasBottomBar = paramAweme.bottomBarModel != null
                        val searchResultId = SearchContextProvider.of(context).searchResultId ?: ""
                        // A search result id from SearchContextProvider wins; an empty one falls
                        // back to PostModeLogHelper.getSearchResultId.
                        val resultId = if (TextUtils.isEmpty(searchResultId)) PostModeLogHelper.getSearchResultId(paramAweme) else searchResultId
                        val event = TagDetailEvent()
                        event.enterFrom = detailParams.eventType ?: ""
                        event.setContext(context)
                        event.authorId = if (paramAweme.author != null) paramAweme.author.uid else ""
                        event.groupId = paramAweme.aid
                        event.setAweme(paramAweme)
                        event.previousPage = detailParams.previousPage
                        event.previousPagePosition = SearchContextProvider.of(context).previousPagePosition
                        event.hasBottomBar = hasBottomBar
                        event.processId = processId
                        event.requestId = PostModeLogHelper.getRequestId(detailParams.pageType, paramAweme)
                        event.tagId = struct.cid ?: ""
                        event.enterMethod = "click_in_video_name"
                        event.setGroupExtra(PostModeLogHelper.getGroupExtra(paramAweme))
                        event.searchResultId = resultId
                        event.searchId = SearchContextProvider.of(context).searchId
                        event.categoryName = SearchContextProvider.of(context).categoryName
                        event.appendParams(EventExtraBuilder.build(paramAweme, "enter_tag_detail", detailParams.eventType, null))
                        val aid = paramAweme.aid
                        if (aid != null) {
                            val cache = FoldedTagCacheHolder.get().cache
                            // Folded-tag fields are appended only when the folded tag cache has an
                            // entry for this aid; both counts are sent as 0, and is_folded_tag
                            // follows struct.everFolded.
                            if (cache != null && cache.get(aid) != null) {
                                event.appendIntParam(0, "folded_tag_cnt")
                                event.appendIntParam(0, "spammy_tag_cnt")
                                event.appendIntParam(if (struct.everFolded) 1 else 0, "is_folded_tag")
                            }
                        }
                        event.appendParam("from_page", "graphic_detail")
                        val photoModeImageInfo = paramAweme.photoModeImageInfo
                        // has_title is 1 only when there is photo mode image info that reports a
                        // title.
                        event.appendIntParam(if (photoModeImageInfo != null && photoModeImageInfo.hasTitle()) 1 else 0, "has_title")
                        event.post()
                    }
                }
            }
            // The route identifies the challenge by hashTagName, not by cid.
            val route = SmartRouter.buildRoute(host.getContext(), "//challenge/detail")
            route.withParam("aweme_id", awemeId)
            route.withParam("id", struct.hashTagName)
            route.withParam("extra_challenge_is_hashtag", true)
            route.withParam("process_id", UUID.randomUUID().toString())
            route.withParam("extra_challenge_from", eventType)
            route.open(10086)
            return
        }
        // Requires a non-empty awemeId; type 5 extras with any other subtype fall through to the
        // chain check further down.
        if (struct.type == 5 && struct.subtype == 6 && !TextUtils.isEmpty(struct.awemeId)) {
            // Post linked from a text-to-image comment
            val aweme = host.aweme
            val context = host.getContext()
            // A commentId of 0 is treated as absent, which skips the comment click log as well as
            // the cid and comment_enter_method route params.
            val commentId = struct.commentId.takeIf { it != 0L }
            if (commentId != null) {
                // When pluggableSpi returns no service, the click is not logged but the route
                // still opens.
                val service = pluggableSpi(ITextToImageService::class.java)
                service?.logCommentPostClick(aweme, host.detailParams?.eventType, struct.awemeId, struct.userId, "desc")
            }
            val route = SmartRouter.buildRoute(context, "//aweme/detail")
            route.withParam("id", struct.awemeId)
            if (commentId != null) {
                route.withParam("cid", commentId.toString())
                route.withParam("comment_enter_method", "click_view_text_image_comment_post")
            }
            route.withParam("isChain", true)
            // Both chain flags are false when the post is null.
            route.withParam("is_from_duet_chain", aweme != null && aweme.awemeType == 51)
            route.withParam("is_from_stitch_chain", aweme != null && aweme.awemeType == 58)
            route.withParam("cmt_to_post_source_group_id", aweme?.aid)
            route.withParam("cmt_to_post_source_link_position", "desc")
            route.open()
            return
        }
        if (struct.type == 0) {
            // @user mention
            val previousPage = host.detailParams?.previousPage
            // If the page was opened from a homepage and the mentioned user is the post's author,
            // the page is closed and no profile route is opened.
            if (previousPage == "others_homepage" || host.detailParams?.previousPage == "personal_homepage") {
                if (struct.userId == host.aweme?.authorUid) {
                    host.closePage(null)
                    return
                }
            }
            val route = SmartRouter.buildRoute(host.getContext(), "aweme://user/profile/")
            route.withParam("uid", struct.userId)
            route.withParam("sec_uid", struct.secUid)
            route.open()
            // Inside this branch struct.type is 0, so enterMethod is always "video_at".
            val enterMethod = if (struct.type == 0) "video_at" else host.detailParams?.enterMethod
            PostModeEventHelper.logEvent(
                "enter_personal_detail", host.aweme, host.detailParams, null, null, enterMethod,
                host.controller.isEnterGraphicDetail()
            )
            return
        } else if (2 != struct.subtype && struct.type == 5 && ChainLinkTypes.instance.isVideoChainSubtype(struct.subtype)
            && !TextUtils.isEmpty(struct.awemeId)) {
            // The built map is copied into a HashMap before it is passed as feed_param_extra.
            val extra = EventMapBuilder()
            extra.appendParam("is_from_add_video_chain", "1")
            val extraMap = extra.map
            val route = SmartRouter.buildRoute(host.getContext(), "//aweme/detail")
            route.withParam("id", struct.awemeId)
            route.withParam("refer", eventType)
            route.withParam("isChain", true)
            // Unlike the comment branch above, cid is passed here as the raw commentId, including
            // 0.
            route.withParam("cid", struct.commentId)
            route.withParam("is_from_duet_chain", host.aweme?.awemeType == 51)
            route.withParam("is_from_stitch_chain", host.aweme?.awemeType == 58)
            route.withParam("feed_param_extra", HashMap(extraMap))
            route.open()
            return
        }
    }

    // ===== Helper Methods =====

    fun findTextView(): LineHeightTextView? {
        // Returns null until bindText sets rootView, or when the layout has no R.id.qw5. release
        // uses it too, so calling release before any bind skips the view-based cleanup.
        return rootView?.findViewById(R.id.qw5)
    }

    /**
     * Unregisters the remembered listener from the remembered view's observer, but only while that
     * observer is alive. Both fields are cleared in every case, so a listener on a dead observer
     * is simply forgotten.
     */
    fun removeLayoutListener() {
        val listener = layoutListener
        listener?.let {
            listenerView?.let { v ->
                val observer = v.viewTreeObserver
                if (observer != null && observer.isAlive) {
                    observer.removeOnGlobalLayoutListener(it)
                    // Also unregisters through ListenerUtils, passing the listener interface type.
                    ListenerUtils.unregisterObserver(observer, it, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }
        layoutListener = null
        listenerView = null
    }

    /**
     * Returns the end offset of the line at the bottom of the visible area, but never less than
     * the page view model's minLineEnd. For example, a visible line ending at 120 with minLineEnd
     * 80 gives 120, while one ending at 50 gives 80. Without a layout, or when the visible rect
     * reaches outside the view's height, it returns 0.
     */
    fun getVisibleLineEnd(textView: LineHeightTextView): Int {
        if (textView.layout == null) {
            return 0
        }

        var minLines = 0
        val visibleRect = Rect()
        textView.getLocalVisibleRect(visibleRect)

        // The line lookup runs only when the visible rect lies within the view's own height.
        if (visibleRect.top >= 0 && visibleRect.bottom <= textView.height) {
            val bottomY = visibleRect.bottom
            val layout = textView.layout
            if (layout != null) {
                val lineEndIndex = layout.getLineEnd(layout.getLineForVertical(bottomY))
                // A null pageViewModel or minLineEnd counts as 0.
                minLines = host.pageViewModel?.minLineEnd ?: 0
                if (lineEndIndex >= minLines) return lineEndIndex
            }
        }
        return minLines
    }

    // ===== Interface Implementation =====

    override fun getActualLifecycleOwner(): LifecycleOwner = this@DescTextBinder2

    /**
     * These overrides make the binder its own lifecycle owner and receiver, while getLifecycle
     * delegates to the host, so anything observed through it follows the host's lifecycle.
     */
    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder2 = this@DescTextBinder2

    override fun getActualReceiver(): PagingMarker = this@DescTextBinder2

    override fun getActualReceiverHolder(): ReceiverHolder<PagingMarker> = this@DescTextBinder2

    /**
     * There is no separate host lifecycle owner and no receiver for a host view model; both return
     * null.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getLifecycle(): Lifecycle = host.getLifecycle()

    override fun getOwnLifecycleOwner(): LifecycleOwner = this@DescTextBinder2

    override fun getReceiverForHostVM(): PagingMarker? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * This and every following selectSubscribe, selectSubscribeOnAsync and subscribe override only
     * forwards its arguments unchanged to the interface's default implementation.
     */
    override fun <S : ViewState, A> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, A>,
        deliveryMode: SubscribeCallback3<Tuple12<A>>,
        onError: Function1<Throwable, Unit>,
        subscriber: Function2<PagingMarker, A, Unit>
    ): Subscription3 = super.selectSubscribe(viewModel, prop1, deliveryMode, onError, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, A>,
        prop2: StateSelector3<S, B>,
        deliveryMode: SubscribeCallback3<Tuple22<A, B>>,
        onError: Function1<Throwable, Unit>,
        subscriber: Function3<PagingMarker, A, B, Unit>
    ): Subscription3 = super.selectSubscribe(viewModel, prop1, prop2, deliveryMode, onError, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, A>,
        prop2: StateSelector3<S, B>,
        prop3: StateSelector3<S, C>,
        deliveryMode: SubscribeCallback3<Tuple3<A, B, C>>,
        onError: Function1<Throwable, Unit>,
        subscriber: Function4<PagingMarker, A, B, C, Unit>
    ): Subscription3 = super.selectSubscribe(viewModel, prop1, prop2, prop3, deliveryMode, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, A>,
        prop2: StateSelector3<S, B>,
        prop3: StateSelector3<S, C>,
        prop4: StateSelector3<S, D>,
        deliveryMode: SubscribeCallback3<Tuple4<A, B, C, D>>,
        onError: Function1<Throwable, Unit>,
        subscriber: Function5<PagingMarker, A, B, C, D, Unit>
    ): Subscription3 = super.selectSubscribe(viewModel, prop1, prop2, prop3, prop4, deliveryMode, onError, subscriber)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, A>,
        prop2: StateSelector3<S, B>,
        prop3: StateSelector3<S, C>,
        prop4: StateSelector3<S, D>,
        prop5: StateSelector3<S, E>,
        deliveryMode: SubscribeCallback3<Tuple5<A, B, C, D, E>>,
        onError: Function1<Throwable, Unit>,
        subscriber: Function6<PagingMarker, A, B, C, D, E, Unit>
    ): Subscription3 = super.selectSubscribe(viewModel, prop1, prop2, prop3, prop4, prop5, deliveryMode, onError, subscriber)

    override fun <S : ViewState, A> selectSubscribeOnAsync(
        viewModel: AssemViewModel<S>,
        prop1: StateSelector3<S, A>,
        deliveryMode: SubscribeCallback3<Tuple12<A>>,
        onError: Function1<Throwable, Unit>,
        subscriber: Function2<PagingMarker, A, Unit>
    ): Subscription3 = super.selectSubscribeOnAsync(viewModel, prop1, deliveryMode, onError, subscriber)

    override fun <S : ViewState> subscribe(
        viewModel: AssemViewModel<S>,
        deliveryMode: SubscribeCallback3<S>,
        onError: Function1<Throwable, Unit>,
        subscriber: Function2<PagingMarker, S, Unit>
    ): Subscription3 = super.subscribe(viewModel, deliveryMode, onError, subscriber)

    companion object {

        // ===== Helper Functions =====

        /**
         * Appends a plain text segment after the existing segments.
         */
        @JvmStatic
        fun appendText(components: LongTextComponents, text: String): LongTextComponents {
            ArrayList<PlainTextSegment>()
            val appended = Collections.singletonList(PlainTextSegment(0, 0, text))
            // The result is a new LongTextComponents built from a new list: the original segments
            // followed by the new one.
            return LongTextComponents(TextComponentUtils.getSegments(components) + appended)
        }

        /**
         * Compute truncated text offset for "See more" button placement.
         */
        @JvmStatic
        fun computeTruncateOffset(
            text: String,
            textView: LineHeightTextView,
            punctuationOnly: Boolean,
            isRtl: Boolean
        ): Int {
            // Picks an offset near the end of text such that the tail starting there fits within
            // one line's content width. Punctuation breaks are preferred, then spaces or line
            // breaks, then a measured position. Returns 0 when the view has no layout or the text
            // is empty. maxWidth is the view width minus horizontal padding.
            val layout = textView.layout ?: return 0
            val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
            // minWidth is the shortest tail accepted at punctuation; on a 1080px-wide screen it is
            // 540, so a punctuation break is taken at once only if its tail measures between 540
            // and maxWidth.
            val minWidth = ScreenUtils.getScreenWidth(textView.context) * 0.5f
            val length = text.length
            if (length == 0) {
                return 0
            }
            val lastIndex = length - 1
            val lastLine = layout.getLineForOffset(lastIndex)
            val direction = if (isRtl) -1 else 1

            // Try to break after a punctuation mark, searching backwards from the end
            val punctuationStarts = Regex("[\\p{P}\\p{S}\\n\\r]").findAll(text).map { it.range.first }.toList()
            // candidate starts at the last character, meaning no break has been found yet.
            var candidate = lastIndex
            for (index in punctuationStarts.asReversed()) {
                val line = layout.getLineForOffset(index)
                // The scan stops once a break would sit more than one line above the last line, so
                // the tail spans at most two lines.
                if (lastLine - line > 1) break
                val width = measureRange(index + 1, lastIndex, line, lastLine, textView, isRtl)
                if (width > maxWidth) break
                // With maxWidth 1000 and minWidth 540, a comma whose tail measures 600 is returned
                // at once. One whose tail measures 300 becomes the candidate, and the scan moves
                // to earlier punctuation until a tail wider than 1000 stops it.
                if (width >= minWidth) return index
                candidate = index
            }

            // Otherwise try to break at a space or line break
            if (!punctuationOnly) {
                // Spaces are searched only before the current candidate, which may already be an
                // earlier punctuation index.
                val prefix = text.substring(0, candidate)
                val spaceStarts = Regex("[\\p{Z}\\n]").findAll(prefix).map { it.range.first }.toList()
                for (index in spaceStarts.asReversed()) {
                    // At a line break, the break point is the character after the newline, so the
                    // newline stays with the preceding text.
                    val breakIndex = index + if (text[index] == '\n') 1 else 0
                    val line = layout.getLineForOffset(breakIndex)
                    if (lastLine - line > 1 || measureRange(breakIndex, lastIndex, line, lastLine, textView, isRtl) > maxWidth) {
                        break
                    }
                    // Each accepted space moves candidate further back, so the earliest space
                    // whose tail still fits maxWidth and the two-line limit wins.
                    candidate = breakIndex
                }
                // Returns any break found by either scan. With punctuationOnly, a punctuation
                // candidate whose tail was shorter than minWidth still goes on to the measured
                // fallback below.
                if (candidate != lastIndex) {
                    return candidate
                }
            }

            val line = layout.getLineForOffset(candidate)
            val width = measureRange(candidate, lastIndex, line, lastLine, textView, isRtl)
            // remaining is the width left on a line after the tail from candidate to the end; the
            // fallback steps back from a line edge by that amount.
            val remaining = maxWidth - width
            val lineStartX = if (!isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
            // The tail starts on the last line.
            if (line == lastLine) {
                val lastX = layout.getPrimaryHorizontal(lastIndex)
                val distance = Math.abs(lastX - lineStartX)
                // overflow is the part of the span from the line's start edge to the last
                // character that the tail width does not cover. When it alone reaches remaining,
                // the offset is taken on the last line, remaining pixels back from the last
                // character.
                val overflow = distance - Math.min(width, distance)
                if (overflow >= remaining) {
                    return LayoutOffsets.getOffsetForHorizontal(layout, line, lastX - direction * remaining)
                }
                val rest = remaining - overflow
                var previousLine = 0
                // previousLine is the line before the last, or 0 when the text has a single line.
                if (lastLine - 1 >= 0) {
                    previousLine = lastLine - 1
                }
                if (previousLine == lastLine) {
                    return layout.getLineStart(previousLine)
                }
                // The leftover width, minus twice the left padding in the reading direction, is
                // measured back from the end edge of the previous line.
                val adjusted = rest - textView.paddingLeft * 2 * direction
                val previousLineEndX = if (!isRtl) layout.getLineRight(previousLine) else layout.getLineLeft(previousLine)
                return LayoutOffsets.getOffsetForHorizontal(layout, previousLine, previousLineEndX - direction * adjusted)
            }
            // When the tail starts on an earlier line, the offset lies remaining pixels back from
            // that line's end edge.
            return LayoutOffsets.getOffsetForHorizontal(layout, line, (if (!isRtl) layout.getLineRight(line) else layout.getLineLeft(line)) - direction * remaining)
        }

        /**
         * Measure text width between two offsets.
         */
        @JvmStatic
        fun measureRange(
            startIndex: Int,
            endIndex: Int,
            startLine: Int,
            endLine: Int,
            textView: LineHeightTextView,
            isRtl: Boolean
        ): Float {
            // Returns 0 without a layout. On one line the width is the distance between the two
            // primary horizontals. Across lines it adds the start line from startX to its right
            // edge, the end line from its left edge to endX, and twice the left padding; lines in
            // between are not counted. For example, startX 700, right edge 900, left edge 0, endX
            // 250 and padding 16 give 200 + 250 + 32 = 482.
            val layout = textView.getLayout() ?: return 0f

            val startX = layout.getPrimaryHorizontal(startIndex)
            val endX = layout.getPrimaryHorizontal(endIndex)

            return when {
                startLine == endLine -> {
                    // Same line measurement
                    if (isRtl) {
                        Math.abs(startX - endX)
                    } else {
                        Math.abs(endX - startX)
                    }
                }
                else -> {
                    // Multi-line measurement
                    val startLineEnd = layout.getLineRight(startLine)
                    val endLineStart = layout.getLineLeft(endLine)
                    val padding = textView.paddingLeft * 2

                    if (isRtl) {
                        Math.abs(endLineStart - endX) + Math.abs(startX - startLineEnd) + padding
                    } else {
                        Math.abs(endX - endLineStart) + Math.abs(startLineEnd - startX) + padding
                    }
                }
            }
        }
    }
}
