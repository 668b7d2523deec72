/*
 * Renders a standardized anchor component of a feed item into a FrameLayout. setModelProvider must
 * run before onBind, which looks up a client model for the item's genre and the "anchor" tag and
 * prepares its template. It builds one template context per presenter and reuses one cached
 * component per render type and template type pair, then binds it and starts exposure. unBind
 * releases the component and drops the provider, so later binds return early until a new provider
 * is set. onActive and onInactive pass the action store to EventBus and forward visibility to the
 * component, while most other host methods do nothing or return null.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.banner.IStandardModelProvider
import com.ss.android.ugc.aweme.feed.model.getGenreType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus

/**
 * Presenter for feed anchor display.
 *
 * Binds the standardized anchor component of a feed item and renders its
 * template into the given layout.
 *
 * @param genreFn Provider for genre lookup
 * @param layoutView Container view for the anchor component
 */
class FeedAnchorPresenter(
    eventType: EventTypeProvider,
    genreFn: () -> String,
    stateFlags: StateFlagProvider,
    assemFn: AssemFnProvider,
    layoutView: FrameLayout,
    interact: InteractAreaProvider,
) : AnchorShowHost {

    private val keyProvider: EventTypeProvider = eventType
    private val genreTypeProvider: () -> String = genreFn
    private val cellContextProvider: StateFlagProvider = stateFlags
    private val priorityDataProvider: AssemFnProvider = assemFn
    private val layout: FrameLayout = layoutView
    private val anchorTemplateProvider: InteractAreaProvider = interact

    /**
     * Keyed by "renderType-templateType", so each template type gets one inflated component that
     * later binds reuse; the shown code never removes entries, not even in unBind.
     */
    private val componentCache: MutableMap<String, CtaGuideComponent> = mutableMapOf()
    private var currentComponent: CtaGuideComponent? = null
    private var modelProvider: IStandardModelProvider? = null
    /**
     * Built on the first successful bind and kept across unBind, so its componentKey and event
     * handler come from the first anchor bound.
     */
    private var templateContext: FcpStandardTemplateContextWrapper? = null
    private var legacyContentClickListener: ((View) -> Unit)? = null

    override var anchorShowListeners: MutableSet<AnchorShowListener>? = null

    override fun onCreated() {
        // Register standard action handlers from config providers
        val providers = ServiceManager.get().getServices(IStandardConfigProvider::class.java)
        // Each provider's handlers are registered under that provider's own component key; a
        // provider with no handler map is skipped.
        providers.forEach { provider ->
            provider.getActionHandlers()?.forEach { (key, consumer) ->
                PolicyRegistry.register(provider.getComponentKey(), key, consumer)
            }
        }
    }

    override fun onBind() {
        // With no provider set yet, or with the provider cleared by unBind, the bind does nothing
        // and leaves the layout as it was.
        val model = modelProvider ?: return

        // Get genre type and aweme
        val genreType = genreTypeProvider.invoke()
        val aweme = model.providerAweme()
        // The same key is used below both to read and to store the client model, so a model found
        // through the fallback is cached on the aweme for later binds.
        val genreLookupKey = FeedComponentTags.buildTagKey(genreType, aweme.getGenreType())
        val tagKey = "anchor"

        val displayAnchor = model.providerDisplayAnchor()
        val componentKey = displayAnchor.componentKey

        // Get client model for this genre/key
        val clientModel = aweme.standardComponentInfo?.getClientModel(genreLookupKey, tagKey)
            ?: EventHandlerSingleton.getActiveMask(displayAnchor)

        // Null here means neither the aweme's cached model nor the getActiveMask fallback from the
        // display anchor exists, so the container is emptied and hidden.
        if (clientModel == null) {
            ViewUtils5.removeAllViews(layout)
            ViewUtils.hide(layout)
            return
        }

        // Store client model
        aweme.standardComponentInfo?.putClientModel(genreLookupKey, tagKey, clientModel)

        // Get template and type
        val componentsTemplate = clientModel.componentsTemplateMap?.get(componentKey)
        val templateType = componentsTemplate?.type
        val styleConfig = clientModel.componentsUiTypeMap?.get(componentKey)

        // A missing template entry for this component key, or a template with no type, also clears
        // and hides the container.
        if (componentsTemplate == null || templateType == null) {
            ViewUtils5.removeAllViews(layout)
            ViewUtils.hide(layout)
            return
        }

        // The template is prepared before it is wrapped and built further down.
        componentsTemplate.prepare()

        // Wrap template fields for binding
        val fcpTemplateFieldsModel = FcpTemplateFieldsModel(componentsTemplate)

        // Get video item params
        val videoItemParams = model.provideItemPayload() as? VideoItemParams ?: VideoItemParams().apply {
            // Used only when the item payload is not a VideoItemParams; a fresh instance carrying
            // this aweme stands in.
            this.aweme = aweme
            setFragment(this.fragment)
        }

        // Action function handed to the template context
        val actionFun = { model.providerAweme() ?: aweme }

        // Get or create template context
        var templateCtx = templateContext
        // The context is created only once, so later binds reuse its listener, event handler and
        // component key.
        if (templateCtx == null) {
            templateCtx = FcpStandardTemplateContextWrapper(
                getCellContextState = cellContextProvider,
                componentKey = componentKey,
                tagKey = tagKey,
                action = actionFun,
                builderFactory = FcpComponentBuilder(),
                actionsMap = mutableMapOf()
            )

            // Setup event handler from config provider
            ServiceManager.get().getServices(IStandardConfigProvider::class.java)
                .find { it.getComponentKey() == componentKey }
                ?.getEventHandlerFactory()?.invoke(WeakReference(templateCtx))?.let { handler ->
                    templateCtx.fcpStandardTemplateContext.eventHandler = handler
                }

            // Setup listener
            templateCtx.fcpStandardTemplateContext.listener = AwemeComponentSource(
                this, actionFun, genreLookupKey, templateCtx
            )
        }
        templateContext = templateCtx

        // Build template and register actions
        fcpTemplateFieldsModel.build()
        // Actions come from the built template, with an empty map if there are none;
        // registerActions builds a new action store on every bind and replaces the old one.
        fcpTemplateFieldsModel.actionsMap = fcpTemplateFieldsModel.template?.actionsMap ?: emptyMap()
        templateCtx.actionStore = registerActions(
            componentKey, templateCtx, fcpTemplateFieldsModel.actionsMap ?: emptyMap(), model.providerCoroutineScope()
        )

        // Get or create component for this render type + template combination
        val renderType = "native"
        val context = layout.context
        val displayName = templateCtx.displayName ?: "anchor"
        val fpnHolder = templateCtx.fcpStandardTemplateContext

        // For example, template type T gives the key "native-T". renderType is fixed here, so the
        // key depends only on the template type.
        val componentKeyName = buildString {
            append(renderType)
            append("-")
            append(templateType)
        }

        // The block runs only on a cache miss. A template name other than "Cta_Anchor" throws
        // IllegalArgumentException during the bind.
        val component = componentCache.getOrPut(componentKeyName) {
            val renderer: CtaController = when (renderType) {
                "native" -> PaidContentCardComponent()
                "myna" -> MynaPreviewLoader()
                else -> throw IllegalArgumentException("Unsupported render type: $renderType")
            }

            val templateIdentifier = when (TemplateTypeResolver.nameOf(templateType)) {
                "Cta_Anchor" -> R.layout.b9_
                else -> throw IllegalArgumentException("Unsupported template type: $templateType")
            }

            // Inflates with the activity found from the layout's context when there is one, and
            // passes null otherwise.
            val anchorView = ViewPreloader.inflate(
                templateIdentifier,
                if (context != null) TuxDialogHelper.findActivity(context) else null,
                null,
                true
            )

            // displayName and the template context are captured from the first creation. The id
            // lambda calls getAwemeId each time, so it reflects the current model provider.
            CtaGuideComponent(
                showLogger = renderer,
                showAndInstallTemplate = anchorTemplateProvider,
                componentKey = componentKey,
                displayName = displayName,
                anchorView = anchorView,
                context = fpnHolder,
                getTemplateCtx = { getAwemeId() }
            )
        }

        currentComponent = component

        // Update layout with component view
        val anchorView = component.anchorView
        if (anchorView != null) {
            // Comparing with the first child avoids detaching and re-adding the same cached view
            // when consecutive items use the same template; a different view replaces all
            // children.
            if (anchorView != layout.getChildAt(0)) {
                ViewUtils5.removeAllViews(layout)
                layout.addView(anchorView)
                ViewUtils.show(layout)
            }
        } else {
            ViewUtils5.removeAllViews(layout)
            ViewUtils.hide(layout)
        }

        // Bind component to data
        component.bind(videoItemParams, fcpTemplateFieldsModel, templateCtx.actionStore)

        // Start exposure tracking
        currentComponent?.let { comp ->
            val fcpModel = comp.templateData as FcpTemplateFieldsModel? ?: return
            // Exposure starts only when the component holds template data; null data skips it.
            comp.startExposureWithInfo(fcpModel, null)
        }
    }

    override fun unBind() {
        // The released component stays in componentCache and is returned again for its key on a
        // later bind.
        currentComponent?.release()
        currentComponent = null
        modelProvider = null
    }

    override fun isStandardComponent(): Boolean = true

    override fun isEnabled(): Boolean = false

    override fun reset() {}

    override fun setAnimationBundle(animationBundle: AnchorAnimationBundle) {}

    override fun setProgress(d: Double) {}

    override fun setProgressPercent(i: Int) {}

    override fun setCommodityCard(card: CommodityCard) {}

    override fun setViewModel(presenter: AnchorPresenter) {}

    override fun setInteceptorTouchAction(function: () -> Unit) {}

    override fun setModelProvider(provider: IStandardModelProvider) {
        modelProvider = provider
    }

    override fun getContainerView(): View = layout

    override fun getIcon(): TuxIconView? = null

    override fun tryHandle(params: ParamsBuilder): Boolean {
        // The host is notified, but the method returns false in every case.
        AnchorShowNotifier.notifyHandled(this)
        return false
    }

    override fun rootView(): View? = currentComponent?.anchorView

    override fun getTitleView(): TextView? = null

    override fun getSubtitleView(): TextView? = null

    override fun getImageView(): SmartImageView? = null

    override fun getCountView(): TextView? = null

    override fun getDividerView(): View? = null

    override fun hideAnchorContent() {}

    override fun getBackgroundView(): View? = null

    override fun getTagView(): View? = null

    override fun getActionView(): TextView? = null

    override fun onDestroy() {}

    override fun getLabelView(): TextView? = null

    override fun getIconView(): View? = null

    override fun setLegacyContentClickListener(listener: ((View) -> Unit)?) {
        legacyContentClickListener = listener
    }

    /**
     * Null when no model provider is set, for instance after unBind.
     */
    override fun getAwemeId(): String? = modelProvider?.providerAweme()?.aid

    override fun getStayTimeBizExtraMap(): Map<String, String>? {
        // toMutableMap works on a copy, so removing "status" leaves the component's own extras
        // unchanged; the result is null when there is no component or it has no extras.
        return currentComponent?.callbacks?.extras?.toMutableMap()?.apply {
            remove("status")
        }
    }

    override fun setCallback(callback: ProgressFrameLayout) {
        AnchorShowNotifier.bindCallback(this, callback)
    }

    override fun onInactive() {
        currentComponent?.onExposureStart()
        // Runs only after a bind has created a template context that holds an action store.
        templateContext?.actionStore?.let { EventBus.getDefault().LJJI(it) }
    }

    override fun onActive() {
        // The action store goes to EventBus before the component gets onInvisible, the reverse of
        // the order in onInactive.
        templateContext?.actionStore?.let { EventBus.getDefault().LJIJJ(it) }
        currentComponent?.onInvisible()
    }
}
