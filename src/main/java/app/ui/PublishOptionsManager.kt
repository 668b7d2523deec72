/*
 * Registry and binder for publish option cells. Factories are registered per state class, action
 * class and scenario, and each one gets a view type index. createCell and createViewHolder
 * remember which factory made each holder, so observeCell can bind it and recycleViewHolder can
 * run its cleanups. bindCell adds an option to the list for its policy mode, rejects a key already
 * used in that mode, and reorders the list through OptionListTransformer. It then publishes the
 * list to the mode's StateHolder and notifies the observers of that mode with the option's new
 * index.
 */
package app.ui

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.StateHolder
import com.ss.android.ugc.aweme.shortvideo.component.option.manager.isItemSelected
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PublishOptionsManager(
    override val diContainer: DiContainer,
    private val orderSource: OptionOrderSource
) : BaseComponent2(),
    AdapterDelegate,
    DiContainerOwner {
    /**
     * apiComponent hands out this manager itself.
     */
    private val delegate = this
    override val componentName: String
        get() = "PublishOptionsManagerComponent"

    override fun onCreate() {
        super.onCreate()
        // Registers the default-scenario factories for the switcher and disclosure state/action
        // pairs. Non-default scenarios for these pairs need that registration to exist first.
        registerDefaultFactories()
    }

    override val apiComponent: AdapterDelegate
        get() = delegate

    /**
     * Each registration takes the next index. Switcher gets 100000 and disclosure gets 100001, and
     * later registrations continue from there.
     */
    private var nextViewFactoryIndex = 100000
    private val viewFactoryValues = mutableMapOf<ViewFactoryKey, ViewFactoryValue>()
    /**
     * Filled when a holder is created and read on bind, attach and recycle.
     */
    private val viewFactories = mutableMapOf<DelegateViewHolder2, PublishOptionViewFactory<DelegateViewHolder2, Any, Any>>()
    private val clickListeners = mutableMapOf<DelegateViewHolder2, ClickListenerProvider>()
    /**
     * Maps each key to the mode it was bound under, so observeCell can pass that mode to the item
     * data.
     */
    private val keyToOptionType = mutableMapOf<String, OptionType4>()
    private val optionCells = mutableMapOf<OptionType4, List<PublishOptionItemInfo>>()
    private val typeOptionLiveData =
        mutableMapOf<OptionType4, StateHolder<List<PublishOptionItemInfo>>>()
    private val typeObservers =
        mutableMapOf<OptionType4, MutableList<(Pair<Int, PublishOptionItemInfo>) -> Unit>>()
    /**
     * Keys already bound per mode, used to reject duplicates.
     */
    private val typeOptionKeys = mutableMapOf<OptionType4, MutableSet<String>>()

    private val editModel: VideoPublishEditModel by di<VideoPublishEditModel>()

    /**
     * Created lazily with an empty list, so getCellList before any bindCell still returns a
     * holder.
     */
    private fun getOptionLiveData(optionType: OptionType4) = typeOptionLiveData
        .getOrPut(optionType) { StateHolder(emptyList()) }

    private fun registerDefaultFactories() {
        registerCell(
            SwitcherCellPublishOptionStates::class.java,
            SwitcherCellPublishOptionActions::class.java,
            CheckableOptionFactory(),
            DefaultScenario
        )
        registerCell(
            DisclosureCellPublishOptionStates::class.java,
            DisclosureCellPublishOptionActions::class.java,
            AltTextViewFactory(),
            DefaultScenario
        )

    }

    override fun recycleViewHolder(viewHolder: DelegateViewHolder2) {
        clickListeners.remove(viewHolder)
        val viewFactory = viewFactories[viewHolder]
        if (viewFactory == null) {
            log("recycleViewHolder viewFactory is null, viewHolder=$viewHolder")
        } else {
            viewFactory.owner = null
            // Cleanups are removed before they run, so recycling the same holder twice runs them
            // only once.
            viewFactory.cleanups.remove(viewHolder)?.forEach { it() }
            viewFactory.onViewRecycled(viewHolder)
        }
    }

    override fun getCellList(optionType: OptionType4): LiveDataSourceAdapter<List<PublishOptionItemInfo>> =
        getOptionLiveData(optionType)

    override fun unbindCell(viewHolder: DelegateViewHolder2) {
        // Invokes the stored click action with the holder's item view, then the factory's attach
        // hook. Either step is skipped when there is no provider or no factory.
        clickListeners[viewHolder]?.onClickAction?.invoke(viewHolder.itemView)
        val viewFactory = viewFactories[viewHolder]
        if (viewFactory != null) {
            viewFactory.onViewAttached(viewHolder)
        }
    }

    override fun viewType(dataClass: Class<*>, actionClass: Class<*>, scenario: OptionScenario): Int {
        // Throws IllegalArgumentException when neither the given scenario nor the default scenario
        // is registered.
        return findViewFactoryValue(dataClass, actionClass, scenario).index
    }

    override fun createViewHolder(viewType: Int, parent: ViewGroup): DelegateViewHolder2? {
        // Linear search by index. Returns null for an unknown view type.
        return viewFactoryValues.values.firstOrNull { it.index == viewType }?.run {
            createViewHolder(viewFactory, parent)
        }
    }

    override fun observeState(
        optionType: OptionType4,
        observer: (Pair<Int, PublishOptionItemInfo>) -> Unit
    ) {
        // Observers accumulate per mode and are notified by bindCell.
        typeObservers.getOrPut(optionType) { mutableListOf() }
            .add(observer)
    }

    private fun findViewFactoryValue(
        dataClass: Class<*>,
        actionClass: Class<*>,
        scenario: OptionScenario
    ): ViewFactoryValue {
        val viewFactoryKey = ViewFactoryKey(dataClass, actionClass, scenario)
        // 非默认场景未注册时回退到默认场景
        return viewFactoryValues[viewFactoryKey]
            ?: if (scenario == DefaultScenario) {
                throw IllegalArgumentException("Not register PublishOptionViewFactory for <$dataClass, $actionClass>")
            } else {
                findViewFactoryValue(dataClass,actionClass, DefaultScenario)
            }
    }

    private fun createViewHolder(
        viewFactory: PublishOptionViewFactory<DelegateViewHolder2, Any, Any>,
        parent: ViewGroup
    ): DelegateViewHolder2? {
        val viewHolder = viewFactory.createViewHolder(parent.context, parent)
        // Lets later bind and recycle calls find the factory that made this holder.
        viewFactories[viewHolder] = viewFactory
        return viewHolder
    }

    private fun appendOptions(
        oldValues: List<PublishOptionItemInfo>,
        newValue: PublishOptionItemInfo,
        optionType: OptionType4
    ): List<PublishOptionItemInfo> {
        // Copies the old list, appends the new option, then lets OptionListTransformer produce the
        // final order for this mode.
        val newKeys = oldValues.toMutableList().apply {
            add(newValue)
        }
        return ListUtils17.transform(OptionListTransformer(this, optionType), newKeys)
    }

    override fun <VIEW_HOLDER : isItemSelected, STATE, ACTION> registerCell(
        dataClass: Class<STATE>,
        actionClass: Class<ACTION>,
        viewFactory: PublishOptionViewFactory<VIEW_HOLDER, STATE, ACTION>,
        scenario: OptionScenario
    ) {
        // A non-default scenario can only be added after the default for the same pair, so the
        // lookup fallback always has a target.
        if (scenario != DefaultScenario) {
            if (!viewFactoryValues.containsKey(ViewFactoryKey(dataClass, actionClass, DefaultScenario))) {
                throw IllegalStateException("Must register Default scenario PublishOptionViewFactory for <$dataClass, $actionClass> first!")
            }
        }
        val viewFactoryKey = ViewFactoryKey(dataClass, actionClass, scenario)
        // A duplicate only logs a warning. The first factory is kept and no index is consumed.
        if (viewFactoryValues.containsKey(viewFactoryKey)) {
            val msg = "register PublishOptionViewFactory duplicate for <$dataClass, $actionClass>"
            ToolsLog.warn(
                LogTag.DUPLICATE_REGISTER,
                msg
            )
            return
        }
        viewFactoryValues[viewFactoryKey] = ViewFactoryValue(
            nextViewFactoryIndex++,
            viewFactory as PublishOptionViewFactory<DelegateViewHolder2, Any, Any>
        )
    }

    override fun createCell(
        dataClass: Class<*>,
        actionClass: Class<*>,
        scenario: OptionScenario,
        parent: ViewGroup
    ): DelegateViewHolder2? {
        return createViewHolder(findViewFactoryValue(dataClass, actionClass, scenario).viewFactory, parent)
    }

    override fun observeCell(
        owner: LifecycleOwner,
        key: CellKey,
        viewHolder: DelegateViewHolder2,
        state: StateHolder17<Any>,
        action: Any?
    ) {
        // A reused holder replaces or clears the previous listener.
        if (action is ClickListenerProvider) {
            clickListeners[viewHolder] = action
        } else {
            clickListeners.remove(viewHolder)
        }
        // The option type is null when the key was never bound through bindCell.
        val item = PublishOptionItemData(key, editModel, keyToOptionType[key.key])
        val vf = viewFactories[viewHolder]
        if (vf == null) {
            log("bindViewHolder viewFactory is null, viewHolder=$viewHolder")
        } else {
            // The owner is set before bind, so observe calls made inside bind can subscribe.
            vf.owner = owner
            vf.bind(viewHolder, item, state, action)
        }
    }

    override fun <STATE, ACTION> bindCell(
        key: CellKey,
        stateClass: Class<STATE>,
        actionClass: Class<ACTION>,
        state: StateHolder17<STATE>,
        action: ACTION,
        policy: PublishPolicy
    ) {
        // The policy is validated before any state changes.
        policy.validate()
        val scenario = policy.scenario
        val option = PublishOptionItemInfo(
            key = key,
            viewType = 0,
            dataType = stateClass,
            dataType2 = actionClass,
            scenario = scenario,
            state = state,
            action = action
        )
        val optionType = policy.mode
        var keys = typeOptionKeys[optionType]
        if (keys == null) {
            keys = mutableSetOf()
            typeOptionKeys[optionType] = keys
        }
        // Duplicates throw within one mode. The same key can be bound in another mode, and
        // keyToOptionType then points at the latest mode.
        if (!keys.add(key.key)) {
            throw IllegalArgumentException("Already register option type key ${key.key} in $optionType!")
        }
        keyToOptionType[key.key] = optionType
        val oldValues = optionCells[optionType] ?: emptyList()
        val newValues = appendOptions(oldValues, option, optionType)
        optionCells[optionType] = newValues
        val optionLiveData = getOptionLiveData(optionType)
        // The list is published before observers are notified.
        optionLiveData.setValue(newValues)
        typeObservers[optionType]?.forEach { observer ->
            val index = newValues.indexOf(option)
            observer(index to option)
        }
    }
}
