/*
 * Base for one publish option cell component, keyed by optionType, with the options manager
 * injected from the DI container. onCreate runs onPreCreate, then prepareOption, initOption and
 * bindOption in that order, but only when supportsOption is true, and logs the timings. sendEvent
 * binds the cell's panel type and action with a policy through bindCell, and dispatchAction
 * registers a view factory for a scenario through registerCell.
 */
package app.ui

abstract class PublishOptionItemComponent<API : ComponentMarker, STATE, ACTION>(
    override val diContainer: DiContainer
) :
    BaseViewComponent<API, STATE, ACTION>(),
    DiContainerOwner {
    val optionsManagerApi: PublishOptionsManagerApi by DiProvider.inject(diContainer, PublishOptionsManagerApi::class.java, null)

    override fun getComponentName(): String {
        return "PublishOptionItemComponent(${optionType.key})"
    }

    abstract val optionType: CellKey
    abstract override val stateProvider: () -> STATE
    abstract val action: ACTION
    open val supportsOption: Boolean
        get() = true

    /**
     * The lambda reads action each time it is called, so subclasses only need to supply action.
     */
    final override val actionProvider: () -> ACTION = { action }

    /**
     * Final so the create order stays fixed. The first log times only onPreCreate, and the second
     * times the whole sequence.
     */
    final override fun onCreate() {
        super.onCreate()
        val startTime = System.currentTimeMillis()
        onPreCreate()
        ToolsLog.info(
            LogTag10.instance,
            "Component{${optionType.key}} onComponentCreate cost: ${System.currentTimeMillis() - startTime}"
        )
        val supportOption = supportsOption
        if (supportOption) {
            prepareOption()
            initOption()
            bindOption()
        }
        ToolsLog.info(
            LogTag10.instance, "Component{${optionType.key}} " +
                    "onCreate total cost: ${System.currentTimeMillis() - startTime} supportOption=$supportOption"
        )
    }

    fun sendEvent(policy: PublishPolicy) {
        // The !! on action throws a NullPointerException if action is null when this runs.
        optionsManagerApi.bindCell(
            optionType,
            moreOptionsPanel.type::class.java,
            action!!::class.java,
            moreOptionsPanel,
            action,
            policy
        )
    }

    open fun onPreCreate() {}

    abstract fun prepareOption()
    abstract fun initOption()
    abstract fun bindOption()

    fun dispatchAction(
        factory: PublishOptionViewFactory<*, STATE, ACTION>,
        scenario: OptionScenario
    ) {
        // The panel type and action class are used as the registration key for the factory under
        // the given scenario.
        optionsManagerApi.registerCell(
            moreOptionsPanel.type::class.java,
            action!!::class.java,
            factory,
            scenario
        )
    }
}
